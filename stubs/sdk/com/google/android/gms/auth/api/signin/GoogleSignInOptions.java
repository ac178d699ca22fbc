// Stand-in for Google Sign-In of Google Play services (com.google.android.gms.auth.api.signin), not the real SDK.
package com.google.android.gms.auth.api.signin;

/** What a sign-in asks for. */
public class GoogleSignInOptions {
    /** Basic sign-in: the account's id and profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    private final boolean emailRequested;

    private GoogleSignInOptions(boolean emailRequested) {
        this.emailRequested = emailRequested;
    }

    public static class Builder {
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            emailRequested = options.emailRequested;
        }

        /** Asks for the account's email too. */
        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        /**
         * The email flag is never read here; the real SDK leaves the email null unless
         * requestEmail was called.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested);
        }
    }
}
