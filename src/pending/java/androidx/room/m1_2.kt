/*
 * Implements a FlowCollector whose emit does one of three jobs picked by a_4, reading its inputs
 * from the untyped fields b to e. Case 0 compares each new int array against the array kept in b
 * and emits the names whose entries changed. Case 1 reacts to download-screen effects through two
 * callbacks, a storage permission holder and a counter. Any other selector collects latest-wins:
 * it cancels and joins the job for the previous value, then launches one for the new value. The
 * secondary constructor wires that last case by fixing the selector to 2.
 */
package androidx.room

import androidx.compose.runtime.MutableIntState
import download.DownloadEffect
import flow.ChildFlowCancelledException
import flow.LatestTransformFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import permission.StoragePermissionState
import util.AppUtils

/**
 * Flow collector whose behaviour is selected by [a_4].
 */
class m1_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a_4: Int
) : FlowCollector<Any?> {

    constructor(
        b: Ref.ObjectRef<Job?>,
        d: CoroutineScope,
        e: LatestTransformFlow,
        c: FlowCollector<Any?>
    ) : this(b, c, d, e, 2)

    /**
     * Emits the names of the tables whose version changed since the previous call,
     * or all table names on the first call.
     */
    suspend fun a(tableIds: IntArray): Any? {
        val names = d as Array<String>
        val collector = c as FlowCollector<Set<String>>
        val previous = b as Ref.ObjectRef<IntArray?>
        // The first call has no stored array, so every name is emitted; names [a,b] give {a,b}.
        if (previous.element == null) {
            collector.emit(names.toSet())
        } else {
            val indices = e as IntArray
            val list = ArrayList<String>()
            var i = 0
            for (name in names) {
                val populated = previous.element
                if (populated == null) {
                    com.skydoves.cloudy.internals.render.a.i("Required value was null.")
                    return null
                }
                // e maps each name's position to its slot in the arrays. With indices [0,2], a
                // stored array [1,1,1] and a new array [1,1,2], only the second name is emitted.
                val index = indices[i]
                if (populated[index] != tableIds[index]) {
                    list.add(name)
                }
                i++
            }
            // Nothing is emitted when no entry changed.
            if (!list.isEmpty()) {
                collector.emit(list.toSet())
            }
        }
        // The new array replaces the stored one even when nothing was emitted, so the next call
        // compares against this call's values.
        previous.element = tableIds
        return Unit
    }

    override suspend fun emit(value: Any?) {
        when (a_4) {
            0 -> a(value as IntArray)

            1 -> {
                val effect = value as DownloadEffect
                val counter = e as MutableIntState
                if (effect is DownloadEffect.NavigateBack) {
                    (b as () -> Any?).invoke()
                } else if (effect != DownloadEffect.NavigateHome) {
                    if (effect == DownloadEffect.RequestSave) {
                        val permission = d as StoragePermissionState
                        val activity = permission.activity
                        if (activity != null) {
                            // The check result is used by its ordinal: 0 calls onGranted, 1
                            // launches the write-storage request and 2 shows the settings dialog.
                            // Nothing happens when the holder has no activity.
                            val ordinal = AppUtils.checkStoragePermission(
                                activity,
                                permission.permissionRequested.value
                            ).ordinal
                            if (ordinal == 0) {
                                permission.onGranted.invoke()
                            } else if (ordinal == 1) {
                                permission.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                            } else {
                                if (ordinal != 2) {
                                    androidx.media3.exoplayer.source.chunk.a.t()
                                    return
                                }
                                permission.showSettingsDialog.value = true
                            }
                        }
                    } else {
                        if (effect != DownloadEffect.SaveSucceeded) {
                            androidx.media3.exoplayer.source.chunk.a.t()
                            return
                        }
                        // The count before the increment is logged, so the first success logs 0.
                        val count = counter.intValue
                        counter.intValue = count + 1
                        AppUtils.logDownloadCount(count)
                    }
                } else {
                    (c as () -> Any?).invoke()
                }
            }

            else -> {
                // Cancels the collection started for the previous value before starting a new one.
                val previousJob = (b as Ref.ObjectRef<Job?>).element
                // The new job is launched UNDISPATCHED, so its transform starts in the caller's
                // thread and runs up to its first suspension before emit returns.
                if (previousJob != null) {
                    previousJob.cancel(ChildFlowCancelledException("Child of the scoped flow was cancelled"))
                    // join waits until the cancelled collection has finished, so the previous
                    // transform is complete before the next one starts.
                    previousJob.join()
                }
                (b as Ref.ObjectRef<Job?>).element =
                    (d as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                        (e as LatestTransformFlow).transform(c as FlowCollector<Any?>, value)
                    }
            }
        }
    }
}
