/*
 * Layout callback for the native ad view, invoked with the FrameLayout that hosts it. It takes the
 * first child as the shimmer if that child is a ShimmerFrameLayout, and otherwise treats the
 * shimmer as null. It then stores both views in the shared Compose states, where
 * NativeAdVisibilityCoroutine later reads them. When a shimmer exists and the config is a
 * NativeAdUiConfigImpl, it also hands the frame and the shimmer to the config's helper. Both
 * switch branches are identical.
 */
package ads.compose;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.MutableState;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.ads.compose.native_.NativeAdUiConfig;
import com.velririo.ads.compose.native_.NativeAdUiConfigImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShimmerLayoutCallback implements Function1 {
    public final MutableState shimmerState;
    public final NativeAdUiConfig config;
    public final MutableState frameState;

    public final int variant;

    public ShimmerLayoutCallback(MutableState shimmerRef, MutableState frameRef, NativeAdUiConfig nativeConfig, int variant) {
        this.variant = variant;

        this.shimmerState = shimmerRef;
        this.frameState = frameRef;
        this.config = nativeConfig;
    }

    @Override
    public final Object invoke(Object p1) {

        FrameLayout frameLayout = (FrameLayout) p1;
        ShimmerFrameLayout shimmerFrameLayout;
        View child = null;
        NativeAdUiConfig nativeAdUiConfig;

        switch (this.variant) {
            case 0:
                // Throws NullPointerException if the callback receives no layout.
                frameLayout.getClass();
                // getChildAt returns null when the frame has no children; the instanceof test then
                // yields null for the shimmer.
                child = frameLayout.getChildAt(0);
                shimmerFrameLayout = child instanceof ShimmerFrameLayout ? (ShimmerFrameLayout) child : null;

                // Both states are written on every call, so a frame without a shimmer clears any
                // shimmer stored earlier.
                this.shimmerState.setValue(shimmerFrameLayout);
                this.frameState.setValue(frameLayout);
                // Reads the shimmer back from the state, which holds the value written just above,
                // before deciding whether to configure the helper.
                shimmerFrameLayout = (ShimmerFrameLayout) this.shimmerState.getValue();
                if (shimmerFrameLayout != null) {
                    nativeAdUiConfig = this.config;
                    // Only the Impl type exposes getHelper. Other configs get the states set, but
                    // their helper is never given the views.
                    if (nativeAdUiConfig instanceof NativeAdUiConfigImpl) {
                        ((NativeAdUiConfigImpl) nativeAdUiConfig).getHelper().setNativeContentView(frameLayout).setShimmerLayoutView(shimmerFrameLayout);
                    }
                }
                return Unit.INSTANCE;
            default:
                frameLayout.getClass();
                child = frameLayout.getChildAt(0);
                shimmerFrameLayout = child instanceof ShimmerFrameLayout ? (ShimmerFrameLayout) child : null;

                this.shimmerState.setValue(shimmerFrameLayout);
                this.frameState.setValue(frameLayout);
                shimmerFrameLayout = (ShimmerFrameLayout) this.shimmerState.getValue();
                if (shimmerFrameLayout != null) {
                    nativeAdUiConfig = this.config;
                    if (nativeAdUiConfig instanceof NativeAdUiConfigImpl) {
                        ((NativeAdUiConfigImpl) nativeAdUiConfig).getHelper().setNativeContentView(frameLayout).setShimmerLayoutView(shimmerFrameLayout);
                    }
                }
                return Unit.INSTANCE;
        }
    }

}
