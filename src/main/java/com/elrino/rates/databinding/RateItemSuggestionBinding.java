/*
 * Wraps the rate_item_suggestion layout, whose root is itself the only bound view, an
 * AppCompatTextView.
 */
package com.elrino.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elrino.rates.R;

import androidx.viewbinding.ViewBinding;

public final class RateItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSuggestion;

  private RateItemSuggestionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSuggestion) {
    this.rootView = rootView;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateItemSuggestionBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException rather than inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, with no child lookup, so tvSuggestion and rootView point to the
    // same view. A root of any other type throws ClassCastException.
    AppCompatTextView tvSuggestion = (AppCompatTextView) rootView;
    return new RateItemSuggestionBinding((AppCompatTextView) rootView, tvSuggestion);
  }

  @NonNull
  public static RateItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params. It is added below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rate_item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
