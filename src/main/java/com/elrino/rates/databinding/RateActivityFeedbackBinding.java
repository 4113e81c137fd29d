/*
 * Holds typed references to the views of the rate_activity_feedback layout: a LinearLayout root
 * with a text input, a back image, a Lottie animation, a content container, two RecyclerViews,
 * three text views and a button. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up every child by ID and either returns a filled binding or throws. Callers
 * then read the public fields, and getRoot returns the same root view that bind received.
 */
package com.elrino.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.rates.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RateActivityFeedbackBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtFeedback;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LottieAnimationView imgFeedback;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatButton txtSubmit;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtUpload;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private RateActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtFeedback, @NonNull AppCompatImageView imgBack,
      @NonNull LottieAnimationView imgFeedback, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView rvMedia, @NonNull RecyclerView rvOptions,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatButton txtSubmit,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtUpload) {
    this.rootView = rootView;
    this.edtFeedback = edtFeedback;
    this.imgBack = imgBack;
    this.imgFeedback = imgFeedback;
    this.layoutContent = layoutContent;
    this.rvMedia = rvMedia;
    this.rvOptions = rvOptions;
    this.txtDescription = txtDescription;
    this.txtSubmit = txtSubmit;
    this.txtTitle = txtTitle;
    this.txtUpload = txtUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateActivityFeedbackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the ID that was missing, for
    // the exception message.
    int id;
    // Each break leaves this block at the first missing view. Reaching the return means all ten
    // lookups succeeded. Because the order is fixed, only the first absent ID is ever reported,
    // even if several are missing.
    missingId: {
      id = R.id.edtFeedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFeedback;
      LottieAnimationView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      AppCompatButton txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUpload;
      AppCompatTextView txtUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtUpload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new RateActivityFeedbackBinding((LinearLayout) rootView, edtFeedback, imgBack,
          imgFeedback, layoutContent, rvMedia, rvOptions, txtDescription, txtSubmit, txtTitle,
          txtUpload);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view instead of showing a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static RateActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from parent without adding the root to it.
    View root = inflater.inflate(R.layout.rate_activity_feedback, parent, false);
    // Calling with attachToParent true needs a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException if the inflated layout lacks any of the required IDs.
    return bind(root);
  }
}
