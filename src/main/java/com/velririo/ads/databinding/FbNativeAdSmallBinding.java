/*
 * Binds the fb_native_ad_small layout, a NativeAdLayout root, to six required children: a
 * RelativeLayout, a Button, three TextViews and a MediaView. inflate hands the new view to bind,
 * which resolves all six by id and returns a binding only when each is found. Here the icon is
 * looked up under native_icon_view, and the choices container is cast to RelativeLayout.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import androidx.viewbinding.ViewBindings;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class FbNativeAdSmallBinding implements ViewBinding {
    @NonNull
    private final NativeAdLayout rootView;

    /**
     * Declared as RelativeLayout, so the ad_choices_container view in this layout must be a
     * RelativeLayout, or bind fails at the cast.
     */
    @NonNull
    public final RelativeLayout adChoicesContainer;

    @NonNull
    public final Button nativeAdCallToAction;

    @NonNull
    public final TextView nativeAdSocialContext;

    @NonNull
    public final TextView nativeAdSponsoredLabel;

    @NonNull
    public final TextView nativeAdTitle;

    /**
     * Found under the id native_icon_view, not native_ad_icon.
     */
    @NonNull
    public final MediaView nativeIconView;

    @Override
    @NonNull
    public NativeAdLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FbNativeAdSmallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * addView runs only after inflation and only when attachToParent is true; viewGroup must be
     * non-null then.
     */
    @NonNull
    public static FbNativeAdSmallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fb_native_ad_small, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The chain starts at ad_choices_container and ends at native_icon_view, and id holds
     * whichever lookup returned null. For example, if native_ad_title is missing, four lookups
     * succeed, the fifth returns null, and the exception names native_ad_title. native_icon_view
     * is then never checked.
     */
    @NonNull
    public static FbNativeAdSmallBinding bind(@NonNull View view) {
        int id = R.id.ad_choices_container;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = R.id.native_ad_call_to_action;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.native_ad_social_context;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.native_ad_sponsored_label;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.native_ad_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.native_icon_view;
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, id);
                            if (mediaView != null) {
                                // The root cast requires a NativeAdLayout, and the constructor
                                // arguments must keep this positional order.
                                return new FbNativeAdSmallBinding((NativeAdLayout) view, relativeLayout, button, textView, textView2, textView3, mediaView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private FbNativeAdSmallBinding(@NonNull NativeAdLayout nativeAdLayout, @NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull MediaView mediaView) {
        this.rootView = nativeAdLayout;
        this.adChoicesContainer = relativeLayout;
        this.nativeAdCallToAction = button;
        this.nativeAdSocialContext = textView;
        this.nativeAdSponsoredLabel = textView2;
        this.nativeAdTitle = textView3;
        this.nativeIconView = mediaView;
    }
}
