// Stand-in for Google Sign-In of Google Play services (com.google.android.gms.auth.api.signin), not the real SDK.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A sign-in client for one set of options. */
public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** Forgets the signed-in account; the returned task is already complete. */
    public Task<Void> signOut() {
        GoogleSignInApi.forgetAccount();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Completes at once here; the real sign-out finishes asynchronously.
        source.setResult(null);
        return source.getTask();
    }
}
