/*
 * Binds the layout_shimmer_interstitial_native_ad layout, whose root is a ShimmerFrameLayout
 * holding three text views and a button. bind looks up four children in a fixed order and only
 * builds the binding once all are present; the root fills both rootView and
 * shimmerContainerNative. The inflate overloads load the layout detached, optionally attach it,
 * and finish in bind.
 */
package com.velririo.ads.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.ads.R;

public final class LayoutShimmerInterstitialNativeAdBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView adBody;
    @NonNull
    public final AppCompatButton adCallToAction;
    @NonNull
    public final AppCompatTextView adHeadline;
    @NonNull
    public final AppCompatTextView adLabel;
    /**
     * Same object as shimmerContainerNative; getRoot returns this one.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutShimmerInterstitialNativeAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Argument order matters: the second through fifth parameters map to adBody, adCallToAction,
     * adHeadline and adLabel, and both ShimmerFrameLayout arguments are the same root when called
     * from bind.
     */
    private LayoutShimmerInterstitialNativeAdBinding(@NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull ShimmerFrameLayout shimmerFrameLayout2) {
        this.rootView = shimmerFrameLayout;
        this.adBody = appCompatTextView;
        this.adCallToAction = appCompatButton;
        this.adHeadline = appCompatTextView2;
        this.adLabel = appCompatTextView3;
        this.shimmerContainerNative = shimmerFrameLayout2;
    }

    @NonNull
    public static LayoutShimmerInterstitialNativeAdBinding bind(@NonNull View view) {
        // The checks nest in the order ad_body, ad_call_to_action, ad_headline, ad_label, with i2
        // reset before each, so a failure reports the first missing one; for example, if
        // ad_headline is absent, ad_label is never searched and the message names ad_headline.
        int i2 = R.id.ad_body;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
        if (appCompatTextView != null) {
            i2 = R.id.ad_call_to_action;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i2);
            if (appCompatButton != null) {
                i2 = R.id.ad_headline;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
                if (appCompatTextView2 != null) {
                    i2 = R.id.ad_label;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
                    if (appCompatTextView3 != null) {
                        // Reached only after all four lookups succeed; a root that is not a
                        // ShimmerFrameLayout throws ClassCastException here.
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
                        return new LayoutShimmerInterstitialNativeAdBinding(shimmerFrameLayout, appCompatTextView, appCompatButton, appCompatTextView2, appCompatTextView3, shimmerFrameLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static LayoutShimmerInterstitialNativeAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params; when z is true the explicit addView below needs
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_shimmer_interstitial_native_ad, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
