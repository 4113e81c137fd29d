/*
 * Binds the dialog_resume_loading layout, whose root is a LinearLayout, without exposing any child
 * views. inflate builds the tree and bind only checks and casts the root, so getRoot is the only
 * handle this binding offers.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class DialogResumeLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogResumeLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, addView is called on viewGroup, so it must be non-null.
     */
    @NonNull
    public static DialogResumeLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_resume_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * No child ids are looked up here. A null view throws NullPointerException with the message
     * rootView, and a root of another class fails at the cast.
     */
    @NonNull
    public static DialogResumeLoadingBinding bind(@NonNull View view) {
        if (view != null) {
            return new DialogResumeLoadingBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    private DialogResumeLoadingBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }
}
