// Stand-in for the Google Play services client API (com.google.android.gms.common.api), not the real SDK.
package com.google.android.gms.common.api;

/** Told the result of a pending call. */
public interface ResultCallback<R> {
    void onResult(R result);
}
