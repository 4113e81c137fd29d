/*
 * Binds the views of the load_fb_native layout to typed final fields, so callers reach the ad
 * choices container, icon, sponsored label and title without repeated lookups. Both inflate
 * overloads end in bind, which looks up every required child first and then either returns a fully
 * filled instance or throws. As a result, no field of a constructed binding is null. The root is a
 * ShimmerFrameLayout held privately and returned by getRoot, and shimmerContainerNative refers to
 * that same root object.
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

public final class LoadFbNativeBinding implements ViewBinding {
    /**
     * Typed as ShimmerFrameLayout because bind casts the root view to that class, so binding a
     * root of any other class fails there with a ClassCastException.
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
     * Not a separate child view: bind fills it with the root itself, so this field and getRoot
     * return one object.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadFbNativeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and no attach, the view is added nowhere, and the root's layout
        // attributes have no container to be resolved against.
        return inflate(layoutInflater, null, false);
    }

    private LoadFbNativeBinding(@NonNull ShimmerFrameLayout rootView,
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
    public static LoadFbNativeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets a missing child jump past the return; id still holds the ID being
        // looked up at that moment, and the code after the block reports it.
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

            // No lookup is made here, since the field is the root cast, so it can never be the
            // missing view.
            ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

            return new LoadFbNativeBinding((ShimmerFrameLayout) rootView, adChoicesContainerLoad,
                    nativeAdIconLoad, nativeAdSponsoredLabelLoad, nativeAdTitle,
                    shimmerContainerNative);
        }
        // Reached only through a break. For example, if native_ad_title is absent, id was last set
        // to R.id.native_ad_title, and the message ends with a name of the form
        // package:id/native_ad_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadFbNativeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to that parent's type, but
        // attachToRoot stays false so the returned view is the layout root itself; any attaching
        // is done below.
        View root = layoutInflater.inflate(R.layout.load_fb_native, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks a required ID, bind throws here, possibly after the view was already
        // added to the parent.
        return bind(root);
    }
}
