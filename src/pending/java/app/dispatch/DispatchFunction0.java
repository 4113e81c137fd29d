/*
 * Turns one stored object into a Function0 whose invoke casts that object to the type the kind
 * expects and makes one call on it. Most kinds forward to a static helper on a library or app
 * class and return its result. A few compute a value inline, run a Runnable or Callable, register
 * a lifecycle observer or start an activity. Kind and target must agree, since a mismatched target
 * fails with ClassCastException only when invoke is called.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecoratorDefaults;
import androidx.room.m_2;
import androidx.room.q0_2;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PreferenceUtils;
import androidx.work.impl.utils.PruneWorkRunnableKt;

import lifecycle.LifecycleHost;

import coil3.ImageLoader;
import coil3.decode.BitmapFactoryDecoder;
import coil3.gif.GifDecoder;
import coil3.network.ConcurrentRequestStrategy;
import coil3.network.NetworkFetcher;
import coil3.network.ktor3.KtorNetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.svg.SvgDecoder;

import com.airbnb.lottie.compose.LottieAnimationState;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity;
import com.velririo.ads.ads.interstitial.nativead.InterstitialNativeAdActivity;
import com.velririo.ads.event.eventthreshold.EventThresholdManager;
import com.velririo.ads.helper.banner.BannerAdHelper;
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingActivity;
import com.velririo.tutorial.core.onboarding.FOCoreOnboardingNativeAdFullScreenFragment;
import com.velririo.tutorial.vsltemplate1.onboarding.VslFOOnboardingFragment;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

import org.koin.core.instance.ScopedInstanceFactory;

/**
 * Shared Function0 implementation; {@code kind} selects which call is made on {@code target}.
 */
public final class DispatchFunction0 implements Function0 {
    /**
     * Fixed at construction; unlisted values, including 29 and up, fall to the default
     * onboarding-helper branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second, so new DispatchFunction0(runnable, 8) runs that Runnable
     * on every invoke.
     */
    public DispatchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The animation value is read as a Number and boxed again as Float, so an Integer
                // value of 1 comes back as 1.0f.
                return Float.valueOf(((Number) ((LottieAnimationState) this.target).getValue()).floatValue());
            case 1:
                return TextAnnotatedStringNode.c((TextAnnotatedStringNode) this.target);
            case 2:
                return TextStringSimpleNode.b((TextStringSimpleNode) this.target);
            case 3:
                return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) this.target);
            case 4:
                return AndroidRippleNode.a((AndroidRippleNode) this.target);
            case 5:
                return SnapshotStateObserver.a((SnapshotStateObserver) this.target);
            case 6:
                return ViewModelStoreNavEntryDecoratorDefaults.a((Activity) this.target);
            case 7:
                q0_2 database = ((m_2) this.target).a_4;
                // Yields true unless the database is in compatibility mode and not open
                // internally; the boolean is autoboxed to fit the Object return.
                return !database.inCompatibilityMode() || database.isOpenInternal$room_runtime();
            case 8:
                ((Runnable) this.target).run();
                // Returning Unit lets a plain Runnable be passed where a Kotlin Function0 is
                // expected.
                return Unit.INSTANCE;
            case 9:
                try {
                    return ((Callable) this.target).call();
                } catch (Exception e) {
                    // Function0.invoke declares no checked exceptions, so the Callable's exception
                    // is rethrown as-is rather than wrapped; the throw keyword only satisfies the
                    // compiler, because sneakyThrow never returns.
                    throw sneakyThrow(e);
                }
            case 10:
                return WorkContinuationImpl.a((WorkContinuationImpl) this.target);
            case 11:
                // The primitive long is boxed as Long to fit the Object return type.
                return Long.valueOf(((PreferenceUtils) this.target).getLastCancelAllTimeMillis());
            case 12:
                return PruneWorkRunnableKt.a((WorkDatabase) this.target);
            case 13:
                return ScopedInstanceFactory.d((ScopedInstanceFactory) this.target);
            case 14:
                LifecycleHost host = (LifecycleHost) this.target;
                // Each invoke creates and adds a separate HostLifecycleObserver, so invoking this
                // function twice leaves two observers on the same lifecycle.
                host.getLifecycle().addObserver(new lifecycle.HostLifecycleObserver(host));
                return Unit.INSTANCE;
            case 15:
                Context context = (Context) this.target;
                Intent intent = new Intent(context, AiPhotoVideoMainActivity.class);
                // setFlags replaces any flags already on the intent with this single combined
                // value.
                intent.setFlags(268468224);
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 16:
                return ImageLoader.Builder.f((ImageLoader.Builder) this.target);
            case 17:
                // Unlike case 16, this passes a CoroutineContext, not a builder, to a static
                // ImageLoader.Builder helper.
                return ImageLoader.Builder.b((CoroutineContext) this.target);
            case 18:
                return BitmapFactoryDecoder.a((BitmapFactoryDecoder) this.target);
            case 19:
                return GifDecoder.a((GifDecoder) this.target);
            case 20:
                return NetworkFetcher.Factory.a((ImageLoader) this.target);
            case 21:
                return KtorNetworkFetcher.a((ConcurrentRequestStrategy) this.target);
            case 22:
                return OkHttpNetworkFetcher.f((Call.Factory) this.target);
            case 23:
                return SvgDecoder.c((SvgDecoder) this.target);
            case 24:
                return InterstitialNativeAdActivity.createNativeAdViewHolder((InterstitialNativeAdActivity) this.target);
            case 25:
                return EventThresholdManager.checkThresholdBlocking((EventThresholdManager) this.target);
            case 26:
                return BannerAdHelper.initBannerLoadStrategy((BannerAdHelper) this.target);
            case 27:
                return FOCoreOnboardingActivity.createFinishOnboardingFlow((FOCoreOnboardingActivity) this.target);
            case 28:
                return FOCoreOnboardingNativeAdFullScreenFragment.createNativeAdHelper((FOCoreOnboardingNativeAdFullScreenFragment) this.target);
            default:
                // Reached by every kind not listed above, not only 29.
                return VslFOOnboardingFragment.createOnboardingHelper((VslFOOnboardingFragment) this.target);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure drops the cast to T at runtime, so the original throwable leaves this
        // method unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
