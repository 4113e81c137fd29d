/*
 * Binds the custom_native_max_medium layout, whose root is a FrameLayout, to typed fields for
 * eight child views, including an ad_options_view FrameLayout but no media slot. Callers inflate
 * through either overload, both of which pass the result to bind, or call bind on an existing
 * tree. bind resolves the ids in a fixed order and returns an instance only when all are found, so
 * no field is ever null.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class CustomNativeMaxMediumBinding implements ViewBinding {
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
    public final FrameLayout adOptionsView;
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * The FrameLayout given to bind; getRoot is its only accessor.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView textView3;

    /**
     * Only bind constructs instances. Arguments are positional and names are offset: frameLayout
     * is the root, frameLayout2 fills adOptionsView, textView3 fills adHeadline and textView4
     * fills the textView3 field.
     */
    private CustomNativeMaxMediumBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull Button button, @NonNull TextView textView3, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout, @NonNull TextView textView4) {
        this.rootView = frameLayout;
        this.adAdvertiser = textView;
        this.adAppIcon = imageView;
        this.adBody = textView2;
        this.adCallToAction = button;
        this.adHeadline = textView3;
        this.adOptionsView = frameLayout2;
        this.linearLayout3 = linearLayout;
        this.textView3 = textView4;
    }

    @NonNull
    public static CustomNativeMaxMediumBinding bind(@NonNull View view) {
        // Assigning id before each lookup keeps the failing id available for the exception; if
        // ad_headline is missing, four lookups pass, id stays R.id.ad_headline, and that name
        // appears in the message.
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
                            id = R.id.ad_options_view;
                            // The ad_options_view entry must be a FrameLayout or a subclass, or
                            // this cast throws ClassCastException instead of the missing-view
                            // error.
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.linearLayout3;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.textView3;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        // bind must be handed the FrameLayout root itself; a
                                        // parent or another view type fails this cast.
                                        return new CustomNativeMaxMediumBinding((FrameLayout) view, textView, imageView, textView2, button, textView3, frameLayout, linearLayout, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Lookups after the first null are skipped, so the message names just one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomNativeMaxMediumBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomNativeMaxMediumBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so layout params match it, but attachToRoot is false so the
        // returned view is the layout root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.custom_native_max_medium, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null because addView is called on
            // it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
