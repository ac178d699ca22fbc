/*
 * Wraps Google sign-in for one Activity and reports accounts or errors to an
 * OnGoogleSignInListener. connect() builds the email-requesting options, a GoogleApiClient and a
 * GoogleSignInClient, and has to run first: until then onStart and signIn do nothing, and signOut
 * skips its call. onStart tries a silent sign-in. signIn opens the sign-in screen under
 * RC_SIGN_IN, and the Activity must pass its result to onActivityResult. Successful accounts from
 * both paths reach the listener through handleSignInResult.
 */
package com.belmevik.skool.sociallogin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.Toast

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

class GoogleSignInHelper(
    mActivity: Activity,
    monGoogleSignInListener: OnGoogleSignInListener
) : GoogleApiClient.OnConnectionFailedListener {
    internal var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Request code for the sign-in screen; onActivityResult ignores every other code, so the two
     * must stay equal.
     */
    val RC_SIGN_IN = 9001
    /**
     * Nullable, but connect and signIn dereference it with !!, so setting it to null before those
     * calls makes them throw.
     */
    @field:SuppressLint("StaticFieldLeak") var activity: Activity? = mActivity
    var onGoogleSignInListener: OnGoogleSignInListener? = null

    interface OnGoogleSignInListener {
        fun OnGSignInSuccess(googleSignInAccount: GoogleSignInAccount?)
        fun OnGSignInError(error: String?)
    }

    internal var gso: GoogleSignInOptions? = null
    var googleSignInClient: GoogleSignInClient? = null

    fun connect() {
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        // Registering this helper makes Play Services connection failures arrive at
        // onConnectionFailed.
        mGoogleApiClient = GoogleApiClient.Builder(activity!!).addOnConnectionFailedListener(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso!!).build()
        googleSignInClient = GoogleSignIn.getClient(activity!!, gso!!)
    }

    init {
        onGoogleSignInListener = monGoogleSignInListener
    }

    fun onStart() {
        val opr =
            mGoogleApiClient?.let { Auth.GoogleSignInApi.silentSignIn(it) }
        // A successful silent sign-in, ready now or later, is passed to the listener.
        if (opr != null && opr.isDone) {
            // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
            // and the GoogleSignInResult will be available instantly.
            val googleSignInResult = opr.get()
            // A failed silent result is dropped here; OnGSignInError is not called.
            if (googleSignInResult.isSuccess) handleSignInResult(googleSignInResult.signInAccount)
        } else {
            opr?.setResultCallback { if (it.isSuccess) handleSignInResult(it.signInAccount) }
        }
    }

    fun signIn() {
        mGoogleApiClient?.let {
            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(it)

            if (it.isConnected) {
                // Clears the remembered default account first, but only when the client is already
                // connected.
                it.clearDefaultAccountAndReconnect()
            }
            // The result comes back to the Activity's own onActivityResult, which has to forward
            // it to this helper.
            activity!!.startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    fun signOut() {
        if (googleSignInClient != null) {
            // The returned task is not observed, so the listener hears nothing about sign-out.
            googleSignInClient!!.signOut()
        }
    }

    private fun handleSignInResult(completedTask: GoogleSignInAccount?) {
        if (onGoogleSignInListener != null) {
            onGoogleSignInListener!!.OnGSignInSuccess(completedTask)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Result returned from launching the Intent from Auth.GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            // A successful result reaches the listener as the account; a failed one shows a
            // toast and reaches the listener as an error.
            if (result!!.isSuccess) {
                // The signed in account is stored in the result.
                val signedInAccount = result.signInAccount
                handleSignInResult(signedInAccount)
            } else {
                Toast.makeText(activity, "Google Sign In failed", Toast.LENGTH_SHORT).show()
                onGoogleSignInListener?.OnGSignInError("Google Sign In failed")
            }
        }
    }

    /**
     * Only a toast is shown; the listener is not told about the failure.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Toast.makeText(activity, "Google Play Services error.", Toast.LENGTH_SHORT).show()
    }

}
