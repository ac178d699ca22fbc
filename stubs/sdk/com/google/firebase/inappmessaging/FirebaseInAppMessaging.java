// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging), not the real SDK.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes trigger events and click listeners. The stand-in has no campaigns, so a trigger shows no
 * message and the listeners are kept but not called.
 */
public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private final List<String> triggeredEvents = new ArrayList<>();
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void triggerEvent(String eventName) {
        triggeredEvents.add(eventName);
    }

    public synchronized void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }
}
