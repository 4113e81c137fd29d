package notifications

import android.content.Context
import app.dispatch3.ActionDispatcher
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.HideNotificationContent

/** Posts the reminder shown when the user leaves the app (ActionDispatcher kind 20). */
class ExitNotifier(val context: Context) {
    fun show(content: HideNotificationContent) {
        ActionDispatcher(20, this, content).invoke()
    }
}
