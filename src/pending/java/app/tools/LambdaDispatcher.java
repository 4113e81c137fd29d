/*
 * Packs many unrelated two-argument callbacks into one Function2 class and picks the body by an
 * integer fixed at construction. Selectors 0 to 3 pass a boolean and a string to the billing
 * config's tools listener. Selectors 4 and 5 build serializers from a request object and a key
 * list, and 6 to 15 cast their arguments and return a helper's result. Selector 16 and above are
 * Compose content lambdas: each takes a Composer and a changed-flags integer and emits home-screen
 * preview, language-screen preview or icon content. Callers such as ToolsScreenContent create an
 * instance with a chosen selector and hand it to code that later calls invoke.
 */
package app.tools;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R;
import com.velririo.billing.config.VslBillingConfig;
import com.velririo.billing.listener.VslToolsListener;

import app.serialization.LazyValueProvider;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLBuilder;
import io.ktor.http.cio.ConnectionOptions;
import io.ktor.http.cio.HttpParserKt;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;

import ui.home.BeautyHomeScreenKt;
import ui.home.HomeState;
import app.ui.home.HomeTab;
import app.ui.home.PreviewCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

import language.LanguageState;

import app.util.Logger2;

import app.request.ImageRequest2;

import app.serialization3.BottomSheetVisibilityChanged;

import app.serialization2.SerializerHelpersKt;

import app.language.LanguageItem;

import language.LanguageScreenKt;

import app.theme.ColorPalette;

/**
 * Two-argument function whose behaviour is chosen by {@link #selector}.
 */
public final class LambdaDispatcher implements Function2 {
    /**
     * Set once in the constructor and never changed afterwards; any value outside 0 to 28,
     * including negatives, falls to the default branch, which draws the back icon.
     */
    public final int selector;

    public LambdaDispatcher(int selector) {
        this.selector = selector;
    }

