// Stand-in for Google Play services (com.google.android.gms.common), not the real SDK.
package com.google.android.gms.common;

/** Why a connection to Play services failed; callers only receive it. */
public class ConnectionResult {
    private ConnectionResult() {
    }
}
