// Stand-in for Google Sign-In of Google Play services (com.google.android.gms.auth.api.signin), not the real SDK.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;

/**
 * Sign-in through a GoogleApiClient. The account picker answers with the extras "email" and
 * "displayName" of its result intent; the account signed in that way is kept for this process
 * until a sign-out.
 */
public class GoogleSignInApi {
    /** Action of the account-picker intent. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /** The account of the last successful sign-in, or null. */
    static GoogleSignInAccount signedInAccount;

    public GoogleSignInApi() {
    }

    /** The account-picker intent, to start for a result. */
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Success with the account the result intent names; failure without an email. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null || email.isEmpty()) {
            return new GoogleSignInResult(null);
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email, data.getStringExtra("displayName"));
        synchronized (GoogleSignInApi.class) {
            // Kept only in memory here, so it is lost on restart, unlike the real SDK, which
            // stores the last account.
            signedInAccount = account;
        }
        return new GoogleSignInResult(account);
    }

    /**
     * Signs in again with the kept account. The result is never ready at once: it arrives on the
     * main looper, a success with the kept account or a failure when there is none.
     */
    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        SilentSignIn pending = new SilentSignIn();
        // Never done at once here, unlike the real call, which can return a finished result for a
        // cached sign-in.
        new Handler(Looper.getMainLooper()).post(pending::finish);
        return pending;
    }

    static synchronized void forgetAccount() {
        signedInAccount = null;
    }

    private static final class SilentSignIn extends OptionalPendingResult<GoogleSignInResult> {
        private GoogleSignInResult result;
        private ResultCallback<GoogleSignInResult> callback;

        @Override
        public synchronized boolean isDone() {
            return result != null;
        }

        @Override
        public synchronized GoogleSignInResult get() {
            if (result == null) {
                throw new IllegalStateException("Silent sign-in is not done yet");
            }
            return result;
        }

        @Override
        public void setResultCallback(ResultCallback<GoogleSignInResult> resultCallback) {
            GoogleSignInResult ready;
            synchronized (this) {
                ready = result;
                if (ready == null) {
                    callback = resultCallback;
                    return;
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> resultCallback.onResult(ready));
        }

        void finish() {
            GoogleSignInResult done;
            ResultCallback<GoogleSignInResult> waiting;
            synchronized (GoogleSignInApi.class) {
                done = new GoogleSignInResult(signedInAccount);
            }
            synchronized (this) {
                result = done;
                waiting = callback;
                callback = null;
            }
            if (waiting != null) {
                waiting.onResult(done);
            }
        }
    }
}
