package appcore

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.AiPhotoVideoApplication

/** Watches the whole process: when the user leaves the app, the hide-app reminder is posted. */
class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        AiPhotoVideoApplication.Companion.hideAppNotificationAction?.invoke()
    }
}
