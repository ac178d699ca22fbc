// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), not the real SDK.
package com.google.android.gms.tasks;

/** Called on the main looper with the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
