// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump), not the real SDK.
package com.google.android.ump;

import android.app.Activity;

/**
 * The consent state of this process. It starts UNKNOWN and takes the answers of
 * {@link UserMessagingPlatform}'s settings at each successful update.
 */
public class ConsentInformation {
    /** Consent status values. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    /** Whether the app must offer a way to change the consent. */
    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    /** Told when a consent info update succeeded. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when a consent info update failed. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private int status = ConsentStatus.UNKNOWN;
    private PrivacyOptionsRequirementStatus privacyOptions = PrivacyOptionsRequirementStatus.UNKNOWN;
    private boolean updated;

    ConsentInformation() {
    }

    public synchronized int getConsentStatus() {
        return status;
    }

    /** True once consent is OBTAINED or NOT_REQUIRED. */
    public synchronized boolean canRequestAds() {
        return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
    }

    public synchronized PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptions;
    }

    /** False until an update succeeded; then whether a form can be shown. */
    public synchronized boolean isConsentFormAvailable() {
        return updated && UserMessagingPlatform.formAvailable;
    }

    /**
     * Fails with {@link UserMessagingPlatform#updateError} when set; otherwise takes the configured
     * status (keeping OBTAINED while REQUIRED is configured) and privacy-options requirement.
     * The state changes only when the posted result arrives.
     */
    public void requestConsentInfoUpdate(
            Activity activity,
            ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        // The activity and params are ignored, so debug geography, test devices and the under-age
        // tag change nothing here, unlike UMP.
        FormError error = UserMessagingPlatform.updateError;
        int configured = UserMessagingPlatform.consentStatusSetting;
        PrivacyOptionsRequirementStatus options = UserMessagingPlatform.privacyOptionsRequirement;
        UserMessagingPlatform.post(() -> {
            if (error != null) {
                onFailure.onConsentInfoUpdateFailure(error);
                return;
            }
            synchronized (this) {
                updated = true;
                privacyOptions = options;
                boolean keepObtained = status == ConsentStatus.OBTAINED
                        && configured == ConsentStatus.REQUIRED;
                if (!keepObtained) {
                    status = configured;
                }
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    synchronized void setStatus(int newStatus) {
        status = newStatus;
    }

    synchronized void clear() {
        status = ConsentStatus.UNKNOWN;
        privacyOptions = PrivacyOptionsRequirementStatus.UNKNOWN;
        updated = false;
    }
}
