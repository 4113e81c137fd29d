/*
 * Zero-argument callback that turns a fixed id into one call of EditContentViewModel.onEvent. Ids
 * 0 through 8 map to specific events, and every other id falls through to OnCloseAds; each call
 * returns Unit.
 */
package app.welvevan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatcher implements Function0 {

    public final int id;
    public final EditContentViewModel handler;

    public EventDispatcher(EditContentViewModel handler, int id) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Id 0 sends OnAdModalDismissed, the same shared instance on every call.
            case 0:
                this.handler.onEvent(OnAdModalDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.handler.onEvent(OnRemoveImageClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.handler.onEvent(OnGenerateClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.handler.onEvent(OnWatchAdClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Unlike the singleton events, this builds a new ConnectionManager on every
                // invoke.
                ConnectionManager event = new ConnectionManager();
                this.handler.onEvent(event);
                return Unit.INSTANCE;
            case 5:
                this.handler.onEvent(OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Ids 5 and 6 both send OnBackClicked, so they behave the same.
            case 6:
                this.handler.onEvent(OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.handler.onEvent(OnUploadImageClicked.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.handler.onEvent(ShowFailureAd.INSTANCE);
                return Unit.INSTANCE;
            // Any id outside 0 to 8, such as 9 or -1, sends OnCloseAds.
            default:
                this.handler.onEvent(OnCloseAds.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
