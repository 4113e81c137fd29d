package com.velririo.ads.event;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velririo.ads.ads.AdSdk;

/** Logs the ads SDK's events to Firebase Analytics. */
public final class FirebaseAnalyticsUtil {
    private FirebaseAnalyticsUtil() {
    }

    public static void logEventTracking(Context context, String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    /** Logs with the application context the SDK was initialised with. */
    public static void logEventTracking(String eventName, Bundle params) {
        logEventTracking(AdSdk.getInstance().getApplication(), eventName, params);
    }
}
