/*
 * Produces item keys for paged lists: kind 0 keys a folder by its bucket id, and any other kind
 * keys an image by its id joined with its index.
 */
package app.ui.library;

import androidx.paging.compose.LazyPagingItems;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.LocalImage;

import kotlin.jvm.functions.Function1;

public final class PagingKeyMapper implements Function1 {
    public final int kind;
    public final LazyPagingItems items;

    public PagingKeyMapper(LazyPagingItems lazyPagingItems, int i) {
        this.kind = i;
        this.items = lazyPagingItems;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Integer index = (Integer) obj;
        switch (i) {
            case 0:
                int intValue = index.intValue();
                ImageFolder imageFolder = (ImageFolder) this.items.get(intValue);
                if (imageFolder != null) {
                    return Long.valueOf(imageFolder.getBucketId());
                }
                // A folder that is not loaded yet falls back to its Integer index, so loaded and
                // unloaded slots get keys of different types.
                return index;
            default:
                int intValue2 = index.intValue();
                // peek reads the item without triggering a page load. The index suffix keeps keys
                // distinct: id 42 at index 3 gives "42_3", and an unloaded slot at 3 gives
                // "null_3".
                LocalImage localImage = (LocalImage) this.items.peek(intValue2);
                return String.valueOf(localImage != null ? Long.valueOf(localImage.getId()) : null) + "_" + intValue2;
        }
    }
}
