/*
 * Binds the rate_item_select_media layout, a ConstraintLayout root holding a CardView and two
 * image views. inflate builds the layout and passes its root to bind. bind finds the three
 * children by ID in order and throws on the first one that is missing.
 */
package com.elrino.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.rates.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RateItemSelectMediaBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMedia;

  @NonNull
  public final AppCompatImageView imgMedia;

  @NonNull
  public final AppCompatImageView imgRemoveMedia;

  /**
   * Private, so only bind creates instances, after checking that all three children exist.
   */
  private RateItemSelectMediaBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMedia,
      @NonNull AppCompatImageView imgMedia, @NonNull AppCompatImageView imgRemoveMedia) {
    this.rootView = rootView;
    this.cvMedia = cvMedia;
    this.imgMedia = imgMedia;
    this.imgRemoveMedia = imgRemoveMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateItemSelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateItemSelectMediaBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the exception can name it.
    int id;
    // A break from any lookup skips the return and reaches the throw. For example, if imgMedia is
    // absent, the lookup for imgRemoveMedia never runs.
    missingId: {
      id = R.id.cvMedia;
      CardView cvMedia = ViewBindings.findChildViewById(rootView, id);
      if (cvMedia == null) {
        break missingId;
      }

      id = R.id.imgMedia;
      AppCompatImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.imgRemoveMedia;
      AppCompatImageView imgRemoveMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveMedia == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RateItemSelectMediaBinding((ConstraintLayout) rootView, cvMedia, imgMedia,
          imgRemoveMedia);
    }
    // getResourceName converts the missing ID into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static RateItemSelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params.
    View root = inflater.inflate(R.layout.rate_item_select_media, parent, false);
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
