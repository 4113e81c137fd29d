/*
 * Names two media kinds, video and image, for use in the permission package.
 */
package app.permission;

public enum MediaCategory {
    CATEGORY_VIDEO,
    CATEGORY_IMAGE
}
