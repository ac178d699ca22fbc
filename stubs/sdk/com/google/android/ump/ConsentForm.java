// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump), not the real SDK.
package com.google.android.ump;

/** A consent form; callers only use its dismissal callback. */
public interface ConsentForm {
    /** Told when the form closes: null when it went well, else the error. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
