package com.velririo.ads.compose.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The Activity this context belongs to, walking up the wrappers; null when there is none. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
