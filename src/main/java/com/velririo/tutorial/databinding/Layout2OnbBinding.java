/*
 * Binds the views of the layout2_onb layout into one object with a final field for each required
 * view, so callers reach them without repeated lookups. Callers either call inflate, which creates
 * the layout and hands its root to bind, or pass an already inflated root straight to bind. bind
 * looks up each id in a fixed order. It either builds the holder or throws an exception naming the
 * first id it could not find. The included loading block is wrapped in its own nested binding,
 * built by LayoutLoadingNativeOnbBinding.bind.
 */
package com.velririo.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBindings;
import com.velririo.tutorial.R;
import com.velririo.tutorial.vsltemplate4.VslOnboardingNextButton;

import androidx.viewbinding.ViewBinding;

public final class Layout2OnbBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VslOnboardingNextButton btnNextOnboarding;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final ConstraintLayout ctlContentFake;

  @NonNull
  public final FrameLayout flFake;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final PlayerView playerView;

  /**
   * Holds a nested binding rather than a raw view, so the placeholder's inner views are reachable
   * as fields of that binding.
   */
  @NonNull
  public final LayoutLoadingNativeOnbBinding shimmerContainerNative;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionFake;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFake;

  /**
   * The constructor is private, so instances come from bind, which checks that every argument was
   * found before it constructs the object.
   */
  private Layout2OnbBinding(@NonNull ConstraintLayout rootView,
      @NonNull VslOnboardingNextButton btnNextOnboarding, @NonNull ConstraintLayout ctlContent,
      @NonNull ConstraintLayout ctlContentFake, @NonNull FrameLayout flFake,
      @NonNull ImageView ivBackground, @NonNull FrameLayout nativeAdView,
      @NonNull PlayerView playerView, @NonNull LayoutLoadingNativeOnbBinding shimmerContainerNative,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionFake,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleFake) {
    this.rootView = rootView;
    this.btnNextOnboarding = btnNextOnboarding;
    this.ctlContent = ctlContent;
    this.ctlContentFake = ctlContentFake;
    this.flFake = flFake;
    this.ivBackground = ivBackground;
    this.nativeAdView = nativeAdView;
    this.playerView = playerView;
    this.shimmerContainerNative = shimmerContainerNative;
    this.tvDescription = tvDescription;
    this.tvDescriptionFake = tvDescriptionFake;
    this.tvTitle = tvTitle;
    this.tvTitleFake = tvTitleFake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout2OnbBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout2OnbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment on, it would return parent
    // instead of the new root, and bind would receive the wrong view. Attaching is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.layout2_onb, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout2OnbBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and reaching
    // the return means every view was found. Because the order is fixed, if both ctlContent and
    // tvTitle are missing, only ctlContent is reported and tvTitle is never searched.
    missingId: {
      id = R.id.btnNextOnboarding;
      // findChildViewById searches below rootView. The cast throws a ClassCastException if the
      // view with this id is not a VslOnboardingNextButton.
      VslOnboardingNextButton btnNextOnboarding = (VslOnboardingNextButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNextOnboarding == null) {
        break missingId;
      }

      id = R.id.ctlContent;
      ConstraintLayout ctlContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.ctlContentFake;
      ConstraintLayout ctlContentFake = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlContentFake == null) {
        break missingId;
      }

      id = R.id.flFake;
      FrameLayout flFake = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFake == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.shimmer_container_native;
      // Fetched as a plain View because its type and children are checked by the nested bind call
      // instead.
      View shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }
      // The nested bind casts this view to ShimmerFrameLayout and throws its own
      // NullPointerException naming an inner id if a placeholder child is missing. That happens
      // before tvDescription and the later views are looked up.
      LayoutLoadingNativeOnbBinding binding_shimmerContainerNative = LayoutLoadingNativeOnbBinding.bind(shimmerContainerNative);

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionFake;
      TextView tvDescriptionFake = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFake == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleFake;
      TextView tvTitleFake = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFake == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws even after every lookup
      // succeeded.
      return new Layout2OnbBinding((ConstraintLayout) rootView, btnNextOnboarding, ctlContent,
          ctlContentFake, flFake, ivBackground, nativeAdView, playerView,
          binding_shimmerContainerNative, tvDescription, tvDescriptionFake, tvTitle, tvTitleFake);
    }
    // Report the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the missing view in readable form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
