// Stand-in for the Google Play services client API (com.google.android.gms.common.api), not the real SDK.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A client of Google Play services APIs. The callers never connect it (no connect() or
 * auto-manage), so it stays disconnected, as the real one would.
 */
public class GoogleApiClient {
    /** Told when connecting to Play services fails. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    private final Map<Api<?>, Object> apis;
    private final List<OnConnectionFailedListener> failedListeners;

    private GoogleApiClient(Map<Api<?>, Object> apis, List<OnConnectionFailedListener> failedListeners) {
        this.apis = apis;
        this.failedListeners = failedListeners;
    }

    /** Always false: nothing connects this client. */
    public boolean isConnected() {
        return false;
    }

    /** Needs a connected client, like the real one, so it fails here. */
    public void clearDefaultAccountAndReconnect() {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    public static class Builder {
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        /**
         * Builds with no API added; Play services throws IllegalArgumentException for that.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(new HashMap<>(apis), new ArrayList<>(failedListeners));
        }
    }
}
