/*
 * Forwards every view click to the static AppPurchase.onPurchaseButtonClick, keeping no state.
 */
package com.velririo.ads.billing;

import android.view.View;

public final class PurchaseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppPurchase.onPurchaseButtonClick(v);
    }
}
