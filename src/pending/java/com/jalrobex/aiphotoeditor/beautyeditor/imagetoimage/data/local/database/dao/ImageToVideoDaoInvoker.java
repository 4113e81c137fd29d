/*
 * A Function1 that inserts a captured list into the image-to-video tables within the transaction
 * passed when it is invoked.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao;

import app.db.Transaction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ImageToVideoDaoInvoker implements Function1 {
    public final ImageToVideoDao_Impl daoImpl;
    public final List entries;
    public final int type;

    public ImageToVideoDaoInvoker(ImageToVideoDao_Impl imageToVideoDao_Impl, List list, int i) {
        this.type = i;
        this.daoImpl = imageToVideoDao_Impl;
        this.entries = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Type 0 inserts categories and any other value inserts video styles; obj must be a
        // Transaction, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                return ImageToVideoDao_Impl.insertCategoriesTx(this.daoImpl, this.entries, (Transaction) obj);
            default:
                return ImageToVideoDao_Impl.insertVideoStylesTx(this.daoImpl, this.entries, (Transaction) obj);
        }
    }
}
