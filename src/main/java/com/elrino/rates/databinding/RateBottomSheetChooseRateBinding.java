/*
 * Binds the rate_bottom_sheet_choose_rate layout, whose root is a ConstraintLayout. It resolves
 * two text-view buttons, two Guidelines, a close image, a Lottie animation and a description text
 * into final fields. inflate creates the layout and delegates to bind. bind fails fast on the
 * first child it cannot find.
 */
package com.elrino.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.rates.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RateBottomSheetChooseRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSatisfied;

  @NonNull
  public final AppCompatTextView btnUnsatisfied;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView lavCanRate;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private RateBottomSheetChooseRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSatisfied, @NonNull AppCompatTextView btnUnsatisfied,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView ivClose, @NonNull LottieAnimationView lavCanRate,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btnSatisfied = btnSatisfied;
    this.btnUnsatisfied = btnUnsatisfied;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClose = ivClose;
    this.lavCanRate = lavCanRate;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateBottomSheetChooseRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateBottomSheetChooseRateBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw after the block can name the one that was absent.
    int id;
    // Any break skips the return and falls through to the throw. The seven lookups run in a fixed
    // order and stop at the first null.
    missingId: {
      id = R.id.btnSatisfied;
      AppCompatTextView btnSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (btnSatisfied == null) {
        break missingId;
      }

      id = R.id.btnUnsatisfied;
      AppCompatTextView btnUnsatisfied = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsatisfied == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view, so a layout without them fails here too.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lavCanRate;
      LottieAnimationView lavCanRate = ViewBindings.findChildViewById(rootView, id);
      if (lavCanRate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new RateBottomSheetChooseRateBinding((ConstraintLayout) rootView, btnSatisfied,
          btnUnsatisfied, guidelineEnd, guidelineStart, ivClose, lavCanRate, tvDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static RateBottomSheetChooseRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching, if asked, is
    // done by addView below.
    View root = inflater.inflate(R.layout.rate_bottom_sheet_choose_rate, parent, false);
    // A true flag with a null parent would make addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
