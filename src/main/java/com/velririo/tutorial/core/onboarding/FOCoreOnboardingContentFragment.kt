package com.velririo.tutorial.core.onboarding

import android.view.View
import com.velririo.ads.billing.AppPurchase
import com.velririo.ads.helper.adnative.NativeAdHelper
import com.velririo.ads.helper.adnative.params.NativeAdParam
import com.velririo.tutorial.core.onboarding.component.FOOnboardingHost
import com.velririo.tutorial.core.onboarding.component.OnboardingFragmentLazyPager
import com.velririo.tutorial.vsltemplate4.data.uiconfig.UiConfigDataStore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Onboarding content page with a native ad under it. The ad helper comes from the host's page
 * item ([FOOnboardingHost.Parent.getChildrenNativeAd]); it is bound to this page's views on the
 * first selection and requested when the remote config enables the ad. [T] is the type of the
 * page's remote UI content.
 */
abstract class FOCoreOnboardingContentFragment<T> :
    OnboardingFragmentLazyPager(),
    FOOnboardingHost.Children.Onboarding {

    /**
     * Null when the hosting context does not implement FOOnboardingHost.Parent or the fragment is
     * not attached.
     */
    final override val parent get() = context as? FOOnboardingHost.Parent

    /** The page's remote UI content, or null when none is stored for it. */
    open val dynamicLayoutContent: T?
        get() = null

    /** Whether the remote config picks the first layout of this page. */
    open val isUsingFirstRemoteLayout: Boolean
        get() = true

    /** Whether the next button of this page starts in its first state. */
    open val isFirstStateFragment: Boolean
        get() = false

    abstract fun enableNativeAdByRemoteConfig(): Boolean

    val uiConfigDataStore: UiConfigDataStore by lazy {
        UiConfigDataStore(requireContext())
    }

    /**
     * True until the page is selected for the first time; subclasses read it before
     * super.onFragmentSelected to do first-visit work once.
     */
    protected val isFirstVisible = AtomicBoolean(true)

    val nativeAdHelper: NativeAdHelper? by lazy {
        parent?.getChildrenNativeAd(this)
    }

    override fun updateUI() {}

    /**
     * Binds the helper to this page's views, or hides the ad area when the ad is off or the user
     * has purchased.
     */
    private fun setupNativeAdHelper(): NativeAdHelper? {
        if (AppPurchase.getInstance().isPurchased || !enableNativeAdByRemoteConfig()) {
            containerNativeAd?.visibility = View.GONE
            shimmerNativeAd?.visibility = View.GONE
            return null
        }
        val nativeAdHelper = nativeAdHelper ?: return null
        containerNativeAd?.let { nativeAdHelper.setNativeContentView(it) }
        shimmerNativeAd?.let { nativeAdHelper.setShimmerLayoutView(it) }
        return nativeAdHelper
    }

    override fun requestAd() {
        nativeAdHelper?.requestAds(NativeAdParam.Request.create())
    }

    override fun cancelAd() {
        nativeAdHelper?.cancel()
    }

    override fun onFragmentSelected() {
        if (isFirstVisible.compareAndSet(true, false)) {
            if (setupNativeAdHelper() != null) requestAd()
        } else if (enableReloadAdWhenReturnPage() && enableNativeAdByRemoteConfig()) {
            nativeAdHelper?.flagUserEnableReload = true
        }
    }

    override fun onFragmentUnSelected() {
        nativeAdHelper?.flagUserEnableReload = false
    }
}
