/*
 * Permission outcomes; callers switch on ordinals, so reordering these constants changes their
 * behavior.
 */
package app.language;

public enum PermissionStatus {
    GRANTED,
    CAN_REQUEST,
    PERMANENTLY_DENIED
}
