/*
 * Restartable composition callback that re-runs one of six composables with saved arguments: a
 * modifier, a title string, a click callback and a flag word. The variant set at construction
 * picks the target. The three constructors differ only in parameter order, and the one without a
 * variant argument fixes it at 0. invoke forwards the composer it receives and passes the saved
 * arguments in the same order to every target.
 */
package app.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.detail.DetailTopBarKt;
import app.beauty.components.BeautyUploadArea;
import feature.home.components.BeautyFeatureCardKt;
import feature.home.components.BeautyStyleCategorySectionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2<Composer, Integer, Unit> {
    // Selects which composable is recomposed.
    public final int variant;
    public final Modifier $this_with;
    public final String $sectionTitle;
    public final Function0<Unit> $onSettingsClick;
    /**
     * Flag word saved with the other arguments; invoke sets its low bit before passing it on.
     */
    public final int $$changed1;

    public ComposableWrapper(String $sectionTitle, Modifier $this_with, Function0<Unit> $onSettingsClick, int $$changed1, int variant) {
        this.variant = variant;
        this.$sectionTitle = $sectionTitle;
        this.$this_with = $this_with;
        this.$onSettingsClick = $onSettingsClick;
        this.$$changed1 = $$changed1;
    }

    /**
     * Same as the first constructor with the modifier and callback positions swapped; the stored
     * fields end up identical.
     */
    public ComposableWrapper(String $sectionTitle, Function0<Unit> $onSettingsClick, Modifier $this_with, int $$changed1, int variant) {
        this.variant = variant;
        this.$sectionTitle = $sectionTitle;
        this.$onSettingsClick = $onSettingsClick;
        this.$this_with = $this_with;
        this.$$changed1 = $$changed1;
    }

    /**
     * Builds a wrapper that can only reach LoadingComponent, since variant is fixed at 0.
     */
    public ComposableWrapper(Modifier $this_with, String $sectionTitle, Function0<Unit> $onSettingsClick, int $$changed1) {
        this.variant = 0;
        this.$this_with = $this_with;
        this.$sectionTitle = $sectionTitle;
        this.$onSettingsClick = $onSettingsClick;
        this.$$changed1 = $$changed1;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $force) {
        // Each branch passes updateChangedFlags($$changed1 | 1) first, so a saved word of 6 goes
        // in as 7 and one of 7 stays 7 before conversion; the composer follows, then the modifier,
        // title and callback.
        switch (this.variant) {
            case 0:
                BeautyLoading.LoadingComponent(RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), $composer, this.$this_with, this.$sectionTitle, this.$onSettingsClick);
                return Unit.INSTANCE;
            case 1:
                DetailTopBarKt.DetailTopBar(RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), $composer, this.$this_with, this.$sectionTitle, this.$onSettingsClick);
                return Unit.INSTANCE;
            case 2:
                BeautyFeatureCardKt.createVideoCard(RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), $composer, this.$this_with, this.$sectionTitle, this.$onSettingsClick);
                return Unit.INSTANCE;
            case 3:
                BeautyStyleCategorySectionKt.categoryHeader(RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), $composer, this.$this_with, this.$sectionTitle, this.$onSettingsClick);
                return Unit.INSTANCE;
            case 4:
                BeautyUploadArea.SelectedImageContent(RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), $composer, this.$this_with, this.$sectionTitle, this.$onSettingsClick);
                return Unit.INSTANCE;
            // Any variant other than 0 to 4, including negative ones, falls through to the empty
            // upload content.
            default:
                BeautyUploadArea.EmptyUploadContent(RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), $composer, this.$this_with, this.$sectionTitle, this.$onSettingsClick);
                return Unit.INSTANCE;
        }
    }
}
