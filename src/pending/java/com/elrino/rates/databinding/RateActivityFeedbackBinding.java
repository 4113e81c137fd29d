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
import com.facebook.appevents.g_2;

import r3.a;

/**
 * Holds the views of rate_activity_feedback. The root is a LinearLayout, and ten child views are
 * all required. Every field is set once in the constructor and never changes afterwards.
 */
public final class RateActivityFeedbackBinding implements a {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateActivityFeedbackBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup. On a break it still holds the ID of the first view that came
    // back null, in the order listed.
    int id;
    missingId: {
      id = R.id.edtFeedback;
      AppCompatEditText edtFeedback = g_2.R(id, rootView);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = g_2.R(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFeedback;
      LottieAnimationView imgFeedback = g_2.R(id, rootView);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = g_2.R(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = g_2.R(id, rootView);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = g_2.R(id, rootView);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = g_2.R(id, rootView);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      AppCompatButton txtSubmit = g_2.R(id, rootView);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = g_2.R(id, rootView);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUpload;
      AppCompatTextView txtUpload = g_2.R(id, rootView);
      if (txtUpload == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast fails with a ClassCastException.
      return new RateActivityFeedbackBinding((LinearLayout) rootView, edtFeedback, imgBack,
          imgFeedback, layoutContent, rvMedia, rvOptions, txtDescription, txtSubmit, txtTitle,
          txtUpload);
    }
    // Reached only through a break. The message names the missing view by its resource name, not
    // its numeric ID.
    com.google.android.gms.internal.play_billing.a.o("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static RateActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params here, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.rate_activity_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
