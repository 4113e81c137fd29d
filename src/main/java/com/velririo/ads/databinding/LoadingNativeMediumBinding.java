/*
 * Binds the views of the loading_native_medium layout to typed final fields, giving callers the ad
 * choices container, icon, sponsored label and title. Each inflate overload ends in bind, which
 * checks the four child IDs in order. bind then either builds an instance with every field
 * non-null or throws, naming the first ID it could not find. The root ShimmerFrameLayout is stored
 * privately and exposed by getRoot, and shimmerContainerNative holds the same root object.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class LoadingNativeMediumBinding implements ViewBinding {
    /**
     * bind casts the root to ShimmerFrameLayout before storing it here, so a root of any other
     * class fails with a ClassCastException.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final LinearLayout adChoicesContainerLoad;

    @NonNull
    public final ImageView nativeAdIconLoad;

    @NonNull
    public final TextView nativeAdSponsoredLabelLoad;

    @NonNull
    public final TextView nativeAdTitle;

    /**
     * bind gives this field the root itself, not a separate child, so it and getRoot return one
     * object.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadingNativeMediumBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach: the view is left detached, and its root layout attributes have
        // no container to be resolved against.
        return inflate(layoutInflater, null, false);
    }

    private LoadingNativeMediumBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull LinearLayout adChoicesContainerLoad, @NonNull ImageView nativeAdIconLoad,
            @NonNull TextView nativeAdSponsoredLabelLoad, @NonNull TextView nativeAdTitle,
            @NonNull ShimmerFrameLayout shimmerContainerNative) {
        this.rootView = rootView;
        this.adChoicesContainerLoad = adChoicesContainerLoad;
        this.nativeAdIconLoad = nativeAdIconLoad;
        this.nativeAdSponsoredLabelLoad = nativeAdSponsoredLabelLoad;
        this.nativeAdTitle = nativeAdTitle;
        this.shimmerContainerNative = shimmerContainerNative;
    }

    @NonNull
    public static LoadingNativeMediumBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // A missing child breaks out of this block past the return; id keeps the value of the
        // failed lookup for the error reported after the block.
        missingId: {
            id = R.id.ad_choices_container_load;
            LinearLayout adChoicesContainerLoad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adChoicesContainerLoad == null) {
                break missingId;
            }

            id = R.id.native_ad_icon_load;
            // A view found under this ID but of another class makes the cast throw
            // ClassCastException instead of being reported as missing.
            ImageView nativeAdIconLoad = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdIconLoad == null) {
                break missingId;
            }

            id = R.id.native_ad_sponsored_label_load;
            TextView nativeAdSponsoredLabelLoad = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSponsoredLabelLoad == null) {
                break missingId;
            }

            id = R.id.native_ad_title;
            TextView nativeAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            // This value is the root cast rather than a child lookup, so it can never cause the
            // missing-ID error.
            ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

            return new LoadingNativeMediumBinding((ShimmerFrameLayout) rootView,
                    adChoicesContainerLoad, nativeAdIconLoad, nativeAdSponsoredLabelLoad,
                    nativeAdTitle, shimmerContainerNative);
        }
        // Only a break reaches this line. If native_ad_icon_load were absent, id would hold
        // R.id.native_ad_icon_load, giving a message ending in package:id/native_ad_icon_load.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadingNativeMediumBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params of the right type, while attachToRoot false makes
        // the inflater return the layout root; attaching is left to the step below.
        View root = layoutInflater.inflate(R.layout.loading_native_medium, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any absent required ID makes bind throw here, even if the view has already joined the
        // parent.
        return bind(root);
    }
}
