/*
 * Binds the custom_native_admod_medium2 layout, whose root is a Google Mobile Ads NativeAdView, to
 * typed final fields. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or call bind on a view tree they already hold. bind looks up nine
 * child views by resource id in a fixed order and builds an instance only when every lookup
 * succeeds, so every field of a returned binding is non-null.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class CustomNativeAdmodMedium2Binding implements ViewBinding {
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
    public final RatingBar adStars;
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * The NativeAdView given to bind, kept private and reached through getRoot, which narrows the
     * ViewBinding return type to NativeAdView.
     */
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView txtRate;

    /**
     * Private, so every instance comes from bind after its null checks. Arguments are positional
     * and their names differ from the fields: parameter textView3 fills adHeadline and textView4
     * fills the textView3 field, so reordering either list shifts views into the wrong fields.
     */
    private CustomNativeAdmodMedium2Binding(@NonNull NativeAdView nativeAdView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull Button button, @NonNull TextView textView3, @NonNull RatingBar ratingBar, @NonNull LinearLayout linearLayout, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = nativeAdView;
        this.adAdvertiser = textView;
        this.adAppIcon = imageView;
        this.adBody = textView2;
        this.adCallToAction = button;
        this.adHeadline = textView3;
        this.adStars = ratingBar;
        this.linearLayout3 = linearLayout;
        this.textView3 = textView4;
        this.txtRate = textView5;
    }

    @NonNull
    public static CustomNativeAdmodMedium2Binding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the failing id; for example, if ad_body is absent, the first two lookups succeed, id is
        // left at R.id.ad_body, and the exception below names it. A view found under an id but of
        // another class fails its cast with ClassCastException instead.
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
                            id = R.id.ad_stars;
                            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
                            if (ratingBar != null) {
                                id = R.id.linearLayout3;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.textView3;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.txtRate;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            // The cast requires the view passed to bind to be the
                                            // NativeAdView itself, not a parent of it; any other
                                            // root type raises ClassCastException.
                                            return new CustomNativeAdmodMedium2Binding((NativeAdView) view, textView, imageView, textView2, button, textView3, ratingBar, linearLayout, textView4, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved id into its
        // package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomNativeAdmodMedium2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomNativeAdmodMedium2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup as the parent while attachToRoot is false lets the inflater build
        // layout params from that parent without adding the view, so bind receives the layout root
        // rather than the parent, and the addView below is the only attachment.
        View inflate = layoutInflater.inflate(R.layout.custom_native_admod_medium2, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true the caller must supply a non-null viewGroup, because
            // addView is called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
