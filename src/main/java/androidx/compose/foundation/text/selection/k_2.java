/*
 * Static helpers that each forward their arguments to one Android framework call: turning on text
 * classification in a selection request, writing and reading the translation value under one key,
 * building scroll-capture targets and translation request builders, and creating or attaching
 * render effects. The methods share no state and can be called in any order.
 */
package androidx.compose.foundation.text.selection;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class k_2 {
        public static void enableTextClassification(TextSelection.Request.Builder builder) {
            builder.setIncludeTextClassification(true);
        }

        /**
         * Stores the value under "android:text", the same key getTranslatedText reads from a
         * response, so both keys must change together.
         */
        public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
            builder.setValue("android:text", value);
        }

        public static RenderEffect createOffsetEffect() {
            // Both offsets are zero, so the returned effect moves content by no distance.
            return RenderEffect.createOffsetEffect(0f, 0f);
        }

        public static ScrollCaptureTarget newScrollCaptureTarget(View view, Rect scrollBounds, Point p, ScrollCaptureCallback callback) {
            return new ScrollCaptureTarget(view, scrollBounds, p, callback);
        }

        public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
            return response.getValue("android:text");
        }

        public static ViewTranslationCallback asViewTranslationCallback(Object callback) {
            // Plain cast: any object that is not a ViewTranslationCallback throws
            // ClassCastException here.
            return (ViewTranslationCallback) callback;
        }

        public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId id, long virtualId) {
            return new ViewTranslationRequest.Builder(id, virtualId);
        }

        public static void noop() {
            // no-op
        }

        public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
            node.setRenderEffect(effect);
        }
}
