/*
 * Gives typed access to the rate_dialog_rate_app layout, a ConstraintLayout root holding a dismiss
 * image, a rate button, an inner ConstraintLayout named content, an image, a Lottie animation, a
 * RecyclerView, three text views and a CardView. Inflation always ends in bind. bind checks all
 * ten children in a fixed order and throws on the first one it cannot find, naming its resource.
 * The fields are final and set once in the private constructor, so a binding never changes which
 * views it points to.
 */
package com.elrino.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.rates.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RateDialogRateAppBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from the content field, which is a child container found
   * by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDismiss;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivBestWay;

  @NonNull
  public final LottieAnimationView lavSmile;

  @NonNull
  public final RecyclerView rcvRating;

  @NonNull
  public final AppCompatTextView tvBest;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final CardView viewCircle;

  /**
   * Private, reached only from bind once all ten views are known to be non-null.
   */
  private RateDialogRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDismiss, @NonNull AppCompatButton btnRate,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivBestWay,
      @NonNull LottieAnimationView lavSmile, @NonNull RecyclerView rcvRating,
      @NonNull AppCompatTextView tvBest, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle, @NonNull CardView viewCircle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnRate = btnRate;
    this.content = content;
    this.ivBestWay = ivBestWay;
    this.lavSmile = lavSmile;
    this.rcvRating = rcvRating;
    this.tvBest = tvBest;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogRateAppBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so on failure it identifies exactly which view was missing.
    int id;
    // A null from any lookup breaks here and skips the remaining lookups. Only a full pass reaches
    // the return.
    missingId: {
      id = R.id.btnDismiss;
      AppCompatImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnRate;
      AppCompatButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // content is searched for among the root's descendants, so it must be a child of the root
      // rather than the root itself.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivBestWay;
      AppCompatImageView ivBestWay = ViewBindings.findChildViewById(rootView, id);
      if (ivBestWay == null) {
        break missingId;
      }

      id = R.id.lavSmile;
      LottieAnimationView lavSmile = ViewBindings.findChildViewById(rootView, id);
      if (lavSmile == null) {
        break missingId;
      }

      id = R.id.rcvRating;
      RecyclerView rcvRating = ViewBindings.findChildViewById(rootView, id);
      if (rcvRating == null) {
        break missingId;
      }

      id = R.id.tvBest;
      AppCompatTextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      CardView viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RateDialogRateAppBinding((ConstraintLayout) rootView, btnDismiss, btnRate, content,
          ivBestWay, lavSmile, rcvRating, tvBest, tvMessage, tvTitle, viewCircle);
    }
    // The resource name lets the message identify the view. For example, a layout without tvBest
    // reports that ID's name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static RateDialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to produce layout params for the root.
    View root = inflater.inflate(R.layout.rate_dialog_rate_app, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}
