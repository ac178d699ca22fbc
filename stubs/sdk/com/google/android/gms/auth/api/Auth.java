// Stand-in for Google Sign-In of Google Play services (com.google.android.gms.auth.api), not the real SDK.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

/** Entry points of the Auth APIs. */
public final class Auth {
    /** The sign-in API, added to a GoogleApiClient with its options. */
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");
    /** Sign-in calls made through a GoogleApiClient. */
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
