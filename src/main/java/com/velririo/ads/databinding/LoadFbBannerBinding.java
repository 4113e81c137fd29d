/*
 * Binds the load_fb_banner layout, which needs no child lookups: the root ShimmerFrameLayout is
 * the only bound view and is stored as both rootView and shimmerContainerBanner. Inflation loads
 * the layout detached, attaches it when asked, and passes it to bind.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.ads.R;

public final class LoadFbBannerBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerContainerBanner;
    @NonNull
    private final ShimmerFrameLayout rootView;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadFbBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private LoadFbBannerBinding(@NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull ShimmerFrameLayout shimmerFrameLayout2) {
        this.rootView = shimmerFrameLayout;
        this.shimmerContainerBanner = shimmerFrameLayout2;
    }

    @NonNull
    public static LoadFbBannerBinding bind(@NonNull View view) {
        // The only failure bind checks for is a null view, reported as a NullPointerException with
        // the message rootView; a root that is not a ShimmerFrameLayout instead fails the cast.
        if (view != null) {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
            return new LoadFbBannerBinding(shimmerFrameLayout, shimmerFrameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LoadFbBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.load_fb_banner, viewGroup, false);
        // A true z with a null viewGroup throws at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
