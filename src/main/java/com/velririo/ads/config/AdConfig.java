/*
 * Holds the settings the app passes when it initialises the ads SDK. The application, key,
 * mediation provider and environment are fixed in the constructor. The Adjust settings,
 * idAdResume, idAdResumeHigh and the Facebook purchase flag are set afterwards and stay null or
 * false until then. AdEventLogger reads a null Adjust config, or a false flag, as turning that
 * tracking off.
 */
package com.velririo.ads.config;

import android.app.Application;
import android.content.Context;

/**
 * Settings the app hands to AdSdk.init. The key string is kept exactly as given; the SDK does not
 * read it in this build.
 */
public class AdConfig {
    public static final String ENVIRONMENT_DEVELOP = "develop";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final Application application;
    private final String apiKey;
    private final int mediationProvider;
    private final String environment;
    private AdjustConfig adjustConfig;
    private String idAdResume;
    private String idAdResumeHigh;
    private boolean enableTrackingPaidAdValueAsFBPurchase;

    public AdConfig(Context context, String apiKey, int mediationProvider, String environment) {
        // Only the application context is kept, so passing an Activity does not hold on to that
        // Activity; the cast assumes the application context is an Application.
        this.application = (Application) context.getApplicationContext();
        this.apiKey = apiKey;
        this.mediationProvider = mediationProvider;
        this.environment = environment;
    }

    public Application getApplication() {
        return application;
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getMediationProvider() {
        return mediationProvider;
    }

    public String getEnvironment() {
        return environment;
    }

    public boolean isVariantDev() {
        // Only the exact string "develop" counts; null or "production" gives false.
        return ENVIRONMENT_DEVELOP.equals(environment);
    }

    public AdjustConfig getAdjustConfig() {
        return adjustConfig;
    }

    public void setAdjustConfig(AdjustConfig adjustConfig) {
        this.adjustConfig = adjustConfig;
    }

    public String getIdAdResume() {
        return idAdResume;
    }

    public void setIdAdResume(String idAdResume) {
        this.idAdResume = idAdResume;
    }

    public String getIdAdResumeHigh() {
        return idAdResumeHigh;
    }

    public void setIdAdResumeHigh(String idAdResumeHigh) {
        this.idAdResumeHigh = idAdResumeHigh;
    }

    public boolean isEnableTrackingPaidAdValueAsFBPurchase() {
        return enableTrackingPaidAdValueAsFBPurchase;
    }

    public void setEnableTrackingPaidAdValueAsFBPurchase(boolean enable) {
        this.enableTrackingPaidAdValueAsFBPurchase = enable;
    }
}
