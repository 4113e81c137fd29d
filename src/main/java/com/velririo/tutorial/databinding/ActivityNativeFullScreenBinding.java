/*
 * View binding for the full-screen native ad layout. inflate inflates the layout and hands the
 * root to bind, which finds the close button, ad container and shimmer by id and builds the
 * binding from them. A missing view makes bind throw a NullPointerException that names the missing
 * id.
 */
package com.velririo.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.tutorial.R;

/**
 * Binding for R.layout.activity_native_full_screen: the ad container, its loading shimmer and the
 * close button.
 */
public final class ActivityNativeFullScreenBinding implements ViewBinding {
  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  /**
   * bind casts the root to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  private ActivityNativeFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imvClose, @NonNull FrameLayout nativeAdContainer,
      @NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.nativeAdContainer = nativeAdContainer;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params apply, then attached separately; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_native_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves the id of the
    // first missing view for the error below.
    missingId: {
      id = R.id.imvClose;
      ImageView imvClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_container_native;
      ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }

      return new ActivityNativeFullScreenBinding((FrameLayout) rootView, imvClose,
          nativeAdContainer, shimmerContainerNative);
    }
    // Turns the id into its full resource name, such as com.velririo.tutorial:id/imvClose, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
