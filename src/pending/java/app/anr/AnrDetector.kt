/*
 * Reports an ANR of the current app. It walks the processes the ActivityManager lists in error
 * state and keeps only this app's not-responding entries. For each, it captures the main thread's
 * stack as a JSON array of frame strings and passes it with the error's short message to n_2.b,
 * then calls b on the result. lastTrace skips a trace identical to the one reported before, and
 * any throwable goes to CrashGuard.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.facebook.appevents.n_2
import crashguard.CrashGuard
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import shared.ScheduledTask

object AnrDetector {
    @JvmField
    val uid = Process.myUid()

    @JvmField
    var lastTrace = ""

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val detectorTask = ScheduledTask(13)

    @JvmStatic
    fun reportAnrTrace(activityManager: ActivityManager?) {
        // Skips all work while CrashGuard lists this class among its crashing objects.
        if (CrashGuard.crashingObjects.contains(AnrDetector::class.java)) return

        try {
            if (activityManager == null) return

            // A null list means no process is in an error state, so nothing is reported.
            val procInErr = activityManager.processesInErrorState ?: return
            for (processErrorState in procInErr) {
                if (processErrorState.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    // Bỏ qua bất cứ condition không phải là ANR
                    continue
                }

                if (processErrorState.uid != uid) {
                    // Không phải đúng ứng dụng
                    continue
                }

                val mmainThread = Looper.getMainLooper().thread
                val stackTraceList = mmainThread.stackTrace


                val jsonArray = JSONArray()
                // Each frame becomes one string entry, so a two-frame stack gives a two-element
                // JSON array.
                for (e in stackTraceList) {
                    jsonArray.put(e.toString())
                }

                val trace = jsonArray.toString()

                // The trace must differ from the last reported one and the check on the main
                // thread must pass, and lastTrace changes only when a report is sent.
                if (trace != lastTrace && com.facebook.applinks.b.n(mmainThread)) {
                    lastTrace = trace

                    n_2.b(processErrorState.shortMsg, trace).b()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(AnrDetector::class.java, e)
        }
    }
}
