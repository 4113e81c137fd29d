package app.permission;

import org.jetbrains.annotations.NotNull;

/**
 * Mutable pointer snapshot; x and y start at 0 and pressed starts false.
 */
public final class PointerState {
    @NotNull
    public static final NavigateToResult Companion = new NavigateToResult();
    public float x;
    public float y;
    public boolean pressed;
}
