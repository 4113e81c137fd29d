/*
 * Holds the tools config and the premium-button flag as StateFlows. fetchToolsConfig refreshes the
 * flag from the purchase state before reloading the config, so a purchase made in the paywall
 * hides the button on the next fetch.
 */
package com.velririo.billing.ui.tools

import android.content.Context
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import com.velririo.ads.billing.AppPurchase
import com.velririo.billing.config.VslBillingConfig
import com.velririo.billing.model.ToolsConfig
import com.velririo.billing.utils.VslToolsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * State of the tools library: the tools config (remote, else bundled) and whether the premium
 * button is offered (only to users who have not bought).
 */
class VslToolsViewModel : ViewModel() {
    val toolsConfigState = MutableStateFlow(ToolsConfig())
    val toolsConfig: StateFlow<ToolsConfig> = toolsConfigState.asStateFlow()

    /**
     * Read once at creation; only fetchToolsConfig updates it afterwards.
     */
    private val isEnablePremiumState = MutableStateFlow(!AppPurchase.getInstance().isPurchased)
    val isEnablePremium: StateFlow<Boolean> = isEnablePremiumState.asStateFlow()

    /**
     * The font family of the configured tools style.
     */
    val fontFamily: FontFamily
        get() = VslBillingConfig.toolsStyleConfig.fontFamily.let {
            // Builds a new family on each read, mapping the style's four fonts to bold, semi-bold,
            // medium and normal weight.
            FontFamily(
                Font(it.bold, FontWeight.Bold),
                Font(it.semiBold, FontWeight.SemiBold),
                Font(it.medium, FontWeight.Medium),
                Font(it.regular, FontWeight.Normal)
            )
        }

    suspend fun fetchToolsConfig(context: Context) {
        isEnablePremiumState.value = !AppPurchase.getInstance().isPurchased
        loadToolsConfig(context)
    }

    suspend fun loadToolsConfig(context: Context) {
        // Builds the config on the IO dispatcher; a null result resets the state to a default
        // ToolsConfig.
        val config = withContext(Dispatchers.IO) { VslToolsUtils.generateVslTools(context) }
        toolsConfigState.value = config ?: ToolsConfig()
    }
}
