// Stand-in for Google Sign-In of Google Play services (com.google.android.gms.auth.api.signin), not the real SDK.
package com.google.android.gms.auth.api.signin;

/** A signed-in Google account: its email and display name. */
public class GoogleSignInAccount {
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    /** The display name, or null when the picker gave none. */
    public String getDisplayName() {
        return displayName;
    }
}
