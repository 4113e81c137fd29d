/*
 * Binds the dialog_rating_script layout, a LinearLayout root, to twelve required children: two
 * AppCompatButtons, seven ImageViews and three TextViews. inflate hands the new tree to bind,
 * which resolves the children one by one through nested null checks and calls the private
 * constructor only when every lookup succeeds. A missing child makes bind throw a
 * NullPointerException carrying that child's resource name. A child of the wrong class throws
 * ClassCastException instead.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class DialogRatingScriptBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the dialog, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnRate;

    @NonNull
    public final ImageView imgDirection;

    @NonNull
    public final ImageView imgEmotion;

    /**
     * The star fields are filled in constructor order Five, Four, One, Three, Two, not by star
     * number; see the constructor.
     */
    @NonNull
    public final ImageView imgStarFive;

    @NonNull
    public final ImageView imgStarFour;

    @NonNull
    public final ImageView imgStarOne;

    @NonNull
    public final ImageView imgStarThree;

    @NonNull
    public final ImageView imgStarTwo;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRatingScriptBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without letting the inflater attach, then adds the root to viewGroup itself when
     * attachToParent is true. In that case viewGroup must be non-null.
     */
    @NonNull
    public static DialogRatingScriptBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_rating_script, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in the fixed order listed in the nested ifs, and id is reassigned before each
     * one, so it names the view that failed. For example, if imgStarThree is missing, seven
     * lookups succeed (btnCancel through imgStarOne), id becomes R.id.imgStarThree, that lookup
     * returns null, and the exception names imgStarThree. Later ids such as imgStarTwo are then
     * never checked.
     */
    @NonNull
    public static DialogRatingScriptBinding bind(@NonNull View view) {
        int id = R.id.btnCancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = R.id.btnRate;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (appCompatButton2 != null) {
                id = R.id.imgDirection;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.imgEmotion;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.imgStarFive;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.imgStarFour;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView4 != null) {
                                id = R.id.imgStarOne;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView5 != null) {
                                    id = R.id.imgStarThree;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView6 != null) {
                                        id = R.id.imgStarTwo;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView7 != null) {
                                            id = R.id.textView5;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = R.id.txtMessage;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = R.id.txtTitle;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        // Arguments are positional, so their order must
                                                        // match the constructor's parameter list exactly.
                                                        // Swapping two ImageView arguments would still
                                                        // compile but would assign the wrong stars.
                                                        return new DialogRatingScriptBinding((LinearLayout) view, appCompatButton, appCompatButton2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, textView, textView2, textView3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * imageView3 through imageView7 map to imgStarFive, imgStarFour, imgStarOne, imgStarThree and
     * imgStarTwo, in that order. Any change to the bind call must keep this mapping.
     */
    private DialogRatingScriptBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.btnCancel = appCompatButton;
        this.btnRate = appCompatButton2;
        this.imgDirection = imageView;
        this.imgEmotion = imageView2;
        this.imgStarFive = imageView3;
        this.imgStarFour = imageView4;
        this.imgStarOne = imageView5;
        this.imgStarThree = imageView6;
        this.imgStarTwo = imageView7;
        this.textView5 = textView;
        this.txtMessage = textView2;
        this.txtTitle = textView3;
    }
}
