/*
 * Common parent of the events EventCollector dispatches on, as UiEvent values.
 */
package app.generation.screen;

import app.viewmodel.UiEvent;

public abstract class GenerationEvent implements UiEvent {
}
