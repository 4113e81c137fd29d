package com.velririo.tutorial.core

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.velririo.tutorial.vsltemplatecore.VslCorePrefsManager

/**
 * Base of every first-open screen: sets layoutRes as content, then hands over to updateUI.
 * A screen that cannot run without the SDK state lost on process death returns true from
 * onInterceptProcessDeath; it is then replaced by the app's launcher activity.
 */
abstract class CoreFirstOpenActivity : AppCompatActivity() {

    @get:LayoutRes
    abstract val layoutRes: Int

    abstract val vslPrefsManager: VslCorePrefsManager

    open val TAG: String
        get() = javaClass.simpleName

    open fun onInterceptProcessDeath(): Boolean = false

    abstract fun updateUI(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onInterceptProcessDeath()) {
            restartFromLauncher()
            return
        }
        setContentView(layoutRes)
        updateUI(savedInstanceState)
    }

    private fun restartFromLauncher() {
        packageManager.getLaunchIntentForPackage(packageName)?.let { launcher ->
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(launcher)
        }
        finish()
    }
}
