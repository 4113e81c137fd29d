/*
 * Binds the custom_native_admod_medium_rate layout, rooted at a NativeAdView, to typed fields,
 * including a price text and a CustomRatingBar for stars. Callers use inflate, which builds the
 * layout and passes it to bind, or call bind on an existing view tree. bind checks nine child ids
 * one after another and throws on the first that is absent, so a returned binding never holds a
 * null view.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velririo.ads.R;
import com.velririo.ads.util.CustomRatingBar;

import androidx.viewbinding.ViewBinding;

public final class CustomNativeAdmodMediumRateBinding implements ViewBinding {
    @NonNull
    public final TextView adAdvertiser;
    @NonNull
    public final ImageView adAppIcon;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final Button adCallToAction;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final TextView adPrice;
    /**
     * Typed as the library's own CustomRatingBar, so the view under ad_stars in the layout must be
     * that class or a subclass for bind's cast to succeed.
     */
    @NonNull
    public final CustomRatingBar adStars;
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * The view bind was called with; returned by getRoot as NativeAdView.
     */
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final TextView textView3;

    /**
     * Reached only from bind. Parameters are matched by position, not name: textView3 fills
     * adHeadline, textView4 fills adPrice and textView5 fills the textView3 field.
     */
    private CustomNativeAdmodMediumRateBinding(@NonNull NativeAdView nativeAdView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull Button button, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull CustomRatingBar customRatingBar, @NonNull LinearLayout linearLayout, @NonNull TextView textView5) {
        this.rootView = nativeAdView;
        this.adAdvertiser = textView;
        this.adAppIcon = imageView;
        this.adBody = textView2;
        this.adCallToAction = button;
        this.adHeadline = textView3;
        this.adPrice = textView4;
        this.adStars = customRatingBar;
        this.linearLayout3 = linearLayout;
        this.textView3 = textView5;
    }

    @NonNull
    public static CustomNativeAdmodMediumRateBinding bind(@NonNull View view) {
        // Before every lookup id is set to the view being sought, so when one lookup returns null
        // the throw at the end reports that id; with ad_price missing, five lookups succeed and
        // the message names ad_price.
        int id = R.id.ad_advertiser;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.ad_app_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ad_body;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.ad_call_to_action;
                    Button button = (Button) ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.ad_headline;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.ad_price;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                id = R.id.ad_stars;
                                // A view with this id of any class other than CustomRatingBar or a
                                // subclass raises ClassCastException here rather than the
                                // missing-view exception.
                                CustomRatingBar customRatingBar = (CustomRatingBar) ViewBindings.findChildViewById(view, id);
                                if (customRatingBar != null) {
                                    id = R.id.linearLayout3;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.textView3;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            // The root cast means bind accepts only the
                                            // NativeAdView at the top of this layout, not a
                                            // container holding it.
                                            return new CustomNativeAdmodMediumRateBinding((NativeAdView) view, textView, imageView, textView2, button, textView3, textView4, customRatingBar, linearLayout, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the last assigned id into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomNativeAdmodMediumRateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, leaving the inflated root
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomNativeAdmodMediumRateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup without attaching gives the root layout params suited to
        // that parent while still returning the root, which bind expects.
        View inflate = layoutInflater.inflate(R.layout.custom_native_admod_medium_rate, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null here, since addView is called on it when attachToParent
            // is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
