/*
 * Holds the views of the layout_loading_native_large layout: a shimmer frame containing ad-style
 * views (headline, media, call-to-action, header, label), with a final field for each. inflate
 * builds the layout and passes its root to bind, and bind can also be called directly with an
 * existing root. bind looks up ids in a fixed order and either returns the holder or throws an
 * exception naming the first missing id. The root view doubles as the shimmerContainerNative
 * field.
 */
package com.velririo.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.velririo.tutorial.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingNativeLargeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final LinearLayoutCompat ctlHeader;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  @NonNull
  public final TextView txtAds;

  private LayoutLoadingNativeLargeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia, @NonNull LinearLayoutCompat ctlHeader,
      @NonNull ShimmerFrameLayout shimmerContainerNative, @NonNull TextView txtAds) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.ctlHeader = ctlHeader;
    this.shimmerContainerNative = shimmerContainerNative;
    this.txtAds = txtAds;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here so the inflater returns the new root rather than parent.
    // Attaching, if requested, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_loading_native_large, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingNativeLargeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still set to the missing view's id. For
    // example, if ad_media is absent, ctlHeader and txtAds are never searched.
    missingId: {
      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // The cast throws a ClassCastException if the view with this id is not the ads library's
      // MediaView.
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      LinearLayoutCompat ctlHeader = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      // Taken from the root itself, with no lookup and no null check, so it can never trigger the
      // missing-view error. The cast still fails if the root is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

      id = R.id.txtAds;
      TextView txtAds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAds == null) {
        break missingId;
      }

      // The same root object is passed twice: as rootView, and again through
      // shimmerContainerNative.
      return new LayoutLoadingNativeLargeBinding((ShimmerFrameLayout) rootView, adCallToAction,
          adHeadline, adMedia, ctlHeader, shimmerContainerNative, txtAds);
    }
    // Report the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
