/*
 * Draws one cell of a lazy grid backed by paged data: kind 0 draws a folder through folderItem,
 * and any other kind draws an image through imageItem. For each index it reads the item, compares
 * it with selection to get the selected state, and passes a remembered ActionDispatcher built from
 * onItemClick and that item. Positions not loaded yet emit an empty group.
 */
package app.ui.library;

import android.net.Uri;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.compose.LazyPagingItems;

import app.dispatch3.ActionDispatcher;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.LocalImage;

import functions.LazyItemContent;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LibraryGridItemContent implements LazyItemContent {

    /**
     * If a different instance is passed in, each cell rebuilds its remembered click action.
     */
    public final Function1 onItemClick;

    public final LazyPagingItems items;

    // The selected folder (kind 0) or the set of selected image ids (other kinds).
    public final Object selection;
    public final int kind;

    public LibraryGridItemContent(LazyPagingItems lazyPagingItems, Function1 function1, int i, Object obj) {
        this.kind = i;
        this.items = lazyPagingItems;
        this.selection = obj;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
        // Arguments arrive as the grid scope, the cell index, the composer and the flag bits, in
        // that order.
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Integer) obj4).intValue();
        switch (i) {
            case 0:
                // Bits 16 and 32 describe the index. When neither is set, the composer is asked:
                // 32 marks a changed index and 16 an unchanged one.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(intValue) ? 32 : 16;
                }
                // Of bits 1, 16 and 128, shouldExecute gets false only when 16 and 128 are set and
                // 1 is clear. For example, flags 128 with an unchanged index become 144. A false
                // answer skips the whole cell.
                if (!composer.shouldExecute((intValue2 & 145) != 144, intValue2 & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Tracing starts only after the skip check, so the early return needs no matching
                // traceEventEnd.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(822262735, intValue2, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.library.components.FolderBottomSheetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BeautyFolderSheet.kt:89)");
                }
                // get yields null for a position not loaded yet. That case emits an empty group
                // under its own key, so the loaded and unloaded branches never share slot
                // contents.
                ImageFolder imageFolder = (ImageFolder) ((LazyPagingItems) this.items).get(intValue);
                if (imageFolder == null) {
                    composer.startReplaceGroup(1830704199);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1830704200);
                    String name = imageFolder.getName();
                    int imageCount = imageFolder.getImageCount();
                    Uri uri = imageFolder.getCoverImage().getUri();
                    ImageFolder selectedFolder = (ImageFolder) this.selection;
                    // A null selection highlights no folder. Folders match by bucket id, not by
                    // object identity.
                    boolean z = selectedFolder != null && selectedFolder.getBucketId() == imageFolder.getBucketId();
                    // The click action is rebuilt only when onItemClick or this folder differs
                    // from the last pass, or when nothing is remembered yet. Otherwise folderItem
                    // receives the same instance again.
                    boolean changed = composer.changed(this.onItemClick) | composer.changed(imageFolder);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionDispatcher(14, this.onItemClick, imageFolder);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    FolderItemKt.folderItem(name, imageCount, uri, z, (Function0) rememberedValue, null, composer, 0);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(intValue) ? 32 : 16;
                }
                if (!composer.shouldExecute((intValue2 & 145) != 144, intValue2 & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-945671204, intValue2, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.feature.library.components.ImageGrid.<anonymous>.<anonymous>.<anonymous> (BeautyImageGrid.kt:64)");
                }
                LocalImage localImage = (LocalImage) ((LazyPagingItems) this.items).get(intValue);
                if (localImage != null) {
                    composer.startReplaceGroup(-1800249069);
                    // For non-zero kinds, selection must be a Set of Long ids. For example, id 42
                    // with selection {42, 7} marks the image as selected.
                    boolean contains = ((Set) this.selection).contains(Long.valueOf(localImage.getId()));
                    boolean changed2 = composer.changed(this.onItemClick) | composer.changed(localImage);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ActionDispatcher(15, this.onItemClick, localImage);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ImageItemKt.imageItem(localImage, contains, (Function0) rememberedValue2, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1800015546);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
