// Stand-in for the Google Play services client API (com.google.android.gms.common.api), not the real SDK.
package com.google.android.gms.common.api;

/** A named API that a GoogleApiClient can be built with, configured by options of type O. */
public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
