/*
 * Full-screen host of ToolsScreen, themed with the view model's font family and styled from
 * VslBillingConfig.toolsStyleConfig. The tools listener is read at each click, so one set after
 * the screen opened still receives clicks. With no listener set, back finishes the activity,
 * premium still opens the paywall, and the other clicks do nothing.
 */
package com.velririo.billing.ui.tools

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velririo.billing.base.VslBillingBaseComposeActivity
import com.velririo.billing.config.VslBillingConfig
import com.velririo.billing.style.AppTheme
import com.velririo.billing.ui.VslBillingActivity
import com.velririo.billing.ui.screen.ToolsScreen

/**
 * Hosts the tools library. Clicks go to VslBillingConfig.toolsListener; the premium button opens
 * the paywall.
 */
class VslToolsActivity : VslBillingBaseComposeActivity() {
    private val viewModel: VslToolsViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        AppTheme(fontFamily = viewModel.fontFamily) {
            ToolsScreen(
                modifier = Modifier,
                viewModel = viewModel,
                styleConfig = VslBillingConfig.toolsStyleConfig.toStyleConfigMap(),
                isShowSettingsButton = true,
                onClickItem = { isFeature, direction ->
                    VslBillingConfig.toolsListener?.onToolClick(isFeature, direction)
                },
                onClickBannerTool = { isFeature, direction ->
                    VslBillingConfig.toolsListener?.onBannerClick(isFeature, direction)
                },
                onClickSettings = { VslBillingConfig.toolsListener?.onSettingClick() },
                onClickBack = {
                    val listener = VslBillingConfig.toolsListener
                    if (listener != null) listener.onBackClick() else finish()
                },
                onClickPremium = { VslBillingActivity.start(this, PLACEMENT) }
            )
        }
    }

    companion object {
        /**
         * Placement the paywall passes to its listener when opened from the tools library; the
         * fragment uses it as well.
         */
        const val PLACEMENT = "tools"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, VslToolsActivity::class.java)
            // NEW_TASK is required when starting from a non-Activity context.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
