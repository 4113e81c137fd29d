/*
 * Adapts a view click into a static call on PurchaseDevBottomSheet, passing the stored sheet and
 * the clicked view; mode 0 goes to onPrimaryClick and every other value to onSecondaryClick.
 */
package com.velririo.ads.billing;

import android.view.View;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final PurchaseDevBottomSheet sheet;
    // Selects which PurchaseDevBottomSheet handler this instance forwards to.
    public final int mode;

    public BottomSheetClickListener(PurchaseDevBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                PurchaseDevBottomSheet.onPrimaryClick(sheet, view);
                break;
            default:
                PurchaseDevBottomSheet.onSecondaryClick(sheet, view);
                break;
        }

    }
}
