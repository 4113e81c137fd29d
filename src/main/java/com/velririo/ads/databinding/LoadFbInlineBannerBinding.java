/*
 * Binds the load_fb_inline_banner layout: a ShimmerFrameLayout root, also exposed as
 * shimmerContainerBanner, containing a LinearLayout line1 and a TextView textView. bind requires
 * both children before constructing, and every inflate path ends in bind.
 */
package com.velririo.ads.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.ads.R;

public final class LoadFbInlineBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout line1;
    @NonNull
    private final ShimmerFrameLayout rootView;
    @NonNull
    public final ShimmerFrameLayout shimmerContainerBanner;
    @NonNull
    public final TextView textView;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadFbInlineBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private LoadFbInlineBannerBinding(@NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull LinearLayout linearLayout, @NonNull ShimmerFrameLayout shimmerFrameLayout2, @NonNull TextView textView) {
        this.rootView = shimmerFrameLayout;
        this.line1 = linearLayout;
        this.shimmerContainerBanner = shimmerFrameLayout2;
        this.textView = textView;
    }

    @NonNull
    public static LoadFbInlineBannerBinding bind(@NonNull View view) {
        // Lookup order is line1 then textView, with i2 updated before each; if line1 is found but
        // textView is not, the exception names textView.
        int i2 = R.id.line1;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
        if (linearLayout != null) {
            // The root is cast between the two lookups, so a root of the wrong type throws
            // ClassCastException before textView is searched.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
            i2 = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                // The root is passed twice, once as rootView and once as shimmerContainerBanner.
                return new LoadFbInlineBannerBinding(shimmerFrameLayout, linearLayout, shimmerFrameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static LoadFbInlineBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, only shapes layout params here; addView below attaches the view
        // when z is true and then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.load_fb_inline_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
