/*
 * A no-argument callback that forwards a tab switch to the view model. It reads the tab carried by
 * the captured navigation action, wraps it in an OnTabSelected event and passes that event to
 * HomeViewModel.onEvent. All three kind branches run identical code, so kind does not change the
 * outcome.
 */
package ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateTabAction implements Function0 {
    public NavigateTabAction(final HomeViewModel $viewModel, final NavAction $action, int kind) {
        this.kind = kind;
        this.viewModel = $viewModel;
        this.action = $action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The action must be a ShowInterNav. Any other NavAction, including
                // ShowDefaultNav.INSTANCE, makes this cast throw ClassCastException.
                HomeTab tab = ((ShowInterNav) this.action).tab;
                OnTabSelected event = new OnTabSelected(tab);
                this.viewModel.onEvent(event);
                return Unit.INSTANCE;
            }
            case 1: {
                HomeTab tab = ((ShowInterNav) this.action).tab;
                OnTabSelected event = new OnTabSelected(tab);
                this.viewModel.onEvent(event);
                return Unit.INSTANCE;
            }
            default: {
                HomeTab tab = ((ShowInterNav) this.action).tab;
                OnTabSelected event = new OnTabSelected(tab);
                this.viewModel.onEvent(event);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final HomeViewModel viewModel;
    public final NavAction action;
}
