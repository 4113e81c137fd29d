/*
 * Holds the views of the layout_loading_native_lfo_2 layout, whose root is a ShimmerFrameLayout
 * wrapping four placeholder views. inflate creates the layout and hands its root to bind, which
 * also serves callers that already hold an inflated root. bind looks up the four ids in a fixed
 * order and either returns the holder or throws an exception naming the first missing id.
 */
package com.velririo.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velririo.tutorial.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingNativeLfo2Binding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as a plain View, as is shimmerCta, so bind needs no cast for it and accepts any view
   * class under this id.
   */
  @NonNull
  public final View shimmerBody;

  @NonNull
  public final ConstraintLayout shimmerBottomSection;

  @NonNull
  public final View shimmerCta;

  @NonNull
  public final LinearLayout shimmerTopRow;

  private LayoutLoadingNativeLfo2Binding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerBody, @NonNull ConstraintLayout shimmerBottomSection,
      @NonNull View shimmerCta, @NonNull LinearLayout shimmerTopRow) {
    this.rootView = rootView;
    this.shimmerBody = shimmerBody;
    this.shimmerBottomSection = shimmerBottomSection;
    this.shimmerCta = shimmerCta;
    this.shimmerTopRow = shimmerTopRow;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingNativeLfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingNativeLfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so that the new root, not parent, reaches bind. Attaching happens
    // by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_native_lfo_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingNativeLfo2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order body, bottom section, cta, top row. If both shimmer_body and
    // shimmer_cta were missing, only shimmer_body would be reported.
    missingId: {
      id = R.id.shimmer_body;
      View shimmerBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBody == null) {
        break missingId;
      }

      id = R.id.shimmer_bottom_section;
      // The cast throws a ClassCastException if this id resolves to a view that is not a
      // ConstraintLayout.
      ConstraintLayout shimmerBottomSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomSection == null) {
        break missingId;
      }

      id = R.id.shimmer_cta;
      View shimmerCta = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCta == null) {
        break missingId;
      }

      id = R.id.shimmer_top_row;
      LinearLayout shimmerTopRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopRow == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout. This cast runs only after all four lookups succeed.
      return new LayoutLoadingNativeLfo2Binding((ShimmerFrameLayout) rootView, shimmerBody,
          shimmerBottomSection, shimmerCta, shimmerTopRow);
    }
    // Report the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the first missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
