/*
 * Gives typed access to the views of the vsl_native_splash_full_scr_activity layout, rooted at a
 * FrameLayout. Both inflate methods create the tree and pass its root to bind, which can also wrap
 * a root inflated elsewhere. bind finds the four required children by id in a fixed order and
 * throws a NullPointerException naming the first one absent; getRoot returns the root the lookups
 * ran against.
 */
package com.velririo.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.tutorial.R;

import androidx.viewbinding.ViewBinding;

public final class VslNativeSplashFullScrActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  @NonNull
  public final ImageView txtSkipAd;

  /**
   * Held as a plain View, so the layout may use any view type for this id; bind performs no cast
   * on it.
   */
  @NonNull
  public final View view1;

  @NonNull
  private final FrameLayout rootView;

  private VslNativeSplashFullScrActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nativeAdView, @NonNull ShimmerFrameLayout shimmerContainerNative,
      @NonNull ImageView txtSkipAd, @NonNull View view1) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.shimmerContainerNative = shimmerContainerNative;
    this.txtSkipAd = txtSkipAd;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VslNativeSplashFullScrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VslNativeSplashFullScrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself; addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.vsl_native_splash_full_scr_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VslNativeSplashFullScrActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nativeAdView;
      FrameLayout nativeAdView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmerContainerNative;
      // The cast needs the view under shimmerContainerNative to be a ShimmerFrameLayout; a
      // different type fails with ClassCastException rather than the missing-id error.
      ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }

      id = R.id.txtSkipAd;
      ImageView txtSkipAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (txtSkipAd == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new VslNativeSplashFullScrActivityBinding((FrameLayout) rootView, nativeAdView,
          shimmerContainerNative, txtSkipAd, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
