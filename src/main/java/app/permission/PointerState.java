/*
 * Mutable holder for a pointer's coordinates and pressed flag, with no checks or synchronization.
 */
package app.permission;


public final class PointerState {
    public float x;
    public float y;
    public boolean pressed;
}
