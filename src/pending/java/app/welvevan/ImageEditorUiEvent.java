package app.welvevan;

import viewmodel.UiEvent;

/**
 * Common base for editor UI events. Intents extend UiIntent instead.
 */
public abstract class ImageEditorUiEvent implements UiEvent {
}
