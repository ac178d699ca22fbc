// Stand-in for the Google Play services client API (com.google.android.gms.common.api), not the real SDK.
package com.google.android.gms.common.api;

/** The result of a call that may already be done. */
public abstract class OptionalPendingResult<R> {
    /** Whether the result is ready. */
    public abstract boolean isDone();

    /** The result; only once {@link #isDone()}. */
    public abstract R get();

    /** Told the result on the main looper, never during this call. */
    public abstract void setResultCallback(ResultCallback<R> callback);
}
