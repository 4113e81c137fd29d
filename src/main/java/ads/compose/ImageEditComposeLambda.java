/*
 * Provides a Function2 that re-renders BeautyNativeAds.NativeAdContainer from twelve captured
 * values and the Composer passed in. Both switch branches make the same call, so f$tmp0_rcvr does
 * not change the output. The first flag word has bit 1 set and goes through updateChangedFlags.
 * The second is passed raw, followed by a constant 0.
 */
package ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.model.DataKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageEditComposeLambda implements Function2 {
    public final String $cta;
    public final String $showMedia;
    public final String $title;
    public final int adShape;
    public final long backgroundColor;
    public final boolean enabled;
    public final int $$changed;
    public final int $$changed1;
    public final DataKey mediaViewShape;
    public final int containerHeight;
    public final DataKey secondaryKey;
    public final Modifier modifier;

    public final int f$tmp0_rcvr;
    /**
     * The containerType argument is stored in adShape, and invoke passes it as the seventh
     * argument after showMedia. The DataKey values, modifier and backgroundColor are passed
     * through as received.
     */
    public ImageEditComposeLambda(String title, String cta, DataKey mediaViewShape, DataKey secondaryKey, Modifier modifier, String showMedia, int containerType, int containerHeight, long backgroundColor, boolean enabled, int changed, int changed1, int tmp0_rcvr) {
        this.f$tmp0_rcvr = tmp0_rcvr;
        $title = title;
        $cta = cta;
        this.mediaViewShape = mediaViewShape;
        this.secondaryKey = secondaryKey;
        this.modifier = modifier;
        this.$showMedia = showMedia;
        adShape = containerType;
        this.containerHeight = containerHeight;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        $$changed = changed;
        $$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed1;
        // The default case and case 0 are identical, so any variant number gives the same
        // container.
        switch (this.f$tmp0_rcvr) {
            default:
                ((Number) p2).intValue();
                changed1 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                // p2 is only unboxed for its type check. For example, a captured $$changed of 6
                // becomes 7 before updateChangedFlags.
                BeautyNativeAds.NativeAdContainer($title, $cta, mediaViewShape, secondaryKey, this.modifier, this.$showMedia, adShape, containerHeight, backgroundColor, enabled, (Composer) p1, changed1, $$changed1, 0);
                return Unit.INSTANCE;
            case 0:
                ((Number) p2).intValue();
                changed1 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                BeautyNativeAds.NativeAdContainer($title, $cta, mediaViewShape, secondaryKey, this.modifier, this.$showMedia, adShape, containerHeight, backgroundColor, enabled, (Composer) p1, changed1, $$changed1, 0);
                return Unit.INSTANCE;
        }
    }
}
