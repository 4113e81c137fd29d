/*
 * Binds the views of the load_native_fan layout to typed final fields, giving callers direct
 * handles to the ad choices container, icon, sponsored label and title. Every path through the
 * inflate overloads finishes in bind, which resolves all four children before constructing
 * anything. It then either returns an instance with every field set or throws naming the first
 * absent ID. The root ShimmerFrameLayout is stored privately for getRoot, and
 * shimmerContainerNative points at that same object.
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

public final class LoadNativeFanBinding implements ViewBinding {
    /**
     * Filled by bind with the root cast to ShimmerFrameLayout; a root of another class makes that
     * cast throw a ClassCastException.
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
     * Holds the root view itself rather than a nested child, so it is the same instance getRoot
     * returns.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadNativeFanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given and nothing is attached, so the returned view stands alone and its
        // root layout attributes are not matched to any container.
        return inflate(layoutInflater, null, false);
    }

    private LoadNativeFanBinding(@NonNull ShimmerFrameLayout rootView,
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
    public static LoadNativeFanBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // A break from this block skips the constructor call, leaving id set to the lookup that
        // failed so the lines after the block can name it.
        missingId: {
            id = R.id.ad_choices_container_load;
            LinearLayout adChoicesContainerLoad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adChoicesContainerLoad == null) {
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

            // Taken from the root cast, not from a child lookup, so this view cannot trigger the
            // missing-ID error.
            ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

            return new LoadNativeFanBinding((ShimmerFrameLayout) rootView, adChoicesContainerLoad,
                    nativeAdIconLoad, nativeAdSponsoredLabelLoad, nativeAdTitle,
                    shimmerContainerNative);
        }
        // Runs only after a break. If native_ad_sponsored_label_load were missing, the first two
        // lookups pass, id becomes R.id.native_ad_sponsored_label_load, and the message names it
        // as package:id/native_ad_sponsored_label_load.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadNativeFanBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build layout params of the parent's type, while
        // attachToRoot false keeps the return value the layout root; attaching happens in the next
        // step instead.
        View root = layoutInflater.inflate(R.layout.load_native_fan, parent, false);
        // attachToParent true requires parent to be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required ID makes bind throw here, even if the view was just added to the
        // parent.
        return bind(root);
    }
}
