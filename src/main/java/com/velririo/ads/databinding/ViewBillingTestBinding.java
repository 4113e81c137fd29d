/*
 * Binds the view_billing_test layout, a ConstraintLayout holding seven text views, to typed final
 * fields for its title, ID, price, description, continue and cancel texts and one further label.
 * The inflate overloads build the layout and pass its root to bind, and bind resolves every child
 * by ID before the private constructor stores them. A binding only exists once all seven views are
 * present; otherwise bind throws. The fields are final, so the binding always refers to the views
 * found at bind time.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class ViewBillingTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtCancelPurchase;

  @NonNull
  public final TextView txtContinuePurchase;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  private ViewBillingTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView4,
      @NonNull TextView txtCancelPurchase, @NonNull TextView txtContinuePurchase,
      @NonNull TextView txtDescription, @NonNull TextView txtId, @NonNull TextView txtPrice,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.textView4 = textView4;
    this.txtCancelPurchase = txtCancelPurchase;
    this.txtContinuePurchase = txtContinuePurchase;
    this.txtDescription = txtDescription;
    this.txtId = txtId;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the value returned is always the
    // layout root, never the parent.
    View root = inflater.inflate(R.layout.view_billing_test, parent, false);
    // Attaching by hand after inflating keeps the same result whether or not a parent is used; a
    // true flag with a null parent cannot be added and fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillingTestBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the ID that came back
    // null.
    int id;
    missingId: {
      // Lookups run in this order. If both txtPrice and txtTitle were absent, only txtPrice would
      // be reported, because the block is left at the first gap.
      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txtCancelPurchase;
      TextView txtCancelPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCancelPurchase == null) {
        break missingId;
      }

      id = R.id.txtContinuePurchase;
      TextView txtContinuePurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContinuePurchase == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a root of any other type throws
      // ClassCastException here.
      return new ViewBillingTestBinding((ConstraintLayout) rootView, textView4, txtCancelPurchase,
          txtContinuePurchase, txtDescription, txtId, txtPrice, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
