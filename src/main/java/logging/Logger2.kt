package logging

import android.util.Log

/** Debug log of the AdMob mediation adapters. */
object Logger2 {
    @JvmStatic
    fun log(msg: String) {
        Log.d("AdmobAdapter", msg)
    }
}
