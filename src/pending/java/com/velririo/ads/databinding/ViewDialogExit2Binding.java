package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.appevents.g_2;
import com.velririo.ads.R;

import viewbinding.ActionType;

/**
 * Holds the views of layout view_dialog_exit2. The constructor is private, so bind is the only way
 * to build one.
 */
public final class ViewDialogExit2Binding implements ActionType {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  private ViewDialogExit2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnExit, @NonNull FrameLayout frAds, @NonNull TextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.frAds = frAds;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogExit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogExit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_exit2, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogExit2Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.AdsResourceIds.btnCancel;
      TextView btnCancel = (TextView) g_2.R(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.AdsResourceIds.btnExit;
      TextView btnExit = (TextView) g_2.R(id, rootView);
      if (btnExit == null) {
        break missingId;
      }

      id = R.AdsResourceIds.frAds;
      FrameLayout frAds = (FrameLayout) g_2.R(id, rootView);
      if (frAds == null) {
        break missingId;
      }

      id = R.AdsResourceIds.textView2;
      TextView textView2 = (TextView) g_2.R(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.AdsResourceIds.view;
      // Left uncast, so a view of any class under this ID is accepted.
      View view = g_2.R(id, rootView);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ViewDialogExit2Binding((ConstraintLayout) rootView, btnCancel, btnExit, frAds,
          textView2, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    com.google.android.gms.internal.play_billing.a.o("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
