/*
 * Reacts to each screen event that StyleViewModel sends. A ConfirmAction calls onBack. A
 * RequestGalleryPermission copies the chosen style's mode, id, prompt, style mode, image URL and
 * image limit into the captured Compose states and then asks actions for the permission. A
 * NavigateToPremium opens the billing screen.
 */
package app.category;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.language.PermissionRequester;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle;
import com.velririo.billing.ui.VslBillingActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StyleSelectCollector implements FlowCollector {
    public final Function0 onBack;
    public final PermissionRequester actions;
    public final Context context;
    public final MutableState modeState;
    public final MutableState idState;
    public final MutableState promptState;
    public final MutableState styleModeState;
    public final MutableState imageUrlState;
    public final MutableState imageLimitState;

    public StyleSelectCollector(Function0 onBack, PermissionRequester actions, Context context,
                                MutableState modeState, MutableState idState,
                                MutableState promptState, MutableState styleModeState,
                                MutableState imageUrlState, MutableState imageLimitState) {
        this.onBack = onBack;
        this.actions = actions;
        this.context = context;
        this.modeState = modeState;
        this.idState = idState;
        this.promptState = promptState;
        this.styleModeState = styleModeState;
        this.imageUrlState = imageUrlState;
        this.imageLimitState = imageLimitState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a UiEvent fails this cast with a ClassCastException.
        UiEvent event = (UiEvent) obj;
        if (event instanceof ConfirmAction) {
            this.onBack.invoke();
        } else if (event instanceof RequestGalleryPermission) {
            RequestGalleryPermission requestGalleryPermissionEvent = (RequestGalleryPermission) event;
            CategoryStyle categoryStyle = requestGalleryPermissionEvent.getItem();
            // All six states are written before request() is called, so they already hold the
            // chosen style when the permission request runs.
            this.modeState.setValue(requestGalleryPermissionEvent.getGenerateType());
            this.idState.setValue(categoryStyle.getId());
            this.promptState.setValue(categoryStyle.getPrompt());
            this.styleModeState.setValue(categoryStyle.getStyleMode());
            this.imageUrlState.setValue(categoryStyle.getImageUrl());
            this.imageLimitState.setValue(categoryStyle.getImageLimit());
            this.actions.request();
        } else if (event instanceof NavigateToPremium) {
            // The "style_click" placement is the same one StyleViewModel compares against when it
            // decides whether premium styles are shown.
            VslBillingActivity.Companion.start(this.context, "style_click");
        } else {
            // A UiEvent other than these three ends collection with this exception rather than
            // being ignored.
            throw new NoWhenBranchMatchedException();
        }
        // Handles each event synchronously and returns Unit without suspending.
        return Unit.INSTANCE;
    }
}
