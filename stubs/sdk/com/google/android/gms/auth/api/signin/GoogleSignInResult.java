// Stand-in for Google Sign-In of Google Play services (com.google.android.gms.auth.api.signin), not the real SDK.
package com.google.android.gms.auth.api.signin;

/** Outcome of a sign-in: the account when it succeeded. */
public class GoogleSignInResult {
    private final GoogleSignInAccount signInAccount;

    GoogleSignInResult(GoogleSignInAccount signInAccount) {
        this.signInAccount = signInAccount;
    }

    public boolean isSuccess() {
        return signInAccount != null;
    }

    /** The signed-in account, or null when the sign-in failed. */
    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }
}
