/*
 * Gives typed access to the views of the splash_activity layout. Both inflate methods create the
 * view tree and end in bind, which can also wrap a root inflated elsewhere. bind looks up four
 * required children by id and builds the instance only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. getRoot hands back the LinearLayout
 * those children were found under.
 */
package com.velririo.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.velririo.tutorial.R;

import androidx.viewbinding.ViewBinding;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo1;

  /**
   * bind casts the passed view to LinearLayout, so the layout root must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  private SplashActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull TextView description, @NonNull ImageView logo, @NonNull ImageView logo1) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.description = description;
    this.logo = logo;
    this.logo1 = logo1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root the layout's
    // own view rather than the parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still holding the id tried, so if logo is absent
    // the message names logo, not the two views found before it.
    missingId: {
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      return new SplashActivityBinding((LinearLayout) rootView, bannerAdView, description, logo,
          logo1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
