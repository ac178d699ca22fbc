// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump), not the real SDK.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

/**
 * Entry point of the consent stand-in. What the consent server and the user would answer comes
 * from the static settings below, which a test or the start may change; {@link #reset()} puts
 * them back. Every callback is posted on the main looper.
 */
public class UserMessagingPlatform {
    /** Status a consent info update reports (an OBTAINED consent stays while this is REQUIRED). */
    public static int consentStatusSetting = ConsentInformation.ConsentStatus.REQUIRED;
    /** Whether a consent form can be loaded and shown. */
    public static boolean formAvailable = true;
    /** The user's answer: written as IABTCF_PurposeConsents when a form is shown. */
    public static String formPurposeConsents = "";
    /** Whether a consent info update reports that privacy options must be offered. */
    public static ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirement =
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    /** When set, consent info updates fail with this error. */
    public static FormError updateError = null;

    private static final ConsentInformation consentInformation = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    /** Restores the default settings and forgets the consent state of this process. */
    public static void reset() {
        consentStatusSetting = ConsentInformation.ConsentStatus.REQUIRED;
        formAvailable = true;
        formPurposeConsents = "";
        privacyOptionsRequirement = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        updateError = null;
        consentInformation.clear();
    }

    /** The one consent state of this process. */
    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    /** Shows the consent form when consent is REQUIRED and a form is available, then calls back. */
    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> {
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                showForm(activity);
            }
            listener.onConsentFormDismissed(null);
        });
    }

    /** Shows the form again so the user can change the answer, then calls back. */
    public static void showPrivacyOptionsForm(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> {
            showForm(activity);
            listener.onConsentFormDismissed(null);
        });
    }

    /** The user answers the form: the answer is stored and consent is OBTAINED. */
    private static void showForm(Context context) {
        // An unavailable form is skipped and null is still reported; UMP reports a FormError
        // instead.
        if (!formAvailable) {
            return;
        }
        // Only this key is written; a real form also stores IABTCF_TCString and the other IABTCF
        // keys.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABTCF_PurposeConsents", formPurposeConsents)
                .apply();
        consentInformation.setStatus(ConsentInformation.ConsentStatus.OBTAINED);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
