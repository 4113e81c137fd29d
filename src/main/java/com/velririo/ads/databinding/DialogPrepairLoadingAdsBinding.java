/*
 * Binds the dialog_prepair_loading_ads layout, a RelativeLayout holding a TextView and a
 * SpinKitView, to typed fields. inflate builds the tree and bind locates both children by id. The
 * binding exists only when both are present with the expected classes.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.velririo.ads.R;
import com.velririo.ads.widget.spinkit.SpinKitView;

import androidx.viewbinding.ViewBinding;

public final class DialogPrepairLoadingAdsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView loadingDialogTv;

    @NonNull
    public final SpinKitView spinKit;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPrepairLoadingAdsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching, when requested, happens through addView after inflation, so viewGroup must then
     * be non-null.
     */
    @NonNull
    public static DialogPrepairLoadingAdsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_prepair_loading_ads, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * loading_dialog_tv is checked first and spin_kit second. If the text view is missing,
     * spin_kit is never looked up, and the exception names loading_dialog_tv.
     */
    @NonNull
    public static DialogPrepairLoadingAdsBinding bind(@NonNull View view) {
        int id = R.id.loading_dialog_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.spin_kit;
            SpinKitView spinKitView = (SpinKitView) ViewBindings.findChildViewById(view, id);
            if (spinKitView != null) {
                // The root must be a RelativeLayout, or the cast throws ClassCastException.
                return new DialogPrepairLoadingAdsBinding((RelativeLayout) view, textView, spinKitView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private DialogPrepairLoadingAdsBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull SpinKitView spinKitView) {
        this.rootView = relativeLayout;
        this.loadingDialogTv = textView;
        this.spinKit = spinKitView;
    }
}
