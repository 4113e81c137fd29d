/*
 * Provides one Function2 that Compose can call with a Composer and a changed-flags int, and that
 * either re-renders a banner or re-renders a primary button. The first constructor lets the caller
 * pick variant 0 or 1, and both run BannerAdContainerKt.BannerAdViewCustom. The second constructor
 * fixes the variant at 2, which reaches the default branch and PrimaryButtonKt.PrimaryButton. Each
 * call replays the arguments stored at construction, so the instance must be built with the
 * argument set that matches its variant.
 */
package ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velririo.ads.compose.banner.BannerAdUiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.beauty.components.PrimaryButtonKt;

public final class AdItemLambda implements Function2 {
    public final int $$tmp0_rcvr;
    public final int $$changed;
    public final boolean $enabled;
    public final int $fullWidth;
    public final Modifier $modifier;
    public final boolean $horizontalPadding;
    public final Function0 $onAction;
    public final Object $text;
    /**
     * Banner constructor. Note where the values land: the int verticalPadding is stored in
     * $fullWidth, and the boolean fullWidth is stored in $enabled. invoke hands them to
     * BannerAdViewCustom in that same order, so swapping fields here changes the rendered banner.
     */
    public AdItemLambda(BannerAdUiConfig uiState, boolean horizontalPadding, Function0 onAction, int verticalPadding, boolean fullWidth, Modifier modifier, int changed, int $tmp0_rcvr) {
        this.$$tmp0_rcvr = $tmp0_rcvr;
        $text = uiState;
        $horizontalPadding = horizontalPadding;
        $onAction = onAction;
        $fullWidth = verticalPadding;
        $enabled = fullWidth;
        $modifier = modifier;
        $$changed = changed;
    }

    /**
     * Button constructor. Because it sets $$tmp0_rcvr to 2, invoke takes the default branch, where
     * $text is cast to String; a non-String here would fail only at invoke time.
     */
    public AdItemLambda(String text, Function0 onAction, Modifier modifier, boolean horizontalPadding, boolean fullWidth, int verticalPadding, int changed) {
        this.$$tmp0_rcvr = 2;
        $text = text;
        $onAction = onAction;
        $modifier = modifier;
        $horizontalPadding = horizontalPadding;
        $enabled = fullWidth;
        $fullWidth = verticalPadding;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        int changed;
        // Cases 0 and 1 make the identical BannerAdViewCustom call. Any other value, including 2
        // from the button constructor, renders PrimaryButton.
        switch ($$tmp0_rcvr) {
            case 1:
                ((Number) p2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                BannerAdContainerKt.BannerAdViewCustom((BannerAdUiConfig) $text, $horizontalPadding, $onAction, $fullWidth, $enabled, $modifier, (Composer) obj, changed);
                return Unit.INSTANCE;
            case 0:
                ((Number) p2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                BannerAdContainerKt.BannerAdViewCustom((BannerAdUiConfig) $text, $horizontalPadding, $onAction, $fullWidth, $enabled, $modifier, (Composer) obj, changed);
                return Unit.INSTANCE;
            default:
                ((Number) p2).intValue();
                // The button passes two flag words. $fullWidth, which holds the verticalPadding
                // argument, is OR-ed with 1 and passed through updateChangedFlags to become the
                // first. $$changed is passed through untouched as the second.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags($fullWidth | 1);
                PrimaryButtonKt.PrimaryButton((String) $text, $onAction, $modifier, $horizontalPadding, $enabled, (Composer) obj, $dirty, $$changed);
                return Unit.INSTANCE;
        }
    }
}
