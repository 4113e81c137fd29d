package app.dispatch3

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.b0_2
import androidx.core.app.b1_2
import androidx.datastore.DataStoreSingletonDelegate
import app.batch.BatchConfig
import callbacks.EditCallback
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.HideNotificationContent
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.Category
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ImageFolder
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.LocalImage
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity
import com.velririo.billing.utils.MultipleEventsCutter
import com.velririo.billing.utils.MultipleEventsCutterActions
import com.velririo.tutorial.vsltemplate4.onboarding.ob5.DescriptorBuilder
import compat.PermissionCompat
import descriptors.EnumKind
import descriptors.SerialKindValues
import editor.EditorState
import generated.EnumTypeDescriptor
import generated.GeneratedDescriptor
import holders.BiCallbackHolder
import holders.CallbackHolder
import io.ktor.http.Url
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import json.AlternativeNames
import json.JsonInstance
import jsonsupport.DescriptorChecks
import kotlin.jvm.internal.p0_2
import kotlin.text.f_2
import kotlinx.serialization.descriptors.SerialDescriptor
import mapping.CategoryTypeMapper
import media.MediaObserver
import media.MediaStoreWatcher
import network.ConnectivityCallback
import notifications.ExitNotifier
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import org.koin.core.parameter.parametersOf
import screen.ScreenViewModel
import screen.ToggleEvent
import serialization.ClassSerializer
import serialization.SerializationFailure
import serializers.EnumValuesSerializer
import shared.SerialDescriptorFactory

