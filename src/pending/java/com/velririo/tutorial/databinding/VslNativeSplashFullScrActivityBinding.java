package com.velririo.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.appevents.g_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.tutorial.R;

import binding.ActionType;

/**
 * Binding for R.layout.vsl_native_splash_full_scr_activity. Once bind returns an instance, all
 * four view fields are non-null.
 */
public final class VslNativeSplashFullScrActivityBinding implements ActionType {
  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  @NonNull
  public final ImageView txtSkipAd;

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
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflating with attach false returns the layout
   * root itself, which is then added to the parent explicitly.
   */
  @NonNull
  public static VslNativeSplashFullScrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vsl_native_splash_full_scr_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VslNativeSplashFullScrActivityBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order, and id always holds the one being checked. The resource
    // name reported below is therefore the first view that was not found.
    missingId: {
      id = R.id.nativeAdView;
      FrameLayout nativeAdView = (FrameLayout) g_2.R(id, rootView);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmerContainerNative;
      ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) g_2.R(id, rootView);
      if (shimmerContainerNative == null) {
        break missingId;
      }

      id = R.id.txtSkipAd;
      ImageView txtSkipAd = (ImageView) g_2.R(id, rootView);
      if (txtSkipAd == null) {
        break missingId;
      }

      id = R.id.view1;
      // There is no cast here, so view1 may be any View subclass in the layout.
      View view1 = g_2.R(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new VslNativeSplashFullScrActivityBinding((FrameLayout) rootView, nativeAdView,
          shimmerContainerNative, txtSkipAd, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    com.google.android.gms.internal.play_billing.a.o("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
