/*
 * Click callback that sends a shared event object to ImageSelectionViewModel, chosen by index.
 * Indexes 0 and 1 both send OnBackClicked, 2 sends OnFolderClicked, and any other value sends
 * OnDismissFolderBottomSheet. It always completes with Unit.
 */
package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchAction implements Function0 {
    public final int index;

    public final ImageSelectionViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                viewModel.onAction(OnBackClicked.instance);
                return Unit.INSTANCE;
            case 1:
                viewModel.onAction(OnBackClicked.instance);
                return Unit.INSTANCE;
            case 2:
                viewModel.onAction(OnFolderClicked.instance);
                return Unit.INSTANCE;
            default:
                viewModel.onAction(OnDismissFolderBottomSheet.instance);
                return Unit.INSTANCE;
        }
    }
    public EventDispatchAction(ImageSelectionViewModel viewModel, 
    int i) {
        this.index = i;
        this.viewModel = viewModel;
    }
}
