/*
 * Wraps a deferred action in one callable object: kind picks the branch in invoke, and first and
 * second hold that branch's operands, cast to the types it expects. Kinds 0, 14, 15 and 20 each
 * have their own branch. Every other kind, including the 21 set by the secondary constructor, runs
 * two no-argument functions in turn. A wrong operand type is only found when invoke runs, as a
 * ClassCastException, not when the object is built.
 */
package app.dispatch3

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.HideNotificationContent
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.LocalImage
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import com.velririo.billing.utils.MultipleEventsCutter
import com.velririo.billing.utils.MultipleEventsCutterActions
import notifications.ExitNotifier

class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * Arguments arrive as (second, first) and are stored swapped, so the fallback branch runs the
     * argument passed first before the one passed second.
     */
    constructor(second: Function0<*>, first: Function0<*>) : this(21, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val first = first
        val second = second
        when (kind) {
            // This branch returns whatever processEvent returns, while every other branch returns
            // Unit.
            0 -> return MultipleEventsCutterActions.processEvent(first as MultipleEventsCutter, second as Function0<*>)
            14 -> {
                (first as Function1<Any?, Any?>).invoke(second as ImageFolder)
                return Unit
            }
            15 -> {
                (first as Function1<Any?, Any?>).invoke(second as LocalImage)
                return Unit
            }
            20 -> {
                val notifier = first as ExitNotifier
                val content = second as HideNotificationContent
                val context = notifier.context
                val title = content.title
                val description = content.description
                // Chỉ hiện thông báo khi có quyền POST_NOTIFICATIONS (từ Android 13)
                if (Build.VERSION.SDK_INT < 33 ||
                    ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
                ) {
                    val intent = Intent(context, AiPhotoVideoSplashActivity::class.java)
                    intent.flags = 268468224
                    val activity = PendingIntent.getActivity(context, 0, intent, 67108864)
                    // The channel id comes from a string resource, and on API 26 and above a
                    // notification posted to a channel that was never created is not shown.
                    val channelId = context.getString(R.string.exit_notification_channel_id)
                    val builder = NotificationCompat.Builder(context, channelId)
                    builder.setSmallIcon(R.drawable.ic_app_notifi)
                    builder.setContentTitle(title)
                    builder.setContentText(description)
                    builder.setContentIntent(activity)
                    builder.setAutoCancel(true)
                    builder.priority = NotificationCompat.PRIORITY_HIGH
                    val notification = builder.build()
                    // The fixed id 1001 makes a later exit notification replace one still on
                    // screen instead of adding another.
                    NotificationManagerCompat.from(context).notify(1001, notification)
                }
                // Returns Unit whether or not the notification was posted.
                return Unit
            }
            else -> {
                val function = second as Function0<*>
                val function1 = first as Function0<*>
                // Order matters here: second runs before first, and an exception from second stops
                // first from running.
                function.invoke()
                function1.invoke()
                return Unit
            }
        }
    }
}