    /**
     * Each branch casts both arguments to the types it expects, so arguments of the wrong kind
     * throw ClassCastException. Branches 4 to 15 return a computed value, and branch 5 may return
     * null; every other branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // Unboxing throws NullPointerException when the first argument is null; the string
                // is not checked and is handed to the listener as is.
                boolean flag = ((Boolean) obj).booleanValue();
                String featureName = (String) obj2;
                VslToolsListener toolsListener = VslBillingConfig.INSTANCE.getToolsListener$velririo_billing_release();
                // The listener is optional: when none is registered, the click is dropped silently
                // and Unit is still returned.
                if (toolsListener != null) {
                    toolsListener.onToolClick(flag, featureName);
                }
                return Unit.INSTANCE;
            // Same shape as selector 0, but reports a banner click instead of a tool click.
            case 1:
                boolean flag2 = ((Boolean) obj).booleanValue();
                String featureName2 = (String) obj2;
                VslToolsListener toolsListener2 = VslBillingConfig.INSTANCE.getToolsListener$velririo_billing_release();
                if (toolsListener2 != null) {
                    toolsListener2.onBannerClick(flag2, featureName2);
                }
                return Unit.INSTANCE;
            // Identical to selector 0, so either value routes a tool click the same way.
            case 2:
                boolean flag3 = ((Boolean) obj).booleanValue();
                String featureName3 = (String) obj2;
                VslToolsListener toolsListener3 = VslBillingConfig.INSTANCE.getToolsListener$velririo_billing_release();
                if (toolsListener3 != null) {
                    toolsListener3.onToolClick(flag3, featureName3);
                }
                return Unit.INSTANCE;
            // Identical to selector 1, so either value routes a banner click the same way.
            case 3:
                boolean flag4 = ((Boolean) obj).booleanValue();
                String featureName4 = (String) obj2;
                VslToolsListener toolsListener4 = VslBillingConfig.INSTANCE.getToolsListener$velririo_billing_release();
                if (toolsListener4 != null) {
                    toolsListener4.onBannerClick(flag4, featureName4);
                }
                return Unit.INSTANCE;
            case 4:
                ImageRequest2 generatePolymorphicHash = (ImageRequest2) obj;
                List keys = (List) obj2;
                // Serializers are collected from the keys before building, and the provider wraps
                // the same keys list, so both inputs describe the same keys; this path gives the
                // provider 0 where selector 5 gives it 1.
                ArrayList serializers = Logger2.collectSerializers(BottomSheetVisibilityChanged.DEFAULT, keys, true);
                return Logger2.buildSerializer(generatePolymorphicHash, serializers, new LazyValueProvider(keys, 0));
            case 5:
                ImageRequest2 generatePolymorphicNullableHash = (ImageRequest2) obj;
                List keys2 = (List) obj2;
                ArrayList serializers2 = Logger2.collectSerializers(BottomSheetVisibilityChanged.DEFAULT, keys2, true);
                // buildSerializer can return null here; that null goes straight back to the caller
                // without being wrapped.
                KSerializer serializer = Logger2.buildSerializer(generatePolymorphicNullableHash, serializers2, new LazyValueProvider(keys2, 1));
                // A non-null result is wrapped with nullableSerializer, so the returned serializer
                // also covers null values.
                if (serializer != null) {
                    return SerializerHelpersKt.nullableSerializer(serializer);
                }
                return null;
            case 6:
                // Selectors 6 to 8 only cast both arguments and return the helper's result
                // unchanged; they add no logic of their own.
                HttpRetryModifyRequestContext delay = (HttpRetryModifyRequestContext) obj;
                HttpRequestBuilder requestBuilder = (HttpRequestBuilder) obj2;
                return HttpRequestRetryConfig.g(delay, requestBuilder);
            case 7:
                URLBuilder takeFrom = (URLBuilder) obj;
                URLBuilder it = (URLBuilder) obj2;
                return BuildersKt.b(takeFrom, it);
            case 8:
                URLBuilder fromUnsafe = (URLBuilder) obj;
                URLBuilder tmpUrl = (URLBuilder) obj2;
                return BuildersKt.q(fromUnsafe, tmpUrl);
            case 9:
                // Selectors 9 to 15 all take an Integer as the second argument and return the
                // helper's value unchanged. Depending on the case, the first argument is cast to
                // Pair, Character, CharSequence or HttpMethod.
                return ConnectionOptions.a((Pair) obj, (Integer) obj2);
            case 10:
                return ((ConnectionOptions.Companion) null).b((Character) obj, (Integer) obj2);
            case 11:
                return ((ConnectionOptions.Companion) null).a((Character) obj, (Integer) obj2);
            case 12:
                return HttpParserKt.a((Character) obj, (Integer) obj2);
            case 13:
                return HttpParserKt.b((Character) obj, (Integer) obj2);
            case 14:
                return ((AsciiCharTree.Companion) null).b((CharSequence) obj, (Integer) obj2);
            case 15:
                return CharsKt.a((HttpMethod) obj, (Integer) obj2);
            case 16:
                Composer composer = (Composer) obj;
                // The integer carries the changed flags. shouldExecute receives whether the low
                // two bits differ from 2, plus bit 0. For example, 3 gives (3 & 3) = 3, which
                // differs from 2, so the branch runs; 2 gives 2 with bit 0 clear, which allows a
                // skip.
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Start and end are guarded by the same isTraceInProgress check, so a started
                    // trace event is always closed in the same pass.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1429279049, intValue, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$1429279049.<anonymous> (BeautyHomeScreen.kt:829)");
                    }
                    // Preview state on the create-image tab with the generated category list; the
                    // three flags are false, and the trailing integer is passed through as is.
                    HomeState homeState = new HomeState(HomeTab.CREATE_IMAGE, BeautyHomeScreenKt.createCategories(), false, false, false, 8185);
                    // rememberedValue returns the Empty sentinel only until a value is stored, so
                    // the callback is built on the first run and the same instance is reused on
                    // later recompositions.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new io.ktor.network.sockets.b(26);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered object is cast to Function1 because homeContent takes it as a
                    // one-argument callback.
                    BeautyHomeScreenKt.homeContent(homeState, (Function1) remembered, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When execution is declined, skipToGroupEnd keeps the content emitted by the
                    // previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(22256169, intValue2, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$22256169.<anonymous> (BeautyHomeScreen.kt:850)");
                    }
                    // Same as selector 16, but on the create-video tab and with a different
                    // remembered callback.
                    HomeState homeState2 = new HomeState(HomeTab.CREATE_VIDEO, BeautyHomeScreenKt.createCategories(), false, false, false, 8185);
                    Object remembered2 = composer2.rememberedValue();
                    if (remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new io.ktor.network.sockets.b(25);
                        composer2.updateRememberedValue(remembered2);
                    }
                    BeautyHomeScreenKt.homeContent(homeState2, (Function1) remembered2, composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1226166466, intValue3, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$1226166466.<anonymous> (BeautyHomeScreen.kt:873)");
                    }
                    HomeTab homeTab = HomeTab.HOME;
                    List emptyList = CollectionsKt.emptyList();
                    // Home tab with an empty category list; unlike the other home previews, the
                    // trailing integer is 8184, and the remembered callback is a PreviewCallback.
                    HomeState homeState3 = new HomeState(homeTab, emptyList, false, false, false, 8184);
                    Object remembered3 = composer3.rememberedValue();
                    if (remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new PreviewCallback(0);
                        composer3.updateRememberedValue(remembered3);
                    }
                    BeautyHomeScreenKt.homeContent(homeState3, (Function1) remembered3, composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-502567087, intValue4, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$-502567087.<anonymous> (BeautyHomeScreen.kt:893)");
                    }
                    // Home tab with an empty category list; this preview passes 54 rather than 48
                    // as the last argument to homeContent.
                    HomeState homeState4 = new HomeState(HomeTab.HOME, CollectionsKt.emptyList(), false, false, false, 8185);
                    Object remembered4 = composer4.rememberedValue();
                    if (remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new io.ktor.network.sockets.b(29);
                        composer4.updateRememberedValue(remembered4);
                    }
                    BeautyHomeScreenKt.homeContent(homeState4, (Function1) remembered4, composer4, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1203416108, intValue5, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$-1203416108.<anonymous> (BeautyHomeScreen.kt:917)");
                    }
                    // Home tab with generated categories; selectors 21, 22 and 25 build this same
                    // state and differ only in the remembered callback and the trace label.
                    HomeState homeState5 = new HomeState(HomeTab.HOME, BeautyHomeScreenKt.createCategories(), false, false, false, 8185);
                    Object remembered5 = composer5.rememberedValue();
                    if (remembered5 == Composer.Companion.getEmpty()) {
                        remembered5 = new io.ktor.network.sockets.b(23);
                        composer5.updateRememberedValue(remembered5);
                    }
                    BeautyHomeScreenKt.homeContent(homeState5, (Function1) remembered5, composer5, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-3977565, intValue6, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$-3977565.<anonymous> (BeautyHomeScreen.kt:937)");
                    }
                    HomeState homeState6 = new HomeState(HomeTab.HOME, BeautyHomeScreenKt.createCategories(), false, false, false, 8185);
                    Object remembered6 = composer6.rememberedValue();
                    if (remembered6 == Composer.Companion.getEmpty()) {
                        remembered6 = new io.ktor.network.sockets.b(28);
                        composer6.updateRememberedValue(remembered6);
                    }
                    BeautyHomeScreenKt.homeContent(homeState6, (Function1) remembered6, composer6, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(426065672, intValue7, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$426065672.<anonymous> (BeautyHomeScreen.kt:745)");
                    }
                    HomeState homeState7 = new HomeState(HomeTab.HOME, BeautyHomeScreenKt.createCategories(), false, false, false, 8185);
                    Object remembered7 = composer7.rememberedValue();
                    if (remembered7 == Composer.Companion.getEmpty()) {
                        remembered7 = new io.ktor.network.sockets.b(24);
                        composer7.updateRememberedValue(remembered7);
                    }
                    BeautyHomeScreenKt.homeContent(homeState7, (Function1) remembered7, composer7, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(68521188, intValue8, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$68521188.<anonymous> (BeautyHomeScreen.kt:764)");
                    }
                    // Create-image state as in selector 16, but with PreviewCallback(1) as the
                    // remembered callback.
                    HomeState homeState8 = new HomeState(HomeTab.CREATE_IMAGE, BeautyHomeScreenKt.createCategories(), false, false, false, 8185);
                    Object remembered8 = composer8.rememberedValue();
                    if (remembered8 == Composer.Companion.getEmpty()) {
                        remembered8 = new PreviewCallback(1);
                        composer8.updateRememberedValue(remembered8);
                    }
                    BeautyHomeScreenKt.homeContent(homeState8, (Function1) remembered8, composer8, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1223792636, intValue9, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$-1223792636.<anonymous> (BeautyHomeScreen.kt:783)");
                    }
                    // Create-video state as in selector 17, with a different remembered callback.
                    HomeState homeState9 = new HomeState(HomeTab.CREATE_VIDEO, BeautyHomeScreenKt.createCategories(), false, false, false, 8185);
                    Object remembered9 = composer9.rememberedValue();
                    if (remembered9 == Composer.Companion.getEmpty()) {
                        remembered9 = new io.ktor.network.sockets.b(22);
                        composer9.updateRememberedValue(remembered9);
                    }
                    BeautyHomeScreenKt.homeContent(homeState9, (Function1) remembered9, composer9, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-821427132, intValue10, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.home.ComposableSingletons$BeautyHomeScreenKt.lambda$-821427132.<anonymous> (BeautyHomeScreen.kt:808)");
                    }
                    HomeState homeState10 = new HomeState(HomeTab.HOME, BeautyHomeScreenKt.createCategories(), false, false, false, 8185);
                    Object remembered10 = composer10.rememberedValue();
                    if (remembered10 == Composer.Companion.getEmpty()) {
                        remembered10 = new io.ktor.network.sockets.b(27);
                        composer10.updateRememberedValue(remembered10);
                    }
                    BeautyHomeScreenKt.homeContent(homeState10, (Function1) remembered10, composer10, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(137774580, intValue11, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.language.ComposableSingletons$BeautyLanguageScreenKt.lambda$137774580.<anonymous> (BeautyLanguageScreen.kt:93)");
                    }
                    // A two-entry list, each entry pairing a language code with a name string and
                    // a flag drawable; the selected code "fr" passed to the state below matches
                    // the first entry.
                    List languages = CollectionsKt.listOf(new LanguageItem[]{new LanguageItem("fr", R.string.language_french, R.drawable.img_flag_fr), new LanguageItem("en", R.string.language_english, R.drawable.img_flag_en)});
                    LanguageState languageState = new LanguageState(languages, "fr");
                    Object remembered11 = composer11.rememberedValue();
                    if (remembered11 == Composer.Companion.getEmpty()) {
                        remembered11 = new PreviewCallback(11);
                        composer11.updateRememberedValue(remembered11);
                    }
                    // null is passed as the third argument, and the remembered callback receives
                    // the screen's one-argument events.
                    LanguageScreenKt.LanguageScreenContent(languageState, (Function1) remembered11, null, composer11, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-536255594, intValue12, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.language.component.ComposableSingletons$BeautyLanguageHeaderKt.lambda$-536255594.<anonymous> (BeautyLanguageHeader.kt:44)");
                    }
                    // Draws the tick drawable tinted with a palette colour; "Apply" is the content
                    // description exposed to accessibility services.
                    IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_tick, composer12, 0), "Apply", null, ColorPalette.paletteColor25, composer12, Painter.$stable | 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(580974252, intValue13, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.library.components.ComposableSingletons$BeautyFolderSheetKt.lambda$580974252.<anonymous> (BeautyFolderSheet.kt:126)");
                    }
                    // Same icon pattern as selector 27, using the close drawable, the "Close"
                    // description and another palette colour.
                    IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_close_bottom_sheet, composer13, 0), "Close", null, ColorPalette.paletteColor97, composer13, Painter.$stable | 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached for selector 29 and for any other value no case matches.
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1862195035, intValue14, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.library.components.ComposableSingletons$BeautyMediaPickerTopBarKt.lambda$-1862195035.<anonymous> (BeautyMediaPickerTopBar.kt:69)");
                    }
                    // Same icon pattern, using the back drawable, the "Back" description and its
                    // own palette colour.
                    IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_back, composer14, 0), "Back", null, ColorPalette.paletteColor20, composer14, Painter.$stable | 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
