package androidx.compose.material3.internal

import android.app.Activity

import androidx.compose.runtime.State
import androidx.navigation3.scene.SceneInfo

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.ResultStore

import app.events.ImageSelectionViewModel
import app.events.LibraryState
import app.events.OnConfirmClicked


import kotlin.Unit


import app.scene.state.SceneStateHolder

import app.home.MainViewModel
import ui.home.deferredActionRunner

// Shared no-argument lambda with four captured values; caseIndex selects the body. Cases 0 and 1
// were library lambda bodies (tooltip, WorkManager) calling private members; dropped in this build.
class n_2(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            2 -> {
                // Home's back action: leave, or show the rate dialog (see deferredActionRunner).
                // Both states must hold Booleans, or the casts throw.
                deferredActionRunner(
                    first as Activity,
                    (second as State<*>).value as Boolean,
                    (third as State<*>).value as Boolean,
                    fourth as MainViewModel,
                )
                Unit
            }
            3 -> {
                val viewModel = first as ImageSelectionViewModel
                val photoPath = second as String?
                val resultStore = third as ResultStore
                val state = fourth as State<*>
                // The confirm event is sent every time, before any result is stored.
                viewModel.handleEvent(OnConfirmClicked.instance)
                // A null photoPath stores the first selected image path under PHOTO_PICKER, or
                // null when nothing is selected.
                if (photoPath == null) {
                    resultStore.setResult("PHOTO_PICKER", (state.value as LibraryState).selectedImagePaths.values.firstOrNull())
                }
                Unit
            }
            else -> {
                val holder = first as SceneStateHolder
                val info = second as SceneInfo<*>
                val scenes = third as ArrayList<*>
                val backStack = fourth as List<*>
                // The three holders are written one after another, so an observer may briefly see
                // the new scene info with the old scenes or back stack.
                holder.sceneInfo.value = info
                holder.scenes.value = scenes
                holder.backStack.value = backStack
                Unit
            }
        }
    }
}
