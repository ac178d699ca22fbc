/*
 * Exercises helpers hosted by the splash screen: consent gathering, the Google sign-in round trip
 * and the view-model provider trio. Each test runs on a freshly launched splash, with the runner
 * set to country GB and closed afterwards.
 */
package com.belmevik.skool

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelLazy
import com.belmevik.skool.activity.SplashActivity
import com.belmevik.skool.dashboard.view.BottomNavigationExtrasProvider1
import com.belmevik.skool.dashboard.view.BottomNavigationFactoryProvider1
import com.belmevik.skool.dashboard.view.BottomNavigationStoreProvider1
import com.belmevik.skool.dashboard.viewmodel.StudentHomeViewModel
import com.belmevik.skool.sociallogin.GoogleSignInHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val runner = AppRunner("GB")

    @After
    fun close() = runner.close()

    @Test
    fun gatherConsentCompletesOnceWithFormResultOrUpdateError() {
        val activity = runner.launch(SplashActivity::class.java)
        val manager = GoogleMobileAdsConsentManager.getInstance(activity)
        val results = ArrayList<FormError?>()
        manager.gatherConsent(activity) { results.add(it) }
        // The predicate never holds, so this always idles the full two seconds to let the consent
        // callback arrive.
        runner.idleUntil(2) { false }
        // One call completes once with a null error and leaves ads allowed.
        assertEquals(listOf<FormError?>(null), results)
        assertEquals(true, manager.canRequestAds)
        // Setting updateError makes the next gatherConsent report that error; a total of two
        // results shows that neither call completed twice.
        UserMessagingPlatform.updateError = FormError(1, "offline")
        manager.gatherConsent(activity) { results.add(it) }
        runner.idleUntil(2) { false }
        assertEquals(2, results.size)
        assertEquals("offline", results[1]!!.message)
    }

    @Test
    fun googleSignInRoundTrip() {
        val activity = runner.launch(SplashActivity::class.java)
        var signedIn: GoogleSignInAccount? = null
        var failure: String? = null
        val helper = GoogleSignInHelper(activity, object : GoogleSignInHelper.OnGoogleSignInListener {
            override fun OnGSignInSuccess(googleSignInAccount: GoogleSignInAccount?) {
                signedIn = googleSignInAccount
            }

            override fun OnGSignInError(error: String?) {
                failure = error
            }
        })
        helper.connect()
        helper.signIn()
        // signIn must start an activity for result carrying RC_SIGN_IN; the test then feeds the
        // results back to the helper by hand.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(helper.RC_SIGN_IN, request.requestCode)
        helper.onActivityResult(helper.RC_SIGN_IN, Activity.RESULT_OK,
            Intent().putExtra("email", "asha@example.com").putExtra("displayName", "Asha"))
        assertEquals("asha@example.com", signedIn!!.email)
        signedIn = null
        // A result without account extras yields no account, and the failure text goes both to the
        // listener and to a toast.
        helper.onActivityResult(helper.RC_SIGN_IN, Activity.RESULT_OK, Intent())
        assertNull(signedIn)
        assertEquals("Google Sign In failed", failure)
        assertEquals("Google Sign In failed", ShadowToast.getTextOfLatestToast())
        // onStart then reports an account with the first sign-in's email again; the wait polls for
        // it for up to two seconds.
        helper.onStart()
        runner.idleUntil(2) { signedIn != null }
        assertEquals("asha@example.com", signedIn?.email)
    }

    @Test
    fun providerTrioHandsOutTheActivitysViewModel() {
        val activity = runner.launch(SplashActivity::class.java)
        // The three providers must give a lazy that returns the very instance the activity holds,
        // which shows they hand out the activity's own store.
        val lazy = ViewModelLazy(
            StudentHomeViewModel::class, BottomNavigationStoreProvider1(activity),
            BottomNavigationFactoryProvider1(activity), BottomNavigationExtrasProvider1(null, activity)
        )
        assertSame(activity.homeViewModel, lazy.value)
    }
}
