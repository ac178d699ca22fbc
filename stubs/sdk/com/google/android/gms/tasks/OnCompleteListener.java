// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), not the real SDK.
package com.google.android.gms.tasks;

/** Called on the main looper once the task has completed, successfully or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
