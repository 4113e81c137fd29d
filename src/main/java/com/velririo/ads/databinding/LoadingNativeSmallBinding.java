/*
 * Binds the views of the loading_native_small layout to typed final fields, giving callers the ad
 * choices container, icon, sponsored label and title. The inflate overloads both end in bind,
 * which looks up those four children in a fixed order before constructing anything. bind returns a
 * fully set instance or throws on the first ID it cannot find, so fields are never null. The root
 * is a ShimmerFrameLayout held privately for getRoot, and shimmerContainerNative refers to that
 * same root.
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

public final class LoadingNativeSmallBinding implements ViewBinding {
    /**
     * bind casts the root to ShimmerFrameLayout before storing it here, so a root of another class
     * throws a ClassCastException at bind time.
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
     * Set from the root itself in bind, so it is always the same instance that getRoot returns.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadingNativeSmallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent with attach false returns a detached view whose root layout
        // attributes are not resolved against any container.
        return inflate(layoutInflater, null, false);
    }

    private LoadingNativeSmallBinding(@NonNull ShimmerFrameLayout rootView,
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
    public static LoadingNativeSmallBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Exiting this block by break skips construction; id then still names the lookup that
        // failed, which the error after the block uses.
        missingId: {
            id = R.id.ad_choices_container_load;
            LinearLayout adChoicesContainerLoad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adChoicesContainerLoad == null) {
                break missingId;
            }

            id = R.id.native_ad_icon_load;
            // If a view with this ID exists but is not an ImageView, the cast throws
            // ClassCastException instead of the missing-ID error.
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

            // This value is the root cast, not a lookup, so it cannot cause the missing-ID error.
            ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

            return new LoadingNativeSmallBinding((ShimmerFrameLayout) rootView,
                    adChoicesContainerLoad, nativeAdIconLoad, nativeAdSponsoredLabelLoad,
                    nativeAdTitle, shimmerContainerNative);
        }
        // Reached only by a break. Should native_ad_title be absent, the first three lookups pass,
        // id becomes R.id.native_ad_title, and the message ends with package:id/native_ad_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadingNativeSmallBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params matching the parent's type, while
        // attachToRoot false keeps the return value the layout root; attaching happens below.
        View root = layoutInflater.inflate(R.layout.loading_native_small, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing required ID makes bind throw here, possibly after the view was added to the
        // parent.
        return bind(root);
    }
}
