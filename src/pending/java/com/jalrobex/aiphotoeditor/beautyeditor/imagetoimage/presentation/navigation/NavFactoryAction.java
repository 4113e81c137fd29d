/*
 * Turns one integer mode into one no-argument supplier, so a single Function0 class can stand in
 * for many small lambdas. The constructor fixes the mode, and each invoke call runs the matching
 * serializer lookup or factory again, because this class caches nothing. Callers get back an
 * untyped Object and must cast it. The mode a caller passes and the type it casts to therefore
 * have to agree, and that agreement is kept only by the case numbers below.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.navigation;

import com.elrino.rates.ChooseRateBottomSheet;
import com.elrino.rates.ModuleRate;
import com.elrino.rates.RateAppDialog;
import com.elrino.rates.feedback.FeedbackActivity;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.velririo.ads.helper.adnative.strategy.NativeLoadStrategy;
import com.velririo.ads.helper.adnative.usecase.NativeAdReloadByTimeUseCase;
import com.velririo.ads.helper.banner.strategy.BannerLoadStrategy;
import com.velririo.ads.manager.AppOpenAdManager;
import com.velririo.ads.manager.InterstitialAdManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Zero-argument factory keyed by mode. 0 to 12 return destination serializers, 13 to 16 rate and
 * feedback defaults, 17 to 19 Crashlytics worker values, 20 to 22 ad callbacks, and 23 onward ad
 * units. Case numbers are positional, so inserting one shifts every later value and every caller
 * passing it.
 */
public final class NavFactoryAction implements Function0 {

    /**
     * Set once in the constructor and read on each invoke. No range check is made here, so any int
     * is accepted, and values outside 0 to 28 reach the default case.
     */
    public final int mode;

    public NavFactoryAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // For example, new NavFactoryAction(4).invoke() returns the GenerationData serializer,
        // while modes 29 and -1 both fall to default.
        switch (this.mode) {
            // Modes 0 and 1 are the child and main serializers for FakeLoading, and 5 and 6 are
            // the same pair for ImageToImage.
            case 0:
                // Cases 0 and 6 wrap the String serializer in ListSerializer instead of asking a
                // destination for its serializer. The pair order is reversed between them: the
                // list comes before FakeLoading (0 then 1) but after ImageToImage (5 then 6).
                Object fakeLoadingChild = BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
                return fakeLoadingChild;
            case 1:
                Object fakeLoading = Destination.FakeLoading.Companion.serializer();
                return fakeLoading;
            case 2:
                Object generateImage = Destination.GenerateImageToVideoOrImage.Companion.serializer();
                return generateImage;
            case 3:
                Object generation = Destination.Generation.Companion.serializer();
                return generation;
            case 4:
                // GenerationData and its nested ImageToImage and ImageToVideo each have their own
                // serializer. These are separate from the outer Generation serializer in mode 3,
                // so asking for one does not cover the others.
                Object generationData = Destination.Generation.GenerationData.Companion.serializer();
                return generationData;
            case 5:
                Object imageToImage = Destination.Generation.GenerationData.ImageToImage.Companion.serializer();
                return imageToImage;
            case 6:
                Object imageToImageChild = BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
                return imageToImageChild;
            case 7:
                Object imageToVideo = Destination.Generation.GenerationData.ImageToVideo.Companion.serializer();
                return imageToVideo;
            case 8:
                // Home, Language, Main and Setting are reached through INSTANCE, so they are
                // Kotlin objects. The other destinations use a Companion, meaning they are classes
                // that can carry constructor data.
                Object home = Destination.Home.INSTANCE.serializer();
                return home;
            case 9:
                Object language = Destination.Language.INSTANCE.serializer();
                return language;
            case 10:
                Object library = Destination.Library.Companion.serializer();
                return library;
            case 11:
                Object main = Destination.Main.INSTANCE.serializer();
                return main;
            case 12:
                Object setting = Destination.Setting.INSTANCE.serializer();
                return setting;
            case 13:
                // Modes 13 to 16 return the rate sheet, rate module, rate dialog and feedback
                // defaults.
                Object chooseRate = ChooseRateBottomSheet.createDefault();
                return chooseRate;
            case 14:
                Object moduleRate = ModuleRate.createDefault();
                return moduleRate;
            case 15:
                Object rateDialog = RateAppDialog.createDefault();
                return rateDialog;
            case 16:
                Object feedback = FeedbackActivity.createDefault();
                return feedback;
            case 17:
                // The call order here is c, a, b, not the order of the method names. Callers must
                // rely on the mode number alone.
                Object workersCheck = CrashlyticsWorkers.Companion.c();
                return workersCheck;
            case 18:
                Object workersState = CrashlyticsWorkers.Companion.a();
                return workersState;
            case 19:
                Object workersValue = CrashlyticsWorkers.Companion.b();
                return workersValue;
            case 20:
                // Modes 20 and 22 build load callbacks, and 21 the time-based native reload
                // default.
                Object nativeCallback = NativeLoadStrategy.createNativeAdCallback();
                return nativeCallback;
            case 21:
                // Mode 21 sits between the native and banner callback builders, so the two
                // callback modes are 20 and 22, not adjacent numbers.
                Object reloadCallback = NativeAdReloadByTimeUseCase.createDefault();
                return reloadCallback;
            case 22:
                Object bannerCallback = BannerLoadStrategy.createBannerAdCallback();
                return bannerCallback;
            case 23:
                // Modes 23 to 26 forward to the four app-open units, and 27 onward to the
                // interstitial units.
                Object appOpenOne = AppOpenAdManager.forwardUnitOne();
                return appOpenOne;
            case 24:
                Object appOpenTwo = AppOpenAdManager.forwardUnitTwo();
                return appOpenTwo;
            case 25:
                Object appOpenThree = AppOpenAdManager.forwardUnitThree();
                return appOpenThree;
            case 26:
                Object appOpenFour = AppOpenAdManager.forwardUnitFour();
                return appOpenFour;
            case 27:
                // Only two interstitial units have explicit cases, and the third lives in default.
                // Any new mode above 28 needs its own case, or it keeps returning the third
                // interstitial unit.
                Object interstitialOne = InterstitialAdManager.forwardUnitOne();
                return interstitialOne;
            case 28:
                Object interstitialTwo = InterstitialAdManager.forwardUnitTwo();
                return interstitialTwo;
            // Any mode above 28, including an unknown or negative value, returns the third
            // interstitial unit.
            default:
                Object interstitialThree = InterstitialAdManager.forwardUnitThree();
                return interstitialThree;
        }
    }
}
