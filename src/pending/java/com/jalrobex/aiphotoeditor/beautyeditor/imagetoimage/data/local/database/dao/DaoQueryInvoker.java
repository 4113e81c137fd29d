/*
 * A Function1 that runs a category style query inside the transaction it receives at call time.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao;

import app.db.Transaction;

import kotlin.jvm.functions.Function1;

public final class DaoQueryInvoker implements Function1 {
    public final String value;
    public final int type;

    public DaoQueryInvoker(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Type 0 queries video styles and every other value queries image styles, with value as
        // the category.
        switch (this.type) {
            case 0:
                return ImageToVideoDao_Impl.getVideoStylesByCategoryQuery(this.value, (Transaction) obj);
            default:
                return ImageToImageDao_Impl.getStylesByCategoryQuery(this.value, (Transaction) obj);
        }
    }
}
