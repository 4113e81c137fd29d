/*
 * Composable item bodies for the home screen, chosen by kind. Kind 0 draws one pager page. It maps
 * the page index to a HomeTab and draws the home, create-image or create-video tab from HomeState,
 * building each click callback from onEvent and keeping it in the composer's remembered slots. Any
 * other kind draws one carousel card from a list of CarouselItem, and marks it selected when its
 * index equals the value of a captured State. Both bodies wrap their work in trace events, which
 * run only while tracing is on.
 */
package ui.home;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.carousel.CarouselItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailBanner;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailBannerButtons;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ThumbnailButton;

import feature.home.components.BeautyFeatureCardKt;
import feature.home.components.CardType;
import feature.home.components.CarouselItem;

import functions.LazyItemContent;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ads.preload.ClickLambda;

public final class HomeContentLambda implements LazyItemContent {
    /**
     * Selects the body that invoke runs: 0 is the pager page, and every other value is the
     * carousel card.
     */
    public final int kind;
    /**
     * A HomeState for kind 0; otherwise the List of CarouselItem.
     */
    public final Object state;
    /**
     * The onEvent Function1 for kind 0; otherwise a State holding the selected index.
     */
    public final Object captured;

    /**
     * Arguments are stored untyped and cast only in invoke. A value of the wrong type for its kind
     * therefore fails there with ClassCastException, not at construction.
     */
    public HomeContentLambda(int kind, Object param1, Object param2) {
        this.kind = kind;

        this.state = param1;
        this.captured = param2;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3, Object param4) {
        switch (this.kind) {
            case 0: {
                HomeState state = (HomeState) this.state;
                Function1 onEvent = (Function1) this.captured;

                PagerScope pagerScope = (PagerScope) param1;
                int page = ((Integer) param2).intValue();
                Composer composer = (Composer) param3;
                int changed = ((Integer) param4).intValue();
                // getClass() only checks that the pager scope is not null; this branch does not
                // otherwise use the scope.
                pagerScope.getClass();
                // The trace starts only while a trace is being recorded; its end call comes after
                // the tab switch.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(747228641, changed, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.HomeContent.<anonymous>.<anonymous>.<anonymous> (BeautyHomeScreen.kt:387)");
                }
                // HomeTab.entries lists constants in declaration order, so the ordinal always
                // equals page; for example, page 1 reaches case 1. A page outside the entries list
                // throws IndexOutOfBoundsException from get.
                switch (((HomeTab) HomeTab.entries.get(page)).ordinal()) {
                    case 0:
                        // Each tab has its own replace-group key, so switching pages swaps whole
                        // groups instead of mixing one tab's remembered slots with another's.
                        // Every start is closed by endReplaceGroup before the break.
                        composer.startReplaceGroup(-126913216);
                        boolean isShowPremiumStyle = state.isShowPremiumStyle;
                        boolean shouldShowNetWorkDialog = state.shouldShowNetWorkDialog;
                        boolean isLoading = state.isLoading;
                        List categories = state.categories;
                        ThumbnailBanner thumbnailBanner = state.thumbnailBanner;
                        // A new callback is built and stored when onEvent changed or the slot is
                        // still empty on first composition; otherwise the remembered one is
                        // reused, so callbacks keep their identity across recompositions.
                        // rememberedValue reads slots in call order, so these blocks must keep
                        // their order and count.
                        boolean changed2 = composer.changed(onEvent);
                        Object o = composer.rememberedValue();
                        Object object;
                        if (changed2 || ((o == Composer.Companion.getEmpty()))) {
                            // Each callback pairs onEvent with an integer code; this tab uses
                            // ClickLambda codes 17, 21, 22 and 23.
                            object = new ClickLambda(onEvent, 17);
                            composer.updateRememberedValue(object);
                        } else {
                            object = o;
                        }
                        Function0 function0 = (Function0) object;
                        boolean changed3 = composer.changed(onEvent);
                        Object o2 = composer.rememberedValue();
                        Object object3;
                        if (changed3 || ((o2 == Composer.Companion.getEmpty()))) {
                            object3 = new ClickLambda(onEvent, 21);
                            composer.updateRememberedValue(object3);
                        } else {
                            object3 = o2;
                        }
                        Function0 function02 = (Function0) object3;
                        boolean changed4 = composer.changed(onEvent);
                        Object o3 = composer.rememberedValue();
                        // The same remember step, written by reassigning o3 in place; when reused,
                        // o3 already holds the remembered callback.
                        if (changed4 || ((o3 == Composer.Companion.getEmpty()))) {
                            o3 = new ClickLambda(onEvent, 22);
                            composer.updateRememberedValue(o3);
                        }
                        boolean changed5 = composer.changed(onEvent);
                        Object o4 = composer.rememberedValue();
                        Object object5;
                        if (changed5 || ((o4 == Composer.Companion.getEmpty()))) {
                            // The next two callbacks are cast to Function2, taking two arguments,
                            // and use codes 2 and 3.
                            object5 = new com.elrino.rates.b(onEvent, 2);
                            composer.updateRememberedValue(object5);
                        } else {
                            object5 = o4;
                        }
                        Function2 onTemplateClick = (Function2) object5;
                        boolean changed6 = composer.changed(onEvent);
                        Object o5 = composer.rememberedValue();
                        Object object8;
                        if (changed6 || ((o5 == Composer.Companion.getEmpty()))) {
                            object8 = new com.elrino.rates.b(onEvent, 3);
                            composer.updateRememberedValue(object8);
                        } else {
                            object8 = o5;
                        }
                        Function2 onStyleClick = (Function2) object8;
                        boolean changed7 = composer.changed(onEvent);
                        Object o6 = composer.rememberedValue();
                        Object object10;
                        if (changed7 || ((o6 == Composer.Companion.getEmpty()))) {
                            object10 = new ClickLambda(onEvent, 23);
                            composer.updateRememberedValue(object10);
                        } else {
                            object10 = o6;
                        }
                        // Using homeTabContent's parameter order as seen in BannerSectionLambda,
                        // code 17 becomes onPremiumClick, 21 onDismissNetworkDialog, 22
                        // onRetryClick, 2 onTemplateClick, 3 onStyleClick and 23 onSeeAllClick.
                        // Both flag words are 0, so no changed bits are passed on.
                        BeautyHomeScreenKt.homeTabContent(shouldShowNetWorkDialog, isLoading, isShowPremiumStyle, categories, thumbnailBanner, function0, function02, (Function0) o3, onTemplateClick, onStyleClick, (Function0) object10, composer, 0, 0);
                        composer.endReplaceGroup();
                        break;
                    case 1:
                        composer.startReplaceGroup(-125407019);
                        ThumbnailBanner thumbnailBanner2 = state.thumbnailBanner;
                        ThumbnailBannerButtons buttons;
                        ThumbnailButton imageToImageButton;
                        // The lookup walks banner, buttons and button, and yields null as soon as
                        // any link is null. For example, a banner whose getButtons() returns null
                        // gives a null URL.
                        String imageToImageUrl = thumbnailBanner2 != null && (buttons = thumbnailBanner2.getButtons()) != null && (imageToImageButton = buttons.getImageToImage()) != null ? imageToImageButton.getThumbnailUrl() : null;
                        ThumbnailBanner thumbnailBanner4 = state.thumbnailBanner;
                        ThumbnailBannerButtons buttons2;
                        ThumbnailButton textToImageButton;
                        String textToImageUrl = thumbnailBanner4 != null && (buttons2 = thumbnailBanner4.getButtons()) != null && (textToImageButton = buttons2.getTextToImage()) != null ? textToImageButton.getThumbnailUrl() : null;
                        boolean isShowPremiumStyle2 = state.isShowPremiumStyle;
                        boolean isLoading2 = state.isLoading;
                        // This tab lists imageToImageCategory, not the categories list that the
                        // home tab uses.
                        List imageToImageCategory = state.imageToImageCategory;
                        boolean changed8 = composer.changed(onEvent);
                        Object o7 = composer.rememberedValue();
                        Object imageToImage;
                        if (changed8 || ((o7 == Composer.Companion.getEmpty()))) {
                            imageToImage = new ClickLambda(onEvent, 24);
                            composer.updateRememberedValue(imageToImage);
                        } else {
                            imageToImage = o7;
                        }
                        Function0 function03 = (Function0) imageToImage;
                        boolean changed9 = composer.changed(onEvent);
                        Object textToImage = composer.rememberedValue();
                        // The same in-place form of the remember step used for o3 above.
                        if (changed9 || ((textToImage == Composer.Companion.getEmpty()))) {
                            textToImage = new ClickLambda(onEvent, 25);
                            composer.updateRememberedValue(textToImage);
                        }
                        Function0 function04 = (Function0) textToImage;
                        boolean changed10 = composer.changed(onEvent);
                        Object o8 = composer.rememberedValue();
                        Object object13;
                        if (changed10 || ((o8 == Composer.Companion.getEmpty()))) {
                            // Function1 callbacks built from onEvent with codes 15 and 16.
                            object13 = new androidx.compose.runtime.snapshots.b(onEvent, 15);
                            composer.updateRememberedValue(object13);
                        } else {
                            object13 = o8;
                        }
                        Function1 function12 = (Function1) object13;
                        boolean changed11 = composer.changed(onEvent);
                        Object o9 = composer.rememberedValue();
                        Object object15;
                        if (changed11 || ((o9 == Composer.Companion.getEmpty()))) {
                            object15 = new androidx.compose.runtime.snapshots.b(onEvent, 16);
                            composer.updateRememberedValue(object15);
                        } else {
                            object15 = o9;
                        }
                        Function1 function13 = (Function1) object15;
                        boolean changed12 = composer.changed(onEvent);
                        Object o10 = composer.rememberedValue();
                        Object object16;
                        if (changed12 || ((o10 == Composer.Companion.getEmpty()))) {
                            object16 = new ClickLambda(onEvent, 18);
                            composer.updateRememberedValue(object16);
                        } else {
                            object16 = o10;
                        }
                        Function0 function05 = (Function0) object16;
                        // Using the parameter order of TabsSectionLambda, code 24 becomes
                        // onImageToImageClick, 25 onTextToImageClick, 15 onCategoryClick, 16
                        // onItemClick and 18 onCreateClick; the changed word is 0.
                        BeautyHomeScreenKt.createImageTabContent(isLoading2, isShowPremiumStyle2, imageToImageUrl, textToImageUrl, imageToImageCategory, function03, function04, function12, function13, function05, composer, 0);
                        composer.endReplaceGroup();
                        break;
                    case 2:
                        composer.startReplaceGroup(-123924289);
                        boolean isShowPremiumStyle3 = state.isShowPremiumStyle;
                        boolean shouldShowNetWorkDialog2 = state.shouldShowNetWorkDialog;
                        ThumbnailBanner thumbnailBanner5 = state.thumbnailBanner;
                        ThumbnailBannerButtons buttons3;
                        ThumbnailButton imageToVideoButton;
                        // Only the image-to-video thumbnail is looked up here; it is null under
                        // the same conditions as the lookups above.
                        String imageToVideoUrl = thumbnailBanner5 != null && (buttons3 = thumbnailBanner5.getButtons()) != null && (imageToVideoButton = buttons3.getImageToVideo()) != null ? imageToVideoButton.getThumbnailUrl() : null;
                        boolean isLoading3 = state.isLoading;
                        List imageToVideoCategory = state.imageToVideoCategory;
                        boolean changed14 = composer.changed(onEvent);
                        Object onItemSelect = composer.rememberedValue();
                        // object20 starts as the remembered value and is replaced only when a new
                        // callback is built.
                        Object object20 = onItemSelect;
                        if (changed14 || ((onItemSelect == Composer.Companion.getEmpty()))) {
                            object20 = new ClickLambda(onEvent, 19);
                            composer.updateRememberedValue(object20);
                        }
                        Function0 function06 = (Function0) object20;
                        boolean changed15 = composer.changed(onEvent);
                        Object onDismiss = composer.rememberedValue();
                        Object object21;
                        if (changed15 || ((onDismiss == Composer.Companion.getEmpty()))) {
                            object21 = new androidx.compose.runtime.snapshots.b(onEvent, 13);
                            composer.updateRememberedValue(object21);
                        } else {
                            object21 = onDismiss;
                        }
                        Function1 function14 = (Function1) object21;
                        boolean changed16 = composer.changed(onEvent);
                        Object onRetry = composer.rememberedValue();
                        Object object22;
                        if (changed16 || ((onRetry == Composer.Companion.getEmpty()))) {
                            object22 = new androidx.compose.runtime.snapshots.b(onEvent, 14);
                            composer.updateRememberedValue(object22);
                        } else {
                            object22 = onRetry;
                        }
                        Function1 function15 = (Function1) object22;
                        boolean changed17 = composer.changed(onEvent);
                        Object o13 = composer.rememberedValue();
                        Object object18;
                        if (changed17 || ((o13 == Composer.Companion.getEmpty()))) {
                            object18 = new ClickLambda(onEvent, 20);
                            composer.updateRememberedValue(object18);
                        } else {
                            object18 = o13;
                        }
                        Function0 function07 = (Function0) object18;
                        // After the category list, this passes codes 19, 13, 14 and 20 in that
                        // order, with a changed word of 0.
                        BeautyHomeScreenKt.createVideoTabContent(shouldShowNetWorkDialog2, isLoading3, isShowPremiumStyle3, imageToVideoUrl, imageToVideoCategory, function06, function14, function15, function07, composer, 0);
                        composer.endReplaceGroup();
                        break;
                    default:
                        // Reached only when HomeTab has more than three constants and page is 3 or
                        // higher. It records an empty group, makes the call below, and returns
                        // null instead of Unit without reaching traceEventEnd.
                        composer.startReplaceGroup(827190849);
                        composer.endReplaceGroup();
                        androidx.media3.exoplayer.source.chunk.a.t();
                        return null;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            default: {
                // Carousel body: the item list and the selected-index State come from the
                // constructor arguments.
                List items = (List) this.state;
                State selectedIndex = (State) this.captured;

                CarouselItemScope carouselItemScope = (CarouselItemScope) param1;
                int index = ((Integer) param2).intValue();
                Composer composer2 = (Composer) param3;
                int cardChanged = ((Integer) param4).intValue();
                carouselItemScope.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2073941247, cardChanged, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.components.FeatureCardsCarousel.<anonymous>.<anonymous> (BeautyFeatureCard.kt:401)");
                }
                // getOrNull gives null for an index outside the list, so such an index draws
                // nothing and only closes the trace.
                CarouselItem item = (CarouselItem) CollectionsKt.getOrNull(items, index);
                if (item != null) {
                    CardType type = item.type;
                    String thumbnailUrl = item.thumbnailUrl;
                    // Reading the State during composition ties this card to it, so a change of
                    // selected index recomposes the card. For example, a value of 2 marks only the
                    // card at index 2 as selected.
                    int currentPage = ((Number) selectedIndex.getValue()).intValue();
                    boolean isSelected = currentPage == index;
                    // Clips the card to a 16 dp rounded-corner shape. The flag expression moves
                    // bits 1 to 3 of cardChanged into bits 7 to 9 and sets bits 1 and 2. For
                    // example, cardChanged 6 gives 384 & 0x380 = 384, then 384 | 6 = 390.
                    BeautyFeatureCardKt.featureCarouselCard(type, thumbnailUrl, carouselItemScope.maskClip(Modifier.Companion, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16)), composer2, cardChanged << 6 & 0x380 | 6), isSelected, item.onClick, composer2, 0);
                    // The trace ends on both returns, matching the start above.
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
