/*
 * Recompose entry for the create-image tab. It holds every argument of a createImageTabContent
 * call plus one changed-flag word. When invoked with a Composer, it calls createImageTabContent
 * again with those values. HomeContentLambda's page 1 branch supplies the same set of parameters,
 * in the same order, on a direct call.
 */
package ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabsSectionLambda implements Function2 {

    public TabsSectionLambda(boolean isLoading, boolean isShowPremiumStyle, String imageToImageUrl, String textToImageUrl, List categories, Function0 onImageToImageClick, Function0 onTextToImageClick, Function1 onCategoryClick, Function1 onItemClick, Function0 onCreateClick, int changed) {
        this.isLoading = isLoading;
        this.isShowPremiumStyle = isShowPremiumStyle;
        this.imageToImageUrl = imageToImageUrl;
        this.textToImageUrl = textToImageUrl;
        this.categories = categories;
        this.onImageToImageClick = onImageToImageClick;
        this.onTextToImageClick = onTextToImageClick;
        this.onCategoryClick = onCategoryClick;
        this.onItemClick = onItemClick;
        this.onCreateClick = onCreateClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest flag bit before updateChangedFlags adjusts the word. For
        // example, changed 0 becomes 1 and changed 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go in constructor order, with the Composer and the adjusted flag word
        // appended.
        BeautyHomeScreenKt.createImageTabContent(isLoading, isShowPremiumStyle, this.imageToImageUrl, textToImageUrl, categories, onImageToImageClick, onTextToImageClick, onCategoryClick, onItemClick, onCreateClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public final boolean isLoading;

    public final boolean isShowPremiumStyle;

    /**
     * Either thumbnail URL may be null, as in HomeContentLambda, when the banner, its buttons or
     * the matching button is missing.
     */
    public final String imageToImageUrl;

    public final String textToImageUrl;

    /**
     * The create-image category list, matching the imageToImageCategory that HomeContentLambda
     * passes in this position.
     */
    public final List categories;

    public final Function0 onImageToImageClick;

    public final Function0 onTextToImageClick;

    public final Function1 onCategoryClick;

    public final Function1 onItemClick;

    public final Function0 onCreateClick;

    /**
     * The flag word as the caller gave it. invoke never changes it, so each re-invocation starts
     * from the same value.
     */
    public final int changed;
}
