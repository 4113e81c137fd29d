/*
 * An image editor event carrying no data, exposed as one shared INSTANCE. Equality is by type
 * alone, so the hash and label are constants.
 */
package app.welvevan;

public final class NavigateBack extends ImageEditorUiEvent {
    public static final NavigateBack INSTANCE = new NavigateBack();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof NavigateBack;
        }
    }

    @Override
    public final int hashCode() {
        return -850065114;
    }

    @Override
    public final String toString() {
        return "NavigateBack";
    }
}
