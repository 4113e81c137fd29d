/*
 * Sets up process-wide services when the app process starts: a lifecycle observer, the Koin
 * container, the rating module, the ad SDK and its resume-ad rules, the first-open and billing
 * SDKs, two notification channels, Firebase and the shared AppDownloadManager. All of it runs in
 * onCreate after super.onCreate, so the base ad application is set up first. Ad options are set on
 * the Admob singleton and on adConfig before AdSdk.init receives them. The download manager
 * singleton is created last, and the main activity reads AppDownloadManager.instance later,
 * expecting it to be set.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.compose.foundation.contextmenu.e_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.sysazo.InitializerProvider;

import appcore.AppLifecycleObserver;
import appcore.ApplicationCompanion;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.uninstall.UninstallActivity;
import com.elrino.rates.ModuleRate;
import com.google.firebase.FirebaseApp;
import com.velririo.ads.admob.Admob;
import com.velririo.ads.admob.AppOpenManager;
import com.velririo.ads.ads.AdSdk;
import com.velririo.ads.application.AdsMultiDexApplication;
import com.velririo.ads.config.AdConfig;
import com.velririo.ads.config.AdjustConfig;
import com.velririo.billing.config.VslBillingSDK;
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK;

import app.dispatch3.ActionDispatcher;

import app.download.AppDownloadManager;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.koin.core.context.DefaultContextExtKt;

public final class AiPhotoVideoApplication extends AdsMultiDexApplication {

    @NotNull
    public static final ApplicationCompanion Companion = new ApplicationCompanion();

    public static ActionDispatcher instance;

    @Override
    public void onCreate() {
        super.onCreate();

        // The process-level owner lets the observer see the whole app move between foreground and
        // background, not a single activity.
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.Companion.get();

        lifecycleOwner.getLifecycle().addObserver(new AppLifecycleObserver());

        // Koin
        DefaultContextExtKt.startKoin(new e_2(this, 15));

        ModuleRate moduleRate = ModuleRate.INSTANCE;
        moduleRate.install(this, 17, "2.1.0", getString(R.string.app_name));


        ModuleRate.INSTANCE.setOnDismissAppOpenListener(
                new InitializerProvider(3));

        // adConfig is not declared here, so it is a field from AdsMultiDexApplication; the encoded
        // key and the "production" environment are passed unchanged.
        adConfig = new AdConfig(this, "spG+Srd/P+WsntOFSF/AzNUwMAA0Q1qkjHkytS9a1QIP+08q9LOUcGdnELePRUmTOMJZl1VYqBGwgdY2d2JOzEQ3vo9STc80u9U3Fvb5oYATP83JtQAl0Z64Ip+Z9vDctuQaR9za8pgydq6Z6scZvFwfzblri0nAmQdjIUhDy/E=", 0, "production");

        // These network switches are set before AdSdk.init runs below.
        Admob.getInstance().setOpenActivityAfterShowInterAds(true);
        Admob.getInstance().setFan(true);
        Admob.getInstance().setAppLovin(true);
        Admob.getInstance().setColony(true);

        AdjustConfig adjustConfig = new AdjustConfig("YOUR_ADJUST_APP_TOKEN");
        adjustConfig.setEventAdImpression("YOUR_AD_IMPRESSION_EVENT_TOKEN");
        adjustConfig.setEventNamePurchase("YOUR_PURCHASE_EVENT_TOKEN");
        adConfig.setAdjustConfig(adjustConfig);

        // Both resume ad unit IDs are left empty, and resume ads are also turned off after init.
        adConfig.setIdAdResumeHigh("");
        adConfig.setIdAdResume("");
        adConfig.setEnableTrackingPaidAdValueAsFBPurchase(true);
        // Runs only after every setting above is on adConfig, including the Adjust config.
        AdSdk.getInstance().init(this, adConfig, false);

        // Resume ads are turned off for the whole app and also excluded for the splash and
        // uninstall screens.
        Admob.getInstance().setDisableAdResumeWhenClickAds(true);
        AppOpenManager.getInstance().disableAppResume();
        AppOpenManager.getInstance().disableAppResumeWithActivity(AiPhotoVideoSplashActivity.class);
        AppOpenManager.getInstance().disableAppResumeWithActivity(UninstallActivity.class);

        VslTemplate4FirstOpenSDK.INSTANCE.initSDK(
                this,
                "https://policy.example/privacy ",
                "https://policy.example/terms"
        );

        VslBillingSDK vslBillingSDK = VslBillingSDK.INSTANCE;
        vslBillingSDK.init(
                this,
                "https://policy.example/privacy ",
                "https://policy.example/terms"
        );
        // Billing starts only after init has been given the context and the policy links.
        vslBillingSDK.initBilling();

        // Creating a channel whose id already exists does not reset the importance the user chose,
        // so doing this on every launch keeps user settings.
        NotificationManager manager = getSystemService(NotificationManager.class);

        // Khi user ấn out app
        NotificationChannel exitNotificationChannel = new NotificationChannel(
                getString(R.string.exit_notification_channel_id),
                getString(R.string.exit_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
        );

        manager.createNotificationChannel(exitNotificationChannel);

        // Bắn Noti
        NotificationChannel fcmNotificationChannel = new NotificationChannel(
                getString(R.string.fcm_notification_channel),
                getString(R.string.fcm_notification_name),
                NotificationManager.IMPORTANCE_HIGH
        );

        manager.createNotificationChannel(fcmNotificationChannel);

        FirebaseApp.initializeApp(this);

        // ========== KHỞI TẠO APPDOWNLOADMANAGER ==========
        // Khởi tạo AppDownloadManager với Application Context
        // Điều này PHẢI được gọi trước khi sử dụng AppDownloadManager
        if (AppDownloadManager.instance == null) {
            synchronized (AppDownloadManager.Companion) {
                if (AppDownloadManager.instance == null) {
                    AppDownloadManager.instance = new AppDownloadManager(Objects.requireNonNull(getApplicationContext()));
                }
            }
        }
    }
}
