/*
 * Binds the custom_native_max_free_size layout to typed final fields. Unlike the Admob variants
 * its root is a plain FrameLayout, and besides the text, icon and button views it holds two
 * FrameLayout slots, ad_media and ad_options_view. Both inflate overloads finish in bind, which
 * resolves nine child ids in order and either returns a binding with every field set or throws for
 * the first id it cannot find.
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

public final class CustomNativeMaxFreeSizeBinding implements ViewBinding {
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
    public final FrameLayout adMedia;
    @NonNull
    public final FrameLayout adOptionsView;
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * Root FrameLayout passed to bind, exposed only by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView textView3;

    /**
     * Private, called only from bind. The first FrameLayout is the root, so the names are offset:
     * frameLayout2 becomes adMedia and frameLayout3 becomes adOptionsView, while bind's locals
     * frameLayout and frameLayout2 hold ad_media and ad_options_view; also textView3 fills
     * adHeadline and textView4 the textView3 field.
     */
    private CustomNativeMaxFreeSizeBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull Button button, @NonNull TextView textView3, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull LinearLayout linearLayout, @NonNull TextView textView4) {
        this.rootView = frameLayout;
        this.adAdvertiser = textView;
        this.adAppIcon = imageView;
        this.adBody = textView2;
        this.adCallToAction = button;
        this.adHeadline = textView3;
        this.adMedia = frameLayout2;
        this.adOptionsView = frameLayout3;
        this.linearLayout3 = linearLayout;
        this.textView3 = textView4;
    }

    @NonNull
    public static CustomNativeMaxFreeSizeBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so if one comes back null the throw
        // below names it; for example, a layout lacking ad_options_view passes six lookups and
        // reports ad_options_view.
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
                            id = R.id.ad_media;
                            // ad_media must be a FrameLayout or a subclass; a view of another
                            // class under this id fails the cast.
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.ad_options_view;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout2 != null) {
                                    id = R.id.linearLayout3;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.textView3;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            // The view passed to bind must be the FrameLayout root
                                            // itself; another view type fails this cast.
                                            return new CustomNativeMaxFreeSizeBinding((FrameLayout) view, textView, imageView, textView2, button, textView3, frameLayout, frameLayout2, linearLayout, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported, because the nested checks stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomNativeMaxFreeSizeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomNativeMaxFreeSizeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used only to create layout params; with attachToRoot false the inflater
        // returns the layout root that bind requires.
        View inflate = layoutInflater.inflate(R.layout.custom_native_max_free_size, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup is accepted only while attachToParent is false; otherwise addView
            // is called on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
