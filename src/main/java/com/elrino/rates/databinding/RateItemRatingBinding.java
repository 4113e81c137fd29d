/*
 * Wraps the rate_item_rating layout, whose root is itself the only bound view, an
 * AppCompatImageView.
 */
package com.elrino.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.elrino.rates.R;

import androidx.viewbinding.ViewBinding;

public final class RateItemRatingBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivRating;

  private RateItemRatingBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivRating) {
    this.rootView = rootView;
    this.ivRating = ivRating;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateItemRatingBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException for a null root instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast directly, so rootView and ivRating point to the
    // same view. A root of any other type throws ClassCastException.
    AppCompatImageView ivRating = (AppCompatImageView) rootView;
    return new RateItemRatingBinding((AppCompatImageView) rootView, ivRating);
  }

  @NonNull
  public static RateItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching, if requested, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.rate_item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
