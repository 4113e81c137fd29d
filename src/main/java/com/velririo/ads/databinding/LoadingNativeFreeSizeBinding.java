/*
 * Binds the views of the loading_native_free_size layout to typed final fields, covering the ad
 * choices container, a button, a plain view, the icon, the sponsored label, the title and two
 * RelativeLayouts. Both inflate overloads funnel into bind, which checks eight child IDs in a
 * fixed order. The first ID that cannot be found aborts binding with an exception naming it, so a
 * constructed instance always has every field set. The root is a ShimmerFrameLayout kept private
 * behind getRoot, and shimmerContainerNative is that same root object.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class LoadingNativeFreeSizeBinding implements ViewBinding {
    /**
     * bind casts the root to ShimmerFrameLayout before storing it here, so a root of another class
     * fails with a ClassCastException.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final LinearLayout adChoicesContainerLoad;

    @NonNull
    public final Button button2;

    /**
     * Declared as a plain View and looked up without a cast, so bind accepts any view class
     * carrying this ID.
     */
    @NonNull
    public final View imageView2;

    @NonNull
    public final ImageView nativeAdIconLoad;

    @NonNull
    public final TextView nativeAdSponsoredLabelLoad;

    @NonNull
    public final TextView nativeAdTitle;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout relativeLayout2;

    /**
     * Assigned the root itself in bind rather than a nested view, so it always equals getRoot.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadingNativeFreeSizeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attach false, the returned view is detached and its root layout
        // attributes have no parent type to resolve against.
        return inflate(layoutInflater, null, false);
    }

    private LoadingNativeFreeSizeBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull LinearLayout adChoicesContainerLoad, @NonNull Button button2,
            @NonNull View imageView2, @NonNull ImageView nativeAdIconLoad,
            @NonNull TextView nativeAdSponsoredLabelLoad, @NonNull TextView nativeAdTitle,
            @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
            @NonNull ShimmerFrameLayout shimmerContainerNative) {
        this.rootView = rootView;
        this.adChoicesContainerLoad = adChoicesContainerLoad;
        this.button2 = button2;
        this.imageView2 = imageView2;
        this.nativeAdIconLoad = nativeAdIconLoad;
        this.nativeAdSponsoredLabelLoad = nativeAdSponsoredLabelLoad;
        this.nativeAdTitle = nativeAdTitle;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.shimmerContainerNative = shimmerContainerNative;
    }

    @NonNull
    public static LoadingNativeFreeSizeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Breaking out of this block skips the return, so control reaches the error code with id
        // still set to the lookup that came back null.
        missingId: {
            id = R.id.ad_choices_container_load;
            LinearLayout adChoicesContainerLoad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adChoicesContainerLoad == null) {
                break missingId;
            }

            // Each found view is cast to its field's type, so a view with this ID but another
            // class throws ClassCastException rather than being reported as missing.
            id = R.id.button2;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            // Unlike the other lookups, this result is kept as View, so any view class with this
            // ID satisfies it.
            View imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.native_ad_icon_load;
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

            // The lookups run in declaration order, so when both RelativeLayouts are absent only
            // relativeLayout is reported, because its check breaks out before relativeLayout2 is
            // tried.
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            // This value comes from the root itself, not from a child lookup, so it is never the
            // cause of a missing-ID error.
            ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

            return new LoadingNativeFreeSizeBinding((ShimmerFrameLayout) rootView,
                    adChoicesContainerLoad, button2, imageView2, nativeAdIconLoad,
                    nativeAdSponsoredLabelLoad, nativeAdTitle, relativeLayout, relativeLayout2,
                    shimmerContainerNative);
        }
        // Reached only through a break. For example, if button2 is absent, the ad choices lookup
        // succeeds, id is then R.id.button2, and the message ends with package:id/button2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadingNativeFreeSizeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root layout params matching the parent's type, while
        // attachToRoot false keeps the returned view the layout root; attaching is handled below.
        View root = layoutInflater.inflate(R.layout.loading_native_free_size, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing any of the eight required IDs throws here, possibly after the view was
        // added to the parent.
        return bind(root);
    }
}
