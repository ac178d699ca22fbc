// Stand-in for the Google Play services advertising id client (com.google.android.gms.ads.identifier), not the real SDK.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives this install's advertising id: a random UUID made on first use and kept in the app's
 * SharedPreferences. Meant to be called off the main thread, like the real blocking call.
 */
public class AdvertisingIdClient {
    private static final String PREFS = "stub_advertising_id";
    private static final String KEY_ID = "id";

    private AdvertisingIdClient() {
    }

    /** The advertising id of this install. */
    public static final class Info {
        private final String id;

        private Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Gives a per-install random id without the real call's main-thread check, which throws
     * IllegalStateException there.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return new Info(id);
    }
}
