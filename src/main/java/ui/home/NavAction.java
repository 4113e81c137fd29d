/*
 * Base type for navigation commands, usable anywhere a UiEvent is expected.
 */
package ui.home;

import app.viewmodel.UiEvent;

public abstract class NavAction implements UiEvent {
}
