/*
 * Abstract base with no members that makes subclasses such as ShowToast implementations of
 * app.viewmodel.UiEvent.
 */
package app.ads.events;

import app.viewmodel.UiEvent;

public abstract class ViewEvent implements UiEvent {
}
