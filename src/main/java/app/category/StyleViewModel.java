package app.category;

import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutineTask;

import app.batch.GenerationMode;
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle;
import app.permission.MediaCategory;
import app.viewmodel.BaseViewModel;

import com.velririo.billing.utils.VslBillingUtils;

import app.core.scope.AppScopes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

import app.data.AccountStore;

public final class StyleViewModel extends BaseViewModel<CategoryDetailState> {

    public final AccountStore repository;
    public final MediaCategory categoryType;

    public StyleViewModel(@NotNull AccountStore repository, @NotNull String categoryId, @NotNull String title, @NotNull MediaCategory categoryType) {
        // The state starts with an empty style list and IMAGE_TO_IMAGE mode.
        super(new CategoryDetailState(categoryId, title, CollectionsKt.emptyList(), false, null, GenerationMode.IMAGE_TO_IMAGE, StringsKt.equals(VslBillingUtils.INSTANCE.getPayWallPlacement(), "style_click", false)));
        // getClass() throws NullPointerException on a null argument, so construction fails early.
        repository.getClass();
        categoryId.getClass();
        title.getClass();
        categoryType.getClass();
        this.repository = repository;
        this.categoryType = categoryType;
        // Fields are assigned before startLoading because the launched work receives this.
        startLoading(categoryId);
        // A purchase hides the premium marks; a false emission leaves the state as it is. Tied to
        // viewModelScope so it ends when the view model is cleared. (This is StateUpdateCoroutine's
        // kind 0, which stays pending: its other kinds serve view models that now follow the
        // purchase flag themselves.)
        FlowKt.launchIn(FlowKt.onEach(FlowKt.asStateFlow(AppScopes.purchaseFlow), (purchased, continuation) -> {
            if (purchased) {
                updateState(current -> current.copy(current.getCategoryId(), current.getCategoryTitle(),
                        current.getItems(), current.isLoading(), current.getError(), current.getGenerateType(), false));
            }
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(this));
    }

    // Marks the state as loading, then loads the category in the background.
    public final void startLoading(String categoryId) {
        MutableStateFlow<CategoryDetailState> stateFlow;
        CategoryDetailState value;
        // Retries if another writer changed the state between the read and the compare-and-set.
        do {
            stateFlow = this._state;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, value.copy(value.getCategoryId(), value.getCategoryTitle(),
                value.getItems(), true, null, value.getGenerateType(), value.isShowPremiumStyle())));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new CoroutineTask(this, categoryId).invoke(Unit.INSTANCE, continuation));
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
