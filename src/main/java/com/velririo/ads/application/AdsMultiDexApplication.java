package com.velririo.ads.application;

import android.app.Application;

import com.velririo.ads.config.AdConfig;

/** Base Application of apps using the ads SDK: the subclass fills adConfig in onCreate and passes it to AdSdk.init. */
public abstract class AdsMultiDexApplication extends Application {
    protected AdConfig adConfig;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
