// Stand-in for Google Analytics for Firebase (com.google.firebase.analytics), not the real SDK.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the names of the events logged while collection is enabled (the default), in order, in
 * {@link #loggedEvents}, so the start can print them and tests can read or clear them.
 */
public class FirebaseAnalytics {
    /** Names of the collected events, oldest first. */
    public static final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    private static FirebaseAnalytics instance;

    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            loggedEvents.add(name);
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // Held in memory only; Firebase keeps this setting across app restarts.
        collectionEnabled = enabled;
    }
}
