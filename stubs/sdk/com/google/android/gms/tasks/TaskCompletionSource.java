// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), not the real SDK.
package com.google.android.gms.tasks;

/** Makes a {@link Task} and completes it once, with a value or an exception. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    /**
     * A null exception here gives a successful task; Play services rejects null.
     */
    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
