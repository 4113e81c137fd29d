/*
 * Builds a bottom sheet in code with the product id as its title and two buttons, whose clicks go
 * through BottomSheetClickListener tagged 0 and 1. The static click handlers get the sheet passed
 * in and read the activity and item it stored. On a primary click a subscription item goes to
 * subscribe and any other type to purchase, both on the shared AppPurchase instance, and the sheet
 * is then dismissed.
 */
package com.velririo.ads.billing;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Developer sheet for one product: the primary button starts the store's real purchase flow for
 * it, the secondary one closes the sheet. It never changes the purchase state itself.
 */
public class PurchaseDevBottomSheet extends BottomSheetDialog {
    /**
     * Kept because the purchase calls take the Activity, not the dialog.
     */
    private final Activity activity;
    private final PurchaseItem item;

    public PurchaseDevBottomSheet(Activity activity, PurchaseItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels: at a density of 2.0 the padding is 32 px on each side.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText(item.getItemId());
        root.addView(title);
        Button primary = new Button(activity);
        primary.setText("Buy");
        primary.setOnClickListener(new BottomSheetClickListener(this, 0));
        root.addView(primary);
        Button secondary = new Button(activity);
        secondary.setText("Cancel");
        secondary.setOnClickListener(new BottomSheetClickListener(this, 1));
        root.addView(secondary);
        setContentView(root);
    }

    public static void onPrimaryClick(PurchaseDevBottomSheet sheet, View view) {
        if (sheet.item.getType() == AppPurchase.TYPE_IAP.SUBSCRIPTION) {
            AppPurchase.getInstance().subscribe(sheet.activity, sheet.item.getItemId());
        } else {
            AppPurchase.getInstance().purchase(sheet.activity, sheet.item.getItemId());
        }
        sheet.dismiss();
    }

    public static void onSecondaryClick(PurchaseDevBottomSheet sheet, View view) {
        sheet.dismiss();
    }
}
