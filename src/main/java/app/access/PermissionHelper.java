/*
 * Reports photo-access permission state as one of three statuses: granted, can be requested, or
 * permanently denied. Every check goes through statusOf, which needs a caller-supplied flag saying
 * whether the permission was asked for before. getMediaPermissionStatus merges the image and video
 * results into one status on Android 13 and later. openAppSettings opens the app's settings page,
 * the one place a permanently denied permission can still be turned on.
 */
package app.access;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.language.PermissionStatus;

/**
 * Photo-access permission checks for the picker: READ_MEDIA_IMAGES (and READ_MEDIA_VIDEO for
 * media) on Android 13 and later, READ_EXTERNAL_STORAGE before.
 */
public final class PermissionHelper {

    /**
     * Only static methods, so no instances are made.
     */
    private PermissionHelper() {
    }

    /**
     * GRANTED when held; PERMANENTLY_DENIED when it was asked before and the system no longer
     * offers a rationale; CAN_REQUEST otherwise.
     */
    public static PermissionStatus getImagePermissionStatus(Activity activity, boolean hasRequested) {
        // On an SDK 32 device this picks READ_EXTERNAL_STORAGE; on SDK 33 and later it picks
        // READ_MEDIA_IMAGES.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return statusOf(activity, hasRequested, permission);
    }

    /**
     * As getImagePermissionStatus, for images and videos together.
     */
    public static PermissionStatus getMediaPermissionStatus(Activity activity, Boolean hasRequested) {
        // A null flag counts as never asked, so the result can then only be GRANTED or
        // CAN_REQUEST.
        boolean requested = hasRequested != null && hasRequested;
        // Below SDK 33 one storage permission covers both images and videos.
        if (Build.VERSION.SDK_INT < 33) {
            return statusOf(activity, requested, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        PermissionStatus images = statusOf(activity, requested, Manifest.permission.READ_MEDIA_IMAGES);
        PermissionStatus videos = statusOf(activity, requested, Manifest.permission.READ_MEDIA_VIDEO);
        // GRANTED needs both permissions; images GRANTED with videos CAN_REQUEST falls through to
        // CAN_REQUEST.
        if (images == PermissionStatus.GRANTED && videos == PermissionStatus.GRANTED) {
            return PermissionStatus.GRANTED;
        }
        // One permanent denial outweighs the other result; images GRANTED with videos
        // PERMANENTLY_DENIED gives PERMANENTLY_DENIED.
        if (images == PermissionStatus.PERMANENTLY_DENIED || videos == PermissionStatus.PERMANENTLY_DENIED) {
            return PermissionStatus.PERMANENTLY_DENIED;
        }
        return PermissionStatus.CAN_REQUEST;
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-Activity context start the settings screen, which Android otherwise
        // refuses.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static PermissionStatus statusOf(Activity activity, boolean hasRequested, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionStatus.GRANTED;
        }
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial, so hasRequested is what tells the two apart.
        if (hasRequested && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return PermissionStatus.PERMANENTLY_DENIED;
        }
        return PermissionStatus.CAN_REQUEST;
    }
}
