package ui.home;

import app.batch.GenerationMode;

/**
 * Opens the prompt editor in the given mode.
 */
public final class NavigateToGenerateWithPrompt extends NavAction {

    public NavigateToGenerateWithPrompt(final GenerationMode mode) {
        super();
        mode.getClass();
        this.mode = mode;
    }

    public final GenerationMode mode;
}
