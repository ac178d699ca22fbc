// Stand-in for the Singular SDK (com.singular.sdk), not the real SDK.
package com.singular.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Attribution tracking. Keeps what it was told: whether init ran, whether tracking is on (from
 * init until stopAllTracking) and, in order, the events reported until tracking is stopped.
 */
public final class Singular {
    /** Names of the events reported until stopAllTracking, oldest first (read only). */
    public static final List<String> events;
    /** True once init has run. */
    public static volatile boolean isInitialized;
    /** True from init until stopAllTracking. */
    public static volatile boolean isTracking;

    private static final List<String> recorded = new ArrayList<>();
    private static SingularConfig config;
    private static boolean stopped;

    static {
        events = Collections.unmodifiableList(recorded);
    }

    private Singular() {
    }

    public static synchronized void init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        isInitialized = true;
        isTracking = true;
        stopped = false;
    }

    public static synchronized void event(String name) {
        // Records events even before init; the real SDK drops them until Singular.init has run.
        if (!stopped) {
            recorded.add(name);
        }
    }

    public static synchronized void stopAllTracking() {
        isTracking = false;
        stopped = true;
    }

    /** Forgets everything, for tests. */
    public static synchronized void reset() {
        recorded.clear();
        config = null;
        isInitialized = false;
        isTracking = false;
        stopped = false;
    }
}
