package app.category;

import androidx.lifecycle.ViewModelKt;
import androidx.room.o0;

import app.batch.GenerationMode;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle;
import app.permission.MediaCategory;
import app.viewmodel.BaseViewModel;

import com.velririo.billing.utils.VslBillingUtils;

import app.core.scope.AppScopes;

import kotlin.collections.w_2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import rh.CoroutineScope;
import rh.f0;
import rh.s0_2;

import s4.AccountStore;

import app.ui.compose.MutableStateFlow;
import app.ui.compose.e1_2;
import app.ui.compose.y_2;

public final class StyleViewModel extends BaseViewModel {

    public final AccountStore repository;
    public final MediaCategory analyticsTracker;

    public StyleViewModel(@NotNull AccountStore repository, @NotNull String categoryId, @NotNull String title, @NotNull MediaCategory analyticsTracker) {
        // The state starts with an empty style list and IMAGE_TO_IMAGE mode.
        super(new CategoryDetailState(categoryId, title, w_2.emptyList(), false, null, GenerationMode.IMAGE_TO_IMAGE, StringsKt.H(VslBillingUtils.INSTANCE.getPayWallPlacement(), "style_click", false)));
        // getClass() throws NullPointerException on a null argument, so construction fails early.
        repository.getClass();
        categoryId.getClass();
        title.getClass();
        analyticsTracker.getClass();
        this.repository = repository;
        this.analyticsTracker = analyticsTracker;
        // Fields are assigned before startLoading because the launched work receives this.
        startLoading(categoryId);
        e1_2 styleDetailsFlow = new e1_2(AppScopes.purchaseFlow);
        // Changes in purchased state drive StateUpdateCoroutine kind 0, tied to viewModelScope so
        // it ends when the view model is cleared.
        StateUpdateCoroutine styleDetailsUpdater = new StateUpdateCoroutine(this, null, 0);
        uh.t_2.z(new y_2(styleDetailsFlow, styleDetailsUpdater, 4), ViewModelKt.getViewModelScope(this));
    }

    // Marks the state as loading, then loads the category in the background.
    public final void startLoading(String categoryId) {
        MutableStateFlow stateFlow;
        Object value;
        CategoryDetailState current;
        // Retries if another writer changed the state between the read and the compare-and-set.
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
            current = (CategoryDetailState) getState();
        } while (!stateFlow.compareAndSet(value, CategoryDetailState.copy$default(current, null, true, null, 103)));
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        yh.e_2 defaultScheduler = s0_2.a;
        f0.y(viewModelScope, yh.d.a, null, new o0(this, categoryId, null), 2);
    }

    /**
     * Back leaves the screen. A premium style opens the paywall for a user without a purchase
     * while premium styles are shown for the style_click placement; any other style asks for the
     * gallery permission and then opens Library.
     */
    public final void handleEvent(@NotNull CategoryDetailEvent event) {
        CategoryDetailState current = (CategoryDetailState) getState();
        if (event instanceof OnBackClicked) {
            sendEvent(ConfirmAction.INSTANCE);
        } else if (event instanceof OnItemClicked) {
            CategoryStyle item = ((OnItemClicked) event).getItem();
            if (item.isPremium() && current.isShowPremiumStyle() && !AppScopes.purchaseFlow.getValue()) {
                sendEvent(new NavigateToPremium());
            } else {
                sendEvent(new RequestGalleryPermission(item, current.getGenerateType()));
            }
        } else if (event instanceof UILoadItemsEvent) {
            startLoading(current.getCategoryId());
        }
    }
}
