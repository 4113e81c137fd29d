package com.velririo.tutorial.vsltemplate4.admanager.resume

import androidx.compose.runtime.mutableStateOf
import com.velririo.billing.config.VslBillingConfig
import com.velririo.billing.style.createDefaultTypography

// Shared zero-argument callback; the index selects which body runs. Indices 0 to 6, 12, 13, 20
// and 21 called default-value helpers that exist nowhere (the built classes hold those bodies
// inline) or private library code; they are dropped.
class SwitchInvoker(val index: Int) : () -> Any? {
    /**
     * Branches are picked by position, so inserting or reordering one changes what every later
     * index runs.
     */
    override fun invoke(): Any? = when (index) {
        // Indices 7 and 22 throw IllegalStateException whenever invoked; the others return a
        // value.
        7 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
        // Empty blocks return Unit.
        8 -> {}
        9 -> {}
        10 -> {}
        11 -> {}
        14 -> createDefaultTypography()
        15 -> false
        16 -> {}
        17 -> {}
        18 -> {}
        19 -> {}
        22 -> error("No ToastController provided! Make sure to provide LocalToastController in CompositionLocalProvider")
        23 -> {}
        // The trailing Unit makes the result Unit even when toolsListener is null and the safe
        // call yields null.
        24 -> {
            VslBillingConfig.toolsListener?.onSettingClick()
            Unit
        }
        25 -> {
            VslBillingConfig.toolsListener?.onBackClick()
            Unit
        }
        26 -> {
            VslBillingConfig.toolsListener?.onSettingClick()
            Unit
        }
        27 -> {
            VslBillingConfig.toolsListener?.onBackClick()
            Unit
        }
        // Any index outside 0..28, negatives included, also gets a new false state; each call
        // creates a separate state.
        28 -> mutableStateOf(false)
        else -> mutableStateOf(
            value = false
        )
    }
}