/**
 * Function0 whose work is picked by kind. first and second are cast to the types that branch
 * expects, so a mismatched pair fails with ClassCastException only when invoked.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * The first argument is stored as second; the fallback branch runs it before the other one.
     */
    constructor(second: Function0<*>, first: Function0<*>) : this(21, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val first = first
        val second = second
        when (kind) {
            0 -> return MultipleEventsCutterActions.processEvent(first as MultipleEventsCutter, second as Function0<*>)
            1 -> return Url.b(first as List<*>, second as Url)
            2 -> return WebSocketExtensionsConfig.b(first as WebSocketExtensionFactory<*, *>, second as Function1<*, *>)
            3 -> {
                val function = first as Function2<Any?, Any?, Any?>
                val category = second as Category
                // The category type is mapped before the callback sees it; the raw categoryType is
                // never passed.
                function.invoke(category.id, CategoryTypeMapper.map(category.categoryType))
                return Unit
            }
            4 -> {
                val callback = first as EditCallback
                val state = second as State<*>
                // Options go in as first, second, fourth, third, fifth, sixth; reordering changes
                // which value reaches which callback parameter.
                callback.invoke(
                    (state.value as EditorState).options.first,
                    (state.value as EditorState).options.second,
                    (state.value as EditorState).options.fourth,
                    (state.value as EditorState).options.third,
                    (state.value as EditorState).options.fifth,
                    (state.value as EditorState).options.sixth,
                    false
                )
                return Unit
            }
            5 -> {
                val regex = first as Regex
                val sequence = second as CharSequence
                val matcher = regex.nativePattern.matcher(sequence)
                // find(0) resets the matcher and searches from the start; no match returns null.
                return if (!matcher.find(0)) null else f_2(matcher, sequence)
            }
            6 -> {
                (first as CallbackHolder).callback = second as Function0<Unit>
                return Unit
            }
            7 -> {
                (first as BiCallbackHolder).callback = second as Function2<Any?, Any?, Unit>
                return Unit
            }
            8 -> {
                val serializer = first as EnumValuesSerializer
                val serialName = second as String
                val values = serializer.values as Array<Enum<*>>
                // Elements are added in array order, so element index equals the constant's
                // position in values; names come from Enum.name.
                val descriptor: GeneratedDescriptor = EnumTypeDescriptor(serialName, values.size)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                return descriptor
            }
            9 -> {
                val serialName = first as String
                val serializer = second as ClassSerializer
                return SerialDescriptorFactory.buildDescriptor(
                    serialName,
                    SerialKindValues.builderKind,
                    emptyArray<SerialDescriptor>(),
                    DescriptorBuilder(serializer, 22)
                )
            }
            10 -> {
                val descriptor = first as SerialDescriptor
                val json = second as JsonInstance
                // Maps every alternative name to the index of the element declaring it.
                val map = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                DescriptorChecks.validate(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val list = ArrayList<Any?>()
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is AlternativeNames) {
                            list.add(annotation)
                        }
                    }
                    // singleOrNull yields null for zero or several AlternativeNames, so such an
                    // element adds no alternative names.
                    val alternativeNames = list.singleOrNull() as AlternativeNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        if (names != null) {
                            for (name in names) {
                                val kindName = if (descriptor.kind == EnumKind.instance) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name already mapped, by an earlier element or earlier in this
                                // same list, is rejected; the message names both elements.
                                if (map.containsKey(name)) {
                                    throw SerializationFailure(
                                        "The suggested name '" + name + "' for " + kindName + " " +
                                            descriptor.getElementName(index) + " is already one of the names for " +
                                            kindName + " " + descriptor.getElementName(map.getValue(name)) + " in " +
                                            descriptor
                                    )
                                }
                                map[name] = index
                            }
                        }
                    }
                }
                // No names returns the shared emptyMap; otherwise entries keep element-index
                // order, e.g. names of element 0 before those of element 2.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            11 -> {
                val watcher = first as MediaStoreWatcher
                val observer = second as MediaObserver
                watcher.contentResolver.unregisterContentObserver(observer)
                return Unit
            }
            12 -> return Http2Connection.ReaderRunnable.c(first as Http2Connection, second as Http2Stream)
            13 -> return Http2Connection.ReaderRunnable.a(first as Http2Connection, second as p0_2<*>)
            14 -> {
                (first as Function1<Any?, Any?>).invoke(second as ImageFolder)
                return Unit
            }
            15 -> {
                (first as Function1<Any?, Any?>).invoke(second as LocalImage)
                return Unit
            }
            16 -> return parametersOf(first as BatchConfig, second as String)
            17 -> {
                val viewModel = first as ScreenViewModel
                (second as MutableState<Boolean>).value = true
                viewModel.sendEvent(ToggleEvent(true))
                return Unit
            }
            18 -> {
                (first as ConnectivityManager).unregisterNetworkCallback(second as ConnectivityCallback)
                return Unit
            }
            19 -> return DataStoreSingletonDelegate.a(first as DataStoreSingletonDelegate<*>, second as Context)
            20 -> {
                val notifier = first as ExitNotifier
                val content = second as HideNotificationContent
                val context = notifier.context
                val title = content.title
                val description = content.description
                // Chỉ hiện thông báo khi có quyền POST_NOTIFICATIONS (từ Android 13)
                if (Build.VERSION.SDK_INT < 33 ||
                    PermissionCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
                ) {
                    val intent = Intent(context, AiPhotoVideoSplashActivity::class.java)
                    intent.flags = 268468224
                    val activity = PendingIntent.getActivity(context, 0, intent, 67108864)
                    val channelId = context.getString(R.string.exit_notification_channel_id)
                    val builder = b0_2(context, channelId)
                    builder.y.icon = R.drawable.ic_app_notifi
                    builder.e = b0_2.b(title)
                    builder.f = b0_2.b(description)
                    builder.g = activity
                    builder.c(16, true)
                    builder.j = 1
                    val notification = builder.a()
                    b1_2(context).a(1001, notification)
                }
                return Unit
            }
            else -> {
                // Any kind not listed, including 21, runs second then first; if second throws,
                // first is skipped.
                val function = second as Function0<*>
                val function1 = first as Function0<*>
                function.invoke()
                function1.invoke()
                return Unit
            }
        }
    }
}
