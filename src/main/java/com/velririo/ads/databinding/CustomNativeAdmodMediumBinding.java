/*
 * Binds the custom_native_admod_medium layout, rooted at a NativeAdView, to typed final fields for
 * seven of its child views. The inflate overloads inflate the layout and hand the result to bind,
 * which looks each child up by id in a fixed order and returns a binding only if all seven are
 * present. This layout has no rating views, unlike the medium2 and rate variants.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class CustomNativeAdmodMediumBinding implements ViewBinding {
    @NonNull
    public final TextView adAdvertiser;
    @NonNull
    public final ImageView adAppIcon;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final Button adCallToAction;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * Root passed to bind; only getRoot exposes it, typed as NativeAdView.
     */
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final TextView textView3;

    /**
     * Only bind calls this. Parameter names are shifted from the fields they fill: textView3
     * becomes adHeadline and textView4 becomes the textView3 field, so argument order at the call
     * in bind must match this list exactly.
     */
    private CustomNativeAdmodMediumBinding(@NonNull NativeAdView nativeAdView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull Button button, @NonNull TextView textView3, @NonNull LinearLayout linearLayout, @NonNull TextView textView4) {
        this.rootView = nativeAdView;
        this.adAdvertiser = textView;
        this.adAppIcon = imageView;
        this.adBody = textView2;
        this.adCallToAction = button;
        this.adHeadline = textView3;
        this.linearLayout3 = linearLayout;
        this.textView3 = textView4;
    }

    @NonNull
    public static CustomNativeAdmodMediumBinding bind(@NonNull View view) {
        // Each lookup overwrites id first, so a null result leaves the missing view's id in place
        // for the exception; if linearLayout3 is absent, for instance, the five earlier lookups
        // pass and id stays R.id.linearLayout3.
        int id = R.id.ad_advertiser;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.ad_app_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ad_body;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.ad_call_to_action;
                    Button button = (Button) ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.ad_headline;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.linearLayout3;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.textView3;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    // bind needs the NativeAdView root itself; passing an ancestor
                                    // or any other view type fails this cast with
                                    // ClassCastException.
                                    return new CustomNativeAdmodMediumBinding((NativeAdView) view, textView, imageView, textView2, button, textView3, linearLayout, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first missing view only; later ids are never checked once one lookup
        // fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomNativeAdmodMediumBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomNativeAdmodMediumBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params, but attachToRoot stays false so the inflater returns
        // the layout root itself, which bind needs; attachment is done separately below.
        View inflate = layoutInflater.inflate(R.layout.custom_native_admod_medium, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
