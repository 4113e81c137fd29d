/*
 * Base type shared by image editor events such as NavigateBack and ShowToast.
 */
package app.welvevan;

import app.viewmodel.UiEvent;

public abstract class ImageEditorUiEvent implements UiEvent {
}
