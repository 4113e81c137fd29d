/*
 * Holds the views of layout_native1, whose root is the ads library's NativeAdView. inflate creates
 * the layout and hands the root to bind. bind finds four child views in a fixed order and returns
 * the holder, or throws an exception naming the first missing id. getRoot() returns the root typed
 * as NativeAdView, so callers get it without casting.
 */
package com.velririo.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velririo.tutorial.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutNative1Binding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView textView4;

  private LayoutNative1Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so that bind receives the new root and not parent. When
    // attachToParent is true, the next lines add the root by hand and need a non-null parent.
    View root = inflater.inflate(R.layout.layout_native1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id holding the missing view's id. For example, if
    // textView4 is absent, the first three views are found and then the exception names textView4.
    missingId: {
      id = R.id.ad_call_to_action;
      // The cast throws a ClassCastException if ad_call_to_action resolves to something other than
      // an AppCompatTextView.
      AppCompatTextView adCallToAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a NativeAdView. This cast runs only after every child lookup succeeds.
      return new LayoutNative1Binding((NativeAdView) rootView, adCallToAction, adHeadline, adMedia,
          textView4);
    }
    // Report the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
