// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), not the real SDK.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

/**
 * Hands out this install's registration token: a random UUID made on first use and kept in the
 * app's SharedPreferences, so it stays the same until the app data is cleared.
 */
public class FirebaseMessaging {
    private static final String PREFS = "stub_firebase_messaging";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Completes with the token, or fails when no application is running to keep it in. */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            source.setException(new IllegalStateException("No application to keep the token in"));
        } else {
            source.setResult(installToken(application));
        }
        return source.getTask();
    }

    private static synchronized String installToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            // Real FCM tokens come from its servers and may change, reported through onNewToken;
            // this one never changes.
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
