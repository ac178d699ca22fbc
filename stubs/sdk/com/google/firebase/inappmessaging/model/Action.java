// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging.model), not the real SDK.
package com.google.firebase.inappmessaging.model;

/** A tappable action of an in-app message: the URL it opens, or null. */
public class Action {
    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
