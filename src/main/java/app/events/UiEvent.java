/*
 * Common base for this package's screen events, making each one an app.viewmodel.UiEvent.
 */
package app.events;

public abstract class UiEvent implements app.viewmodel.UiEvent {
}
