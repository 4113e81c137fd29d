/*
 * Shows a full-screen white loading dialog that back presses and outside taps cannot dismiss,
 * because setCancelable(false) blocks them; the fullscreen no-title theme goes to the superclass,
 * and onCreate sets the loading layout, then stretches the window to match the parent in both
 * dimensions.
 */
package com.velririo.tutorial.vsltemplate4.splash

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.velririo.tutorial.R

class FullscreenLoadingDialog(context: Context) : Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fullscreen_loading)
        setCancelable(false)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
