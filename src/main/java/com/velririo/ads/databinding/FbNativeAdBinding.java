/*
 * Binds the fb_native_ad layout, rooted in a NativeAdLayout from the com.facebook.ads library, to
 * nine required child views. These include two MediaViews, two LinearLayouts, four TextViews and a
 * Button. inflate passes the new tree to bind, which resolves every child by id before calling the
 * private constructor. The first missing child aborts with a NullPointerException naming it. A
 * child of an unexpected class fails at its cast instead.
 */
package com.velririo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import androidx.viewbinding.ViewBindings;
import com.velririo.ads.R;

import androidx.viewbinding.ViewBinding;

public final class FbNativeAdBinding implements ViewBinding {
    /**
     * The NativeAdLayout root, returned by getRoot.
     */
    @NonNull
    private final NativeAdLayout rootView;

    @NonNull
    public final LinearLayout adChoicesContainer;

    @NonNull
    public final LinearLayout adUnit;

    @NonNull
    public final TextView nativeAdBody;

    @NonNull
    public final Button nativeAdCallToAction;

    /**
     * Icon slot, typed as the library's MediaView rather than an ImageView.
     */
    @NonNull
    public final MediaView nativeAdIcon;

    /**
     * Second MediaView, separate from the icon, looked up by native_ad_media.
     */
    @NonNull
    public final MediaView nativeAdMedia;

    @NonNull
    public final TextView nativeAdSocialContext;

    @NonNull
    public final TextView nativeAdSponsoredLabel;

    @NonNull
    public final TextView nativeAdTitle;

    @Override
    @NonNull
    public NativeAdLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FbNativeAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the root; addView does so afterwards when attachToParent is
     * true, which requires a non-null viewGroup.
     */
    @NonNull
    public static FbNativeAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fb_native_ad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups follow the order of the nested ifs, and id tracks the current one so the error names
     * the first absent view. For example, a layout lacking native_ad_media passes the first five
     * lookups, including native_ad_icon, then throws with native_ad_media's resource name. The
     * three text views after it are never checked.
     */
    @NonNull
    public static FbNativeAdBinding bind(@NonNull View view) {
        int id = R.id.ad_choices_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.ad_unit;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.native_ad_body;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.native_ad_call_to_action;
                    Button button = (Button) ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.native_ad_icon;
                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, id);
                        if (mediaView != null) {
                            id = R.id.native_ad_media;
                            MediaView mediaView2 = (MediaView) ViewBindings.findChildViewById(view, id);
                            if (mediaView2 != null) {
                                id = R.id.native_ad_social_context;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.native_ad_sponsored_label;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.native_ad_title;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            // The root cast requires a NativeAdLayout and throws
                                            // ClassCastException for any other class.
                                            return new FbNativeAdBinding((NativeAdLayout) view, linearLayout, linearLayout2, textView, button, mediaView, mediaView2, textView2, textView3, textView4);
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
     * Parameters are positional; linearLayout is adChoicesContainer and linearLayout2 is adUnit,
     * and both MediaViews rely on order too. Callers must keep the argument order used in bind.
     */
    private FbNativeAdBinding(@NonNull NativeAdLayout nativeAdLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull Button button, @NonNull MediaView mediaView, @NonNull MediaView mediaView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = nativeAdLayout;
        this.adChoicesContainer = linearLayout;
        this.adUnit = linearLayout2;
        this.nativeAdBody = textView;
        this.nativeAdCallToAction = button;
        this.nativeAdIcon = mediaView;
        this.nativeAdMedia = mediaView2;
        this.nativeAdSocialContext = textView2;
        this.nativeAdSponsoredLabel = textView3;
        this.nativeAdTitle = textView4;
    }
}
