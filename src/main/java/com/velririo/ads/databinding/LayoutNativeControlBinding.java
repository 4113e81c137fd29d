/*
 * Binds the layout_native_control layout, whose LinearLayout root must contain one FrameLayout
 * with ID fl_adplaceholder. Inflation loads the layout detached, optionally attaches it to the
 * given parent, and always finishes in bind, which supplies both fields to the private
 * constructor.
 */
package com.velririo.ads.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.ads.R;

public final class LayoutNativeControlBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flAdplaceholder;
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNativeControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private LayoutNativeControlBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.flAdplaceholder = frameLayout;
    }

    @NonNull
    public static LayoutNativeControlBinding bind(@NonNull View view) {
        int i2 = R.id.fl_adplaceholder;
        // The lookup searches below the root, and a null result falls through to the exception,
        // whose message carries the resource name of fl_adplaceholder.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i2);
        if (frameLayout != null) {
            return new LayoutNativeControlBinding((LinearLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static LayoutNativeControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true; the manual addView afterwards requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_native_control, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
