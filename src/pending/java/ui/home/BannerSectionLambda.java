/*
 * Recompose entry for the home tab content. It stores every argument of a homeTabContent call plus
 * two changed-flag words. When invoked with a Composer, it calls homeTabContent again with those
 * same values. Only the flag words are changed, by updateChangedFlags, before the call.
 */
package ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailBanner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerSectionLambda implements Function2 {

    public BannerSectionLambda(boolean shouldShowNetWorkDialog, boolean isLoading, boolean isShowPremiumStyle, List categories, ThumbnailBanner thumbnailBanner, Function0 onPremiumClick, Function0 onDismissNetworkDialog, Function0 onRetryClick, Function2 onTemplateClick, Function2 onStyleClick, Function0 onSeeAllClick, int changed, int changed1) {
        this.shouldShowNetWorkDialog = shouldShowNetWorkDialog;
        this.isLoading = isLoading;
        this.isShowPremiumStyle = isShowPremiumStyle;
        this.categories = categories;
        this.thumbnailBanner = thumbnailBanner;
        this.onPremiumClick = onPremiumClick;
        this.onDismissNetworkDialog = onDismissNetworkDialog;
        this.onRetryClick = onRetryClick;
        this.onTemplateClick = onTemplateClick;
        this.onStyleClick = onStyleClick;
        this.onSeeAllClick = onSeeAllClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit of the first flag word only. For example, changed 4 becomes
        // 5 before updateChangedFlags. The second word is passed in without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments go in the same order the constructor received them, with the Composer and the
        // two adjusted flag words appended.
        BeautyHomeScreenKt.homeTabContent(shouldShowNetWorkDialog, isLoading, this.isShowPremiumStyle, categories, thumbnailBanner, onPremiumClick, onDismissNetworkDialog, onRetryClick, onTemplateClick, onStyleClick, onSeeAllClick, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }

    public final boolean shouldShowNetWorkDialog;

    public final boolean isLoading;

    public final boolean isShowPremiumStyle;

    public final List categories;

    public final ThumbnailBanner thumbnailBanner;

    public final Function0 onPremiumClick;

    public final Function0 onDismissNetworkDialog;

    public final Function0 onRetryClick;

    public final Function2 onTemplateClick;

    public final Function2 onStyleClick;

    public final Function0 onSeeAllClick;

    /**
     * These are the flag words as the caller gave them. invoke never changes them, so each
     * re-invocation starts from the same values.
     */
    public final int changed;

    public final int changed1;
}
