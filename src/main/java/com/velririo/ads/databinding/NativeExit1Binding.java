/*
 * Binds the views of the native_exit1 layout to typed final fields, including the app icon, body
 * text, call-to-action button, headline, media view and label text. The root is a NativeAdView
 * from the Google Mobile Ads SDK. Both inflate overloads end in bind, which looks up eight child
 * IDs in a fixed order. bind either returns an instance with every field non-null or throws,
 * naming the first ID it could not find. Unlike the loading layouts, no field here refers back to
 * the root; the root is reached only through getRoot.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class NativeExit1Binding implements ViewBinding {
    /**
     * bind casts the root to NativeAdView before storing it here, so binding a root of another
     * class fails with a ClassCastException.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    /**
     * Typed as the SDK's MediaView, so the view carrying ad_media in the layout must be that class
     * for the cast in bind to succeed.
     */
    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RelativeLayout adUnitContent;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textAd;

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NativeExit1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attach, the returned view is detached and its root layout
        // attributes are not resolved against any container.
        return inflate(layoutInflater, null, false);
    }

    private NativeExit1Binding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
            @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
            @NonNull MediaView adMedia, @NonNull RelativeLayout adUnitContent,
            @NonNull LinearLayout linearLayout, @NonNull TextView textAd) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adUnitContent = adUnitContent;
        this.linearLayout = linearLayout;
        this.textAd = textAd;
    }

    @NonNull
    public static NativeExit1Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block past the constructor, leaving id set to the ID
        // that came back null for the error reported after the block.
        missingId: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            // A view found with this ID but not a Button makes the cast throw ClassCastException
            // rather than being reported as missing.
            Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.ad_unit_content;
            RelativeLayout adUnitContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adUnitContent == null) {
                break missingId;
            }

            // Lookups run in order, so if both linearLayout and textAd are absent only
            // linearLayout is reported, since the break happens before textAd is tried.
            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.textAd;
            TextView textAd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAd == null) {
                break missingId;
            }

            // Only reached once all eight lookups succeed; the root cast here is the sole check on
            // the root's class.
            return new NativeExit1Binding((NativeAdView) rootView, adAppIcon, adBody, adCallToAction,
                    adHeadline, adMedia, adUnitContent, linearLayout, textAd);
        }
        // Reached only through a break. For example, if ad_body is absent, the icon lookup passes,
        // id becomes R.id.ad_body, and the message ends with package:id/ad_body.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NativeExit1Binding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root layout params of the parent's type, while attachToRoot
        // false makes the inflater return the NativeAdView root itself; attaching is done below.
        View root = layoutInflater.inflate(R.layout.native_exit1, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing required ID makes bind throw here, possibly after the view has already been
        // added to the parent.
        return bind(root);
    }
}
