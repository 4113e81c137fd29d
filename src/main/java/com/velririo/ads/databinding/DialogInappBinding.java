/*
 * Binds the dialog_inapp layout, whose root is a NestedScrollView, to five required child views
 * exposed as public final fields. inflate creates the view tree and hands it to bind. bind fetches
 * each child by id in a fixed order and constructs the binding only when all five exist. A missing
 * child ends the call with a NullPointerException naming that child's resource.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class DialogInappBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPucharse;

    /**
     * Declared as plain View, so a widget of any class with the view_split id is accepted without
     * a cast.
     */
    @NonNull
    public final View viewSplit;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogInappBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must not be null, because addView is called on it after
     * inflation.
     */
    @NonNull
    public static DialogInappBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_inapp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Children are checked in the order iv_close, tv_old_price, tv_price, tv_pucharse, view_split.
     * The first null result stops the chain. For example, a layout lacking tv_price throws with
     * tv_price's name, after the two earlier lookups succeeded.
     */
    @NonNull
    public static DialogInappBinding bind(@NonNull View view) {
        int id = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_old_price;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.tv_pucharse;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.view_split;
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            // Throws ClassCastException if the given root is not a
                            // NestedScrollView.
                            return new DialogInappBinding((NestedScrollView) view, imageView, textView, textView2, textView3, findChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private DialogInappBinding(@NonNull NestedScrollView nestedScrollView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = nestedScrollView;
        this.ivClose = imageView;
        this.tvOldPrice = textView;
        this.tvPrice = textView2;
        this.tvPucharse = textView3;
        this.viewSplit = view;
    }
}
