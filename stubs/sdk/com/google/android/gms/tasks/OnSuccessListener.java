// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), not the real SDK.
package com.google.android.gms.tasks;

/** Called on the main looper with the value of a task that succeeded. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
