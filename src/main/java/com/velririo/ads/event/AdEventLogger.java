/*
 * Both paid-impression entry points turn their network's data into a few values and pass them to
 * one private method that sends them to every sink. Those values are the revenue in currency
 * units, a currency code, a precision, the ad unit and the network name. Adjust and Facebook
 * tracking depend on the AdConfig that AdSdk holds at the moment of the event, so when it holds
 * none, only Firebase gets the event. The request, matched-request and click methods log to
 * Firebase only.
 */
package com.velririo.ads.event;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.MaxAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.velririo.ads.ads.AdSdk;
import com.velririo.ads.config.AdConfig;
import com.velririo.ads.config.AdjustConfig;
import com.velririo.ads.funtion.AdType;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Logs ad requests, matches, clicks and paid impressions to Firebase Analytics, and the paid value
 * to Adjust (ad revenue and the ad-impression event) and, when the config asks for it, to Facebook
 * as a purchase.
 */
public final class AdEventLogger {
    private static final String TAG = "AdEventLogger";

    private AdEventLogger() {
    }

    /** Paid impression of an Admob ad. */
    public static void logPaidAdImpression(Context context, AdValue adValue, String adUnitId, ResponseInfo responseInfo, AdType adType) {
        // Null when there is no response info; the network is then logged as null.
        String network = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        // Admob reports micros: 1,500,000 micros becomes 1.5 in the ad's currency.
        logPaidAdImpressionValue(context, "admob_sdk", adValue.getValueMicros() / 1_000_000.0,
                adValue.getCurrencyCode(), adValue.getPrecisionType(), adUnitId, network, adType);
    }

    /** Paid impression of an AppLovin Max ad; Max reports revenue in USD. */
    public static void logPaidAdImpression(Context context, MaxAd maxAd, AdType adType) {
        // Max events always carry precision 0 and the USD code, whatever the ad.
        logPaidAdImpressionValue(context, "applovin_max_sdk", maxAd.getRevenue(), "USD", 0,
                maxAd.getAdUnitId(), maxAd.getNetworkName(), adType);
    }

    private static void logPaidAdImpressionValue(Context context, String source, double revenue, String currency,
                                                 int precision, String adUnitId, String network, AdType adType) {
        Log.d(TAG, String.format("Paid event of value %.6f %s of type %s, ad unit %s, network %s",
                revenue, currency, adType, adUnitId, network));

        Bundle params = new Bundle();
        params.putDouble("value", revenue);
        params.putString("currency", currency);
        params.putInt("precision", precision);
        params.putString("adunitid", adUnitId);
        params.putString("network", network);
        // The enum name, such as INTERSTITIAL, is sent as the format.
        params.putString("ad_format", adType.name());
        FirebaseAnalyticsUtil.logEventTracking(context, "paid_ad_impression", params);

        AdConfig adConfig = AdSdk.getInstance().getAdConfig();
        // With no AdConfig or no Adjust settings, the whole Adjust part is skipped.
        AdjustConfig adjustConfig = adConfig != null ? adConfig.getAdjustConfig() : null;
        if (adjustConfig != null) {
            // The source string passed in, admob_sdk or applovin_max_sdk, names the revenue source
            // for Adjust.
            AdjustAdRevenue adRevenue = new AdjustAdRevenue(source);
            adRevenue.setRevenue(revenue, currency);
            adRevenue.setAdRevenueNetwork(network);
            adRevenue.setAdRevenueUnit(adUnitId);
            Adjust.trackAdRevenue(adRevenue);

            // The impression event goes out only when an event token was set, and it carries the
            // same revenue and currency as the ad revenue record.
            if (adjustConfig.getEventAdImpression() != null) {
                AdjustEvent event = new AdjustEvent(adjustConfig.getEventAdImpression());
                event.setRevenue(revenue, currency);
                Adjust.trackEvent(event);
            }
        }
        if (adConfig != null && adConfig.isEnableTrackingPaidAdValueAsFBPurchase()) {
            // Currency.getInstance throws for a code that is not an ISO 4217 currency, so the
            // currency string must be a valid code here.
            AppEventsLogger.newLogger(context).logPurchase(BigDecimal.valueOf(revenue), Currency.getInstance(currency));
        }
    }

    public static void logClickAdsEvent(Context context, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        FirebaseAnalyticsUtil.logEventTracking(context, "event_user_click_ads", params);
    }

    public static void trackAdRequest(Context context, String network, String adUnitId, AdType adType) {
        Bundle params = new Bundle();
        params.putString("ad_network", network);
        params.putString("ad_unit_id", adUnitId);
        params.putString("ad_format", adType.name());
        FirebaseAnalyticsUtil.logEventTracking(context, "ad_request", params);
    }

    public static void trackAdMatchedRequest(Context context, String network, String adUnitId, AdType adType, ResponseInfo responseInfo) {
        Bundle params = new Bundle();
        params.putString("ad_network", network);
        params.putString("ad_unit_id", adUnitId);
        params.putString("ad_format", adType.name());
        if (responseInfo != null) {
            // The adapter class name is added only when response info is present; otherwise the
            // key is absent from the bundle.
            params.putString("ad_source", responseInfo.getMediationAdapterClassName());
        }
        FirebaseAnalyticsUtil.logEventTracking(context, "ad_matched_request", params);
    }
}
