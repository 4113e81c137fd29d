/*
 * Provides a Function2 that re-renders BeautyNativeAds.NativeAdViewBody with the captured config,
 * modifier and optional loading resource. It uses the Composer given as p1 and flags derived from
 * $$changed. Both branches are identical, so tmp0_rcvr never changes the call.
 */
package ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velririo.ads.compose.native_.NativeAdUiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeAdLambda implements Function2 {
    public final NativeAdUiConfig config;
    public final int $$changed;
    public final Integer loadingRes;
    public final Modifier modifier;
    public final int tmp0_rcvr;

    public NativeAdLambda(NativeAdUiConfig config, Modifier modifier, Integer loadingRes, int changed, int tmp0_rcvr) {
        this.tmp0_rcvr = tmp0_rcvr;
        this.config = config;
        this.modifier = modifier;
        this.loadingRes = loadingRes;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        int updateChangedFlags;
        // Both cases set bit 1 of $$changed; for example, 0 becomes 1 before updateChangedFlags.
        switch (this.tmp0_rcvr) {
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

                    BeautyNativeAds.NativeAdViewBody(this.config, this.modifier, this.loadingRes, (Composer) p1, updateChangedFlags);
                    break;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    BeautyNativeAds.NativeAdViewBody(this.config, this.modifier, this.loadingRes, (Composer) p1, updateChangedFlags);
                    break;
        }
        return Unit.INSTANCE;
    }
}
