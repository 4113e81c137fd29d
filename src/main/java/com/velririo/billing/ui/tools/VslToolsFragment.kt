/*
 * Shows the tools library in a ComposeView so a host screen can embed it as a fragment. The view
 * model is scoped to the fragment and is created the first time the composition reads it. Clicks
 * reach VslBillingConfig.toolsListener as read at click time. The settings button is hidden, and
 * back has no fallback, so with no listener it does nothing.
 */
package com.velririo.billing.ui.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velririo.billing.config.VslBillingConfig
import com.velririo.billing.style.AppTheme
import com.velririo.billing.ui.VslBillingActivity
import com.velririo.billing.ui.screen.ToolsScreen

/**
 * The tools library as a fragment (for a host screen's tab): the title replaces the back arrow.
 * Clicks go to VslBillingConfig.toolsListener; the premium button opens the paywall.
 */
class VslToolsFragment : Fragment() {
    /**
     * ViewModelProvider(this) scopes it to the fragment, so it outlives the fragment's view, for
     * example while on the back stack.
     */
    private val viewModel: VslToolsViewModel by lazy {
        ViewModelProvider(this)[VslToolsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the ComposeView detaches, so a recreated view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(fontFamily = viewModel.fontFamily) {
                    ToolsScreen(
                        modifier = Modifier,
                        viewModel = viewModel,
                        styleConfig = VslBillingConfig.toolsStyleConfig.toStyleConfigMap(),
                        isShowSettingsButton = false,
                        onClickItem = { isFeature, direction ->
                            VslBillingConfig.toolsListener?.onToolClick(isFeature, direction)
                        },
                        onClickBannerTool = { isFeature, direction ->
                            VslBillingConfig.toolsListener?.onBannerClick(isFeature, direction)
                        },
                        onClickSettings = { VslBillingConfig.toolsListener?.onSettingClick() },
                        onClickBack = { VslBillingConfig.toolsListener?.onBackClick() },
                        onClickPremium = { VslBillingActivity.start(requireContext(), VslToolsActivity.PLACEMENT) }
                    )
                }
            }
        }
    }
}
