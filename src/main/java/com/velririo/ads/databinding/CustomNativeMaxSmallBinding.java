/*
 * Wraps an inflated custom_native_max_small layout so callers reach its six required child views
 * through typed, non-null fields. Both inflate overloads end in bind, and bind can also be called
 * on a view that was inflated elsewhere. bind looks up each child by resource id, and only if all
 * are found does it build the instance through the private constructor. Otherwise it throws, so no
 * binding ever exists with a missing view.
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

public final class CustomNativeMaxSmallBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; it must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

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
    public final LinearLayout linearLayout2;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the root gets no layout params from a container and is left unattached.
     */
    @NonNull
    public static CustomNativeMaxSmallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView does the attaching afterwards. This
     * way the parent still shapes the root's layout params, while bind always receives the
     * inflated root rather than the parent. If attachToParent is true, viewGroup must be non-null,
     * or addView throws NullPointerException.
     */
    @NonNull
    public static CustomNativeMaxSmallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.custom_native_max_small, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id always holds the id currently being searched, so the exception names the first missing
     * view. For example, if ad_body is absent, the icon lookup succeeds, id becomes R.id.ad_body,
     * that lookup returns null, and the message ends with ad_body's resource name. A view that is
     * present but of another class fails at its cast with ClassCastException.
     */
    @NonNull
    public static CustomNativeMaxSmallBinding bind(@NonNull View view) {
        int id = R.id.ad_app_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ad_body;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.ad_call_to_action;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.ad_headline;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.ad_options_view;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.linearLayout2;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                return new CustomNativeMaxSmallBinding((FrameLayout) view, imageView, textView, button, textView2, frameLayout, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private CustomNativeMaxSmallBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull Button button, @NonNull TextView textView2, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout) {
        this.rootView = frameLayout;
        this.adAppIcon = imageView;
        this.adBody = textView;
        this.adCallToAction = button;
        this.adHeadline = textView2;
        this.adOptionsView = frameLayout2;
        this.linearLayout2 = linearLayout;
    }
}
