package ads.preload

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes

/**
 * Offers the fix behind an Uninstall-screen button: a dialog with its [title] and [message]; on OK
 * the app's main screen is opened again (asking for full photo access when
 * [requestGalleryPermission]) and [back] closes the uninstall flow.
 */
fun chooseReason(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int,
    back: () -> Unit,
    requestGalleryPermission: Boolean = false,
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            val intent = Intent()
                .setClassName(context, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("extra_request_gallery_permission", requestGalleryPermission)
            context.startActivity(intent)
            back()
        }
        .show()
}

private const val MAIN_ACTIVITY =
    "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.main.AiPhotoVideoMainActivity"
