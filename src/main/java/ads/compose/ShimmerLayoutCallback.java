package ads.compose;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.MutableState;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.ads.compose.native_.NativeAdUiConfig;
import com.velririo.ads.compose.native_.NativeAdUiConfigImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View callback for the FrameLayout hosting a native ad. It stores the layout and its shimmer
 * child, then wires them into the ad helper.
 */
public final class ShimmerLayoutCallback implements Function1 {
    public final MutableState layoutState$delegate;
    public final NativeAdUiConfig config;
    public final MutableState shimmerState$delegate;

    public final int variant;

    public ShimmerLayoutCallback(MutableState layoutRef, MutableState shimmerRef, NativeAdUiConfig nativeConfig, int variant) {
        this.variant = variant;

        this.layoutState$delegate = layoutRef;
        this.shimmerState$delegate = shimmerRef;
        this.config = nativeConfig;
    }

    @Override
    public final Object invoke(Object p1) {

        FrameLayout frameLayout = (FrameLayout) p1;
        ShimmerFrameLayout shimmerFrameLayout;
        View child = null;
        NativeAdUiConfig nativeAdUiConfig;

        // Both variants run the same steps.
        switch (this.variant) {
            case 0:
                frameLayout.getClass();
                // Returns null if the frame has no children, and the instanceof check then also
                // yields null.
                child = frameLayout.getChildAt(0);
                shimmerFrameLayout = child instanceof ShimmerFrameLayout ? (ShimmerFrameLayout) child : null;

                // layoutState receives the shimmer child, and shimmerState receives the frame
                // itself.
                this.layoutState$delegate.setValue(shimmerFrameLayout);
                this.shimmerState$delegate.setValue(frameLayout);
                shimmerFrameLayout = (ShimmerFrameLayout) this.layoutState$delegate.getValue();
                // Wiring happens only when the first child is a ShimmerFrameLayout and the config
                // is a NativeAdUiConfigImpl. Otherwise the states are still updated.
                if (shimmerFrameLayout != null) {
                    nativeAdUiConfig = this.config;
                    if (nativeAdUiConfig instanceof NativeAdUiConfigImpl) {
                        ((NativeAdUiConfigImpl) nativeAdUiConfig).getHelper().setNativeContentView(frameLayout).setShimmerLayoutView(shimmerFrameLayout);
                    }
                }
                return Unit.INSTANCE;
            default:
                frameLayout.getClass();
                child = frameLayout.getChildAt(0);
                shimmerFrameLayout = child instanceof ShimmerFrameLayout ? (ShimmerFrameLayout) child : null;

                this.layoutState$delegate.setValue(shimmerFrameLayout);
                this.shimmerState$delegate.setValue(frameLayout);
                shimmerFrameLayout = (ShimmerFrameLayout) this.layoutState$delegate.getValue();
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
