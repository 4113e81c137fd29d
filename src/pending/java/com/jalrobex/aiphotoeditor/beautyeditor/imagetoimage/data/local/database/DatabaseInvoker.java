/*
 * A Function0 that defers getting one of the database's DAOs until it is invoked, keeping the
 * database and a selector.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database;

import kotlin.jvm.functions.Function0;

public final class DatabaseInvoker implements Function0 {
    public final AiPhotoVideoDatabase_Impl database;
    public final int type;

    public DatabaseInvoker(AiPhotoVideoDatabase_Impl aiPhotoVideoDatabase_Impl, int i) {
        this.type = i;
        this.database = aiPhotoVideoDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: 0 gives the image-to-image DAO, 1 image-to-video, 2 text-to-image style; any
        // other value, even an unknown one, gives the thumbnail banner DAO.
        switch (type) {
            case 0:
                return AiPhotoVideoDatabase_Impl.getImageToImageDao(this.database);
            case 1:
                return AiPhotoVideoDatabase_Impl.getImageToVideoDao(this.database);
            case 2:
                return AiPhotoVideoDatabase_Impl.getTextToImageStyleDao(this.database);
            default:
                return AiPhotoVideoDatabase_Impl.getThumbnailBannerDao(this.database);
        }
    }
}
