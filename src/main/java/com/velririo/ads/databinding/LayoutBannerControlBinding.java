/*
 * Gives typed references into the layout_banner_control layout. Both inflate overloads load the
 * layout detached, optionally add it to the parent, then hand it to bind, which finds the two
 * required frame containers and casts the root to a RelativeLayout; the root also serves as llAds.
 */
package com.velririo.ads.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.ads.R;

public final class LayoutBannerControlBinding implements ViewBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout flShimemr;
    @NonNull
    public final RelativeLayout llAds;
    @NonNull
    private final RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private LayoutBannerControlBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.bannerContainer = frameLayout;
        this.flShimemr = frameLayout2;
        this.llAds = relativeLayout2;
    }

    @NonNull
    public static LayoutBannerControlBinding bind(@NonNull View view) {
        // i2 always holds the ID being looked up, so the exception names the first one missing:
        // with banner_container present and fl_shimemr absent, the message ends in the fl_shimemr
        // resource name.
        int i2 = R.id.banner_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i2);
        if (frameLayout != null) {
            i2 = R.id.fl_shimemr;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i2);
            if (frameLayout2 != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                return new LayoutBannerControlBinding(relativeLayout, frameLayout, frameLayout2, relativeLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build fitting layout params; attaching
        // happens by hand below, so viewGroup must be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_banner_control, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
