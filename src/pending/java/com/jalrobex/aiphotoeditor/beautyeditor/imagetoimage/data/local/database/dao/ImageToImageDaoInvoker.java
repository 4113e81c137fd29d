/*
 * A Function1 that inserts a captured list into the image-to-image tables within the transaction
 * passed when it is invoked.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao;

import app.db.Transaction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ImageToImageDaoInvoker implements Function1 {
    public final ImageToImageDao_Impl daoImpl;
    public final List entries;
    public final int type;

    public ImageToImageDaoInvoker(ImageToImageDao_Impl imageToImageDao_Impl, List list, int i) {
        this.type = i;
        this.daoImpl = imageToImageDao_Impl;
        this.entries = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Type 0 inserts categories and any other value inserts styles; obj must be a Transaction,
        // or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                return ImageToImageDao_Impl.insertCategoriesTx(this.daoImpl, this.entries, (Transaction) obj);
            default:
                return ImageToImageDao_Impl.insertStylesTx(this.daoImpl, this.entries, (Transaction) obj);
        }
    }
}
