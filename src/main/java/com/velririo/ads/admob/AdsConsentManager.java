/*
 * Runs the User Messaging Platform consent check for one activity, then hands a yes/no consent
 * result to a UMPResultListener and starts the ad network. requestUMP and requestUMPIfRequired
 * both refresh consent info first. The former then loads the form whenever one is available; the
 * latter skips the form when consent is already stored. Every success and failure path of those
 * two flows ends in deliverOnce, which shares the resultDelivered flag so the listener and ad
 * network start at most once per instance. The static readers decode the IABTCF strings kept in
 * the package's default shared preferences, and each status read also logs an analytics event.
 */
package com.velririo.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.velririo.ads.ads.AdSdk;
import com.velririo.ads.event.FirebaseAnalyticsUtil;
import com.velririo.ads.listener.UMPResultAndAvailableListener;
import com.velririo.ads.listener.UMPResultListener;
import com.velririo.ads.util.AppUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdsConsentManager {
    private static final String TAG = "AdsConsentManager";
    private final Activity activity;
    /**
     * Set by the first deliverOnce and never cleared in this class, so only the first finished
     * flow of an instance reaches the listener; later flows on the same object still log events
     * but stay silent.
     */
    private final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * Assigned by each requestUMP variant before requestConsentInfoUpdate; requestConsentForm
     * reads it, so that method must run only after one of those calls.
     */
    private ConsentInformation consentInformation;

    /**
     * Receives the callback of loadAndShowConsentFormIfRequired, where a null error means the form
     * closed or was not needed; both cases go through finishConsentFlow.
     */
    private void handleFormLoadFailure(UMPResultListener listener, FormError formError) {
        finishConsentFlow(formError, listener);
    }

    /**
     * Request failures, form-load failures (reportFormFailure) and reportFailureAndFinish share
     * one path: a warning log, an ump_request_failed event with code and message, then
     * deliverOnce.
     */
    private void reportRequestFailure(UMPResultListener listener, FormError formError) {
        logRequestFailure(formError, listener);
    }

    private void reportFormFailure(UMPResultListener listener, FormError formError) {
        logRequestFailure(formError, listener);
    }

    private void checkConsentOrLoadForm(UMPResultListener listener) {
        // Each isConsentGiven call reads preferences and logs an ump_consent_result_status event,
        // so this check emits one too.
        if (AdsConsentManager.isConsentGiven(activity)) {
            deliverOnce(resultDelivered, activity, listener);
            return;
        }
        // Any status other than 1 lands here, including -1 when no purpose string is stored.
        loadAndShowConsentForm(listener);
    }

    private void logFormError(FormError formError) {
        Log.w(TAG, formError.getErrorCode() + ": " + formError.getMessage());
    }

    private void reportFailureAndFinish(UMPResultListener listener, FormError formError) {
        logRequestFailure(formError, listener);
    }

    /**
     * Privacy-options callback: unlike finishConsentFlow it bypasses deliverOnce, so the listener
     * hears every time the form closes, and the failure event carries an empty bundle. The
     * activity parameter shadows the field.
     */
    private void onConsentResult(Activity activity, UMPResultListener listener, FormError loadAndShowError) {
        if (loadAndShowError != null) {
            logFormError(loadAndShowError);
            FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_failed", new Bundle());
        }

        if (AdsConsentManager.isConsentGiven(activity)) {
            // Not guarded by resultDelivered, so this can run again after deliverOnce already
            // started the network.
            AdSdk.getInstance().initAdsNetwork();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("consent", AdsConsentManager.isConsentGiven(activity));
        FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_result", bundle);

        listener.onCheckUMPSuccess(AdsConsentManager.getConsentResult(activity));
    }

    private void logRequestFailure(FormError formError, UMPResultListener listener) {
        logFormError(formError);
        Bundle bundle = buildErrorBundle(formError);
        FirebaseAnalyticsUtil.logEventTracking(activity, "ump_request_failed", bundle);
        // Runs even on failure, so the listener still gets getConsentResult, which is true when
        // nothing is stored.
        deliverOnce(resultDelivered, activity, listener);
    }

    private Bundle buildErrorBundle(FormError formError) {
        Bundle bundle = new Bundle();
        bundle.putInt("error_code", formError.getErrorCode());
        bundle.putString("error_msg", formError.getMessage());
        return bundle;
    }

    /**
     * Shows the loaded form only while isConsentGiven is false; its dismissal callback reaches
     * finishConsentFlow, with a null error on a normal close.
     */
    private void showConsentForm(UMPResultListener listener, ConsentForm consentForm) {
        if (!AdsConsentManager.isConsentGiven(activity)) {
            consentForm.show(activity, formError -> deliverFormError(listener, formError));
        } else {
            deliverOnce(resultDelivered, activity, listener);
        }
    }

    private void deliverFormError(UMPResultListener listener, FormError formError) {
        finishConsentFlow(formError, listener);
    }

    // Notifies the listener and initializes the ad network only the first time.
    private void deliverOnce(AtomicBoolean resultFlag, Activity activity, UMPResultListener listener) {
        // getAndSet swaps atomically, so if two callbacks race here only the one that flips false
        // to true notifies. The value passed is getConsentResult, not isConsentGiven, so an empty
        // purpose string reports true.
        if (!resultFlag.getAndSet(true)) {
            listener.onCheckUMPSuccess(AdsConsentManager.getConsentResult(activity));
            AdSdk.getInstance().initAdsNetwork();
        }
    }

    public void requestUMP(UMPResultListener listener) {
        requestUMP(false, "", false, listener);
    }

    public void requestUMPIfRequired(UMPResultListener listener) {
        requestUMPIfRequired(false, "", false, listener);
    }

    public AdsConsentManager(Activity activity) {
        this.activity = activity;
    }

    private void requestConsentForm(UMPResultListener listener) {
        // Reads availability from the info just refreshed by requestConsentInfoUpdate.
        boolean isConsentFormAvailable = consentInformation.isConsentFormAvailable();
        Log.i(TAG, "requestUMP: isConsentFormAvailable: " + isConsentFormAvailable);
        // Only the extended listener learns about availability; a plain UMPResultListener hears
        // nothing until deliverOnce.
        if (listener instanceof UMPResultAndAvailableListener) {
            ((UMPResultAndAvailableListener) listener).onConsentFormAvailable(isConsentFormAvailable);
        }
        if (isConsentFormAvailable) {
            // The SDK decides whether to show; its callback fires either way and ends in
            // finishConsentFlow.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity, formError -> handleFormLoadFailure(listener, formError));
        } else {
            deliverOnce(resultDelivered, activity, listener);
        }
    }

    private void finishConsentFlow(FormError formError, UMPResultListener listener) {
        // Only a real error adds the ump_consent_failed event with its code and message.
        if (formError != null) {
            logFormError(formError);
            Bundle bundle = buildErrorBundle(formError);
            FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_failed", bundle);
        }
        Bundle bundle = new Bundle();
        // Logged on both the error and normal paths, before deliverOnce.
        bundle.putBoolean("consent", AdsConsentManager.isConsentGiven(activity));
        FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_result", bundle);
        deliverOnce(resultDelivered, activity, listener);
    }

    /**
     * Static forwarders reach the private steps through an instance. requestUMP and
     * requestUMPIfRequired route their asynchronous callbacks through requestConsentFormFor,
     * checkConsentOrLoadFormFor and reportRequestFailureFor.
     */
    public static void requestConsentFormFor(AdsConsentManager m, UMPResultListener l) {
        m.requestConsentForm(l);
    }

    public static void reportFailureAndFinishFor(AdsConsentManager m, UMPResultListener l, FormError e) {
        m.reportFailureAndFinish(l, e);
    }

    public static void showConsentFormFor(AdsConsentManager m, UMPResultListener l, ConsentForm f) {
        m.showConsentForm(l, f);
    }

    public static void deliverFormErrorFor(AdsConsentManager m, UMPResultListener l, FormError e) {
        m.deliverFormError(l, e);
    }

    public static void reportRequestFailureFor(AdsConsentManager m, UMPResultListener l, FormError e) {
        m.reportRequestFailure(l, e);
    }

    public static void handleFormLoadFailureFor(AdsConsentManager m, UMPResultListener l, FormError e) {
        m.handleFormLoadFailure(l, e);
    }

    public static void reportFormFailureFor(AdsConsentManager m, UMPResultListener l, FormError e) {
        m.reportFormFailure(l, e);
    }

    public static void checkConsentOrLoadFormFor(AdsConsentManager m, UMPResultListener l) {
        m.checkConsentOrLoadForm(l);
    }

    public void loadAndShowConsentForm(UMPResultListener listener) {
        // Loads without checking availability; a loaded form goes to showConsentForm, a load error
        // to reportFormFailure.
        UserMessagingPlatform.loadConsentForm(
                activity,
                consentForm -> showConsentForm(listener, consentForm),
                formError -> reportFormFailure(listener, formError));
    }

    public void requestUMP(
            Boolean isEnableDebugMode,
            String debugId,
            Boolean isResetState,
            UMPResultListener listener) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        // The Boolean arguments are unboxed here and below, so they must not be null; the
        // one-argument overloads pass false, an empty id and false.
        if (isEnableDebugMode) {
            // Makes the SDK treat the device whose hashed id is debugId as located in the EEA.
            ConsentDebugSettings debugSettings =
                    new ConsentDebugSettings.Builder(this.activity)
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                            .addTestDeviceHashedId(debugId)
                            .build();
            builder.setConsentDebugSettings(debugSettings);
        }
        ConsentRequestParameters parameters = builder.setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this.activity.getApplicationContext());
        // Clears stored consent state before the update, so the flow starts as for a new user.
        if (isResetState) consentInformation.reset();
        // Asynchronous: success continues in requestConsentFormFor, failure in
        // reportRequestFailureFor.
        consentInformation.requestConsentInfoUpdate(
                this.activity, parameters, () -> requestConsentFormFor(this, listener), e -> reportRequestFailureFor(this, listener, e));
    }

    public void requestUMPIfRequired(
            Boolean isEnableDebugMode,
            String debugId,
            Boolean isResetState,
            UMPResultListener listener) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        if (isEnableDebugMode) {
            ConsentDebugSettings debugSettings =
                    new ConsentDebugSettings.Builder(this.activity)
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                            .addTestDeviceHashedId(debugId)
                            .build();
            builder.setConsentDebugSettings(debugSettings);
        }
        ConsentRequestParameters parameters = builder.setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this.activity.getApplicationContext());
        if (isResetState) consentInformation.reset();
        // The only difference from requestUMP: success goes to checkConsentOrLoadFormFor, which
        // skips any form when the status is already 1.
        consentInformation.requestConsentInfoUpdate(
                this.activity, parameters, () -> checkConsentOrLoadFormFor(this, listener), e -> reportRequestFailureFor(this, listener, e));
    }

    public void showPrivacyOption(Activity activity, UMPResultListener listener) {
        // Uses the activity argument, not the field given to the constructor.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> onConsentResult(activity, listener, formError));
    }

    public static boolean getConsentResult(Context context) {
        // Package name plus "_preferences" names Android's default shared preferences file, where
        // the IABTCF_ keys are read.
        String prefsName = context.getPackageName() + "_preferences";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String consentResult = prefs.getString("IABTCF_PurposeConsents", "");

        Log.d(TAG, "consentResult: " + consentResult);

        // No stored purpose consents counts as consent.
        if (consentResult.isEmpty()) return true;

        char oneAdsWatchAccpetedPurpose = consentResult.charAt(0);
        // Only the first purpose position counts: "1101" gives true, "0111" gives false.
        return String.valueOf(oneAdsWatchAccpetedPurpose).equals("1");
    }

    public static int getConsentResultStatus(Context context) {
        String prefsName = context.getPackageName() + "_preferences";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String consentResult = prefs.getString("IABTCF_PurposeConsents", "");

        // Read only to count its '1' characters for the analytics event.
        String vendorResult = prefs.getString("IABTCF_VendorConsents", "");

        Bundle uMPStatusResult = new Bundle();
        // Example: purposes "1101" and vendors "10" log 3 and 1.
        uMPStatusResult.putInt("ump_manage_opt_purpose_consent", AppUtil.countCharInStr(consentResult, '1'));
        uMPStatusResult.putInt("ump_manage_opt_vendor_consent", AppUtil.countCharInStr(vendorResult, '1'));
        FirebaseAnalyticsUtil.logEventTracking(context, "ump_consent_result_status", uMPStatusResult);

        // First purpose consent digit, or -1 when nothing is stored.
        String adsMode = null;
        if (!consentResult.isEmpty())
            adsMode = String.valueOf(consentResult.charAt(0));

        if (adsMode != null) {
            // Parses the first character: "1101" returns 1, "0111" returns 0.
            return Integer.parseInt(adsMode);
        }

        return -1;
    }

    public static boolean isConsentGiven(Activity activity) {
        // Only status 1 counts. An empty purpose string gives -1 and false here, while
        // getConsentResult returns true for the same state.
        return AdsConsentManager.getConsentResultStatus(activity) == 1;
    }
}
