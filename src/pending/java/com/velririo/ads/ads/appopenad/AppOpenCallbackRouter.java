/*
 * Single Function1 that routes its argument to one of thirty fixed notification methods, chosen by
 * the index given at construction. Indices 0 to 10 take an AppOpenListener for AdMob and MAX
 * app-open events, 11 to 28 take an AdEventCallback for banner and callback-manager events, and
 * any other index takes an ApAdError for InterstitialAdManager. The argument is cast only inside
 * invoke, so index and object type must agree or a ClassCastException is thrown when the function
 * runs.
 */
package com.velririo.ads.ads.appopenad;

import com.velririo.ads.ads.AdEventCallback;
import com.velririo.ads.ads.wrapper.ApAdError;
import com.velririo.ads.helper.banner.adapter.admob.BannerAdmobAdapter$internalLoadAd$2;
import com.velririo.ads.helper.banner.adapter.max.BannerMaxAdapter$internalLoadAd$3;
import com.velririo.ads.listener.AdCallbackManager$invokeListenerAdCallback$1;
import com.velririo.ads.manager.InterstitialAdManager;

import kotlin.jvm.functions.Function1;

public final class AppOpenCallbackRouter implements Function1 {

    /**
     * Set once in the constructor; invoke reads it on every call, so one instance always routes to
     * the same method.
     */
    public final int index;

    public AppOpenCallbackRouter(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Indices 0 to 4 cover AdMob app-open events (showed, dismissed, clicked,
                // impression, loaded) for this package's AppOpenListener.
                return AdmobAppOpenAd$loadAdmobAppOpen$1$onAdLoaded$1.notifyAdShowed((AppOpenListener) obj);
            case 1:
                return AdmobAppOpenAd$loadAdmobAppOpen$1$onAdLoaded$1.notifyAdDismissed((AppOpenListener) obj);
            case 2:
                return AdmobAppOpenAd$loadAdmobAppOpen$1$onAdLoaded$1.notifyAdClicked((AppOpenListener) obj);
            case 3:
                return AdmobAppOpenAd$loadAdmobAppOpen$1$onAdLoaded$1.notifyAdImpression((AppOpenListener) obj);
            case 4:
                return AdmobAppOpenAd$loadAdmobAppOpen$1$onAdLoaded$1.notifyAdLoaded((AppOpenListener) obj);
            case 5:
                // Indices 5 to 10 cover MAX app-open events; the same event has different indices
                // per network, for example loaded is 4 for AdMob but 5 for MAX.
                return MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdLoaded((AppOpenListener) obj);
            case 6:
                return MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdDisplayed((AppOpenListener) obj);
            case 7:
                return MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdHidden((AppOpenListener) obj);
            case 8:
                return MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdClicked((AppOpenListener) obj);
            case 9:
                return MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdImpression((AppOpenListener) obj);
            case 10:
                return MaxAppOpen$loadMaxAppOpen$listener$1.notifyAdRevenuePaid((AppOpenListener) obj);
            case 11:
                // Indices 11 to 14 cover AdMob banner events, each handed an AdEventCallback.
                return BannerAdmobAdapter$internalLoadAd$2.handleImpression((AdEventCallback) obj);
            case 12:
                return BannerAdmobAdapter$internalLoadAd$2.handleClicked((AdEventCallback) obj);
            case 13:
                return BannerAdmobAdapter$internalLoadAd$2.handleLoaded((AdEventCallback) obj);
            case 14:
                return BannerAdmobAdapter$internalLoadAd$2.handleClosed((AdEventCallback) obj);
            case 15:
                // Indices 15 to 17 cover MAX banner events; the MAX banner display failure needs a
                // MaxError and is routed through MaxAppOpenErrorFunction index 2.
                return BannerMaxAdapter$internalLoadAd$3.invokeLoaded((AdEventCallback) obj);
            case 16:
                return BannerMaxAdapter$internalLoadAd$3.invokeClicked((AdEventCallback) obj);
            case 17:
                return BannerMaxAdapter$internalLoadAd$3.invokeDisplayed((AdEventCallback) obj);
            case 18:
                // Indices 18 to 28 forward callback-manager events such as splash readiness, left
                // application, next action and interstitial show.
                return AdCallbackManager$invokeListenerAdCallback$1.forwardAdLoaded((AdEventCallback) obj);
            case 19:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardAdSplashPriorityReady((AdEventCallback) obj);
            case 20:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardAdSplashPriorityMediumReady((AdEventCallback) obj);
            case 21:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardAdLeftApplication((AdEventCallback) obj);
            case 22:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardAdClosed((AdEventCallback) obj);
            case 23:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardAdClicked((AdEventCallback) obj);
            case 24:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardNormalInterSplashLoaded((AdEventCallback) obj);
            case 25:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardNextAction((AdEventCallback) obj);
            case 26:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardAdSplashReady((AdEventCallback) obj);
            case 27:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardInterstitialShow((AdEventCallback) obj);
            case 28:
                return AdCallbackManager$invokeListenerAdCallback$1.forwardAdImpression((AdEventCallback) obj);
            default:
                // Any index above 28, or a negative one, lands here and casts the argument to
                // ApAdError rather than to a listener.
                return InterstitialAdManager.handleAdError((ApAdError) obj);
        }
    }
}
