/*
 * Drives a language-selection screen that logs a view event on create and preloads OB1 native ads
 * in the background. The preload runs only when an earlier OB1 preload reports ready and remote
 * config enables the OB1 screen. The native ad config is supplied only when LFO2 native is
 * enabled. Remote config can swap the inherited loading shimmer for an LFO2 layout at the same
 * place in the view tree. Pressing next logs completion events along with the time spent on
 * screen.
 */
package com.velririo.tutorial.vsltemplate4.language.language2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.velririo.tutorial.R
import com.velririo.tutorial.core.ads.config.NativeConfig
import com.velririo.tutorial.core.data.remoteconfig.RemoteValue
import com.velririo.tutorial.core.lfo.adapter.FOCoreLanguageAdapter
import com.velririo.tutorial.utils.AdUtils
import com.velririo.tutorial.utils.FirebaseAnalyticsUtils
import com.velririo.tutorial.vsltemplate4.VslTemplate4FirstOpenSDK
import com.velririo.tutorial.vsltemplate4.admanager.nativead.lfo.NativeLFOConfig
import com.velririo.tutorial.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBConfig
import com.velririo.tutorial.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.velririo.tutorial.vsltemplate4.data.remoteconfig.vslTemplate4RemoteConfig
import com.velririo.tutorial.vsltemplate4.language.VslTemplate4LanguageActivity
import com.velririo.tutorial.vsltemplate4.language.adapter.VslTemplate4LanguageAdapter
import com.velririo.tutorial.vsltemplate4.model.VslTemplate4LanguageModel
import kotlinx.coroutines.launch

open class VslTemplate4Language2BaseActivity : VslTemplate4LanguageActivity()
{
  /**
   * Set at construction, so the elapsed time logged on next also covers the moments before
   * onCreate runs.
   */
  private val startScreenTime: Long = System.currentTimeMillis()
  
  /**
   * Subclasses override this, and the log line in onCreate uses the overriding value.
   */
  override val TAG: String = "VslTemplate4Language2BaseActivity"
  
  /**
   * Every call builds a new adapter instead of returning one shared instance.
   */
  override fun getFOLanguageAdapter(): FOCoreLanguageAdapter<VslTemplate4LanguageModel, VslTemplate4LanguageAdapter.LanguageVH> =
    VslTemplate4LanguageAdapter(false)
  
  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    VslTemplate4FirstOpenSDK.logInfo("$TAG is showing")
    
  
    FirebaseAnalyticsUtils.logEventLFO2View()
    // Runs on every onCreate, so a recreated activity requests the preload again.
    requestAds()
  }
  
  /**
   * Launched in lifecycleScope, so the coroutine is cancelled with the activity. The readiness
   * check comes first: if it fails, nothing is preloaded even when OB1 is enabled.
   */
  private fun requestAds()
  {
    lifecycleScope.launch {
      if (!NativeOBUtils.isPreloadOB1Native2HighestIDReady()) return@launch
      if(vslTemplate4RemoteConfig.obEnableOB1Screen)
      {
        AdUtils.preloadNativeWith2PriorityConfigs(
          this@VslTemplate4Language2BaseActivity,
          NativeOBConfig.getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"),
          NativeOBConfig.getAdOB1SingleConfigWithKey("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
        )
      }
      
    }
  }
  
  /**
   * Being a getter, this is evaluated again on each read, and it yields null whenever LFO2 native
   * is disabled.
   */
  override val nativeAdConfiguration: NativeConfig?
    get() = if(NativeLFOUtils.isEnableNativeLFO2()) NativeLFOConfig.getAdLFO2ConfigForShowing() else null
  
  /**
   * Reading this can change the view tree. The tag check keeps a shimmer that already carries the
   * LFO2 tag from being replaced again.
   */
  override val nativeAdShimmer: ShimmerFrameLayout?
    get()
  {
    val shimmer = super.nativeAdShimmer ?: return null
    
    val config = vslTemplate4RemoteConfig
    if(config.lfo2LayoutNativeAd == RemoteValue.LayoutNative.LAYOUT_2 && shimmer.tag != "shimmer_lfo2")
    {
      // A shimmer with no ViewGroup parent cannot be swapped, so it is returned as is.
      val parent = shimmer.parent as? ViewGroup ?: return shimmer
      // The index is saved before removal so the new view takes the same position among its
      // siblings.
      val index = parent.indexOfChild(shimmer)
      parent.removeView(shimmer)
      
      // Passing false inflates with the parent's layout params without attaching, and addView
      // below places the view at the saved index.
      val newShimmerView = LayoutInflater.from(this@VslTemplate4Language2BaseActivity)
        .inflate(
          R.layout.layout_loading_native_lfo_2,
          parent,
          false
        ) as ShimmerFrameLayout
      
      // Takes the ads library's shimmer container id, so lookups by that id find the new view.
      newShimmerView.id = com.velririo.ads.R.id.shimmer_container_native
      newShimmerView.tag = "shimmer_lfo2"
      parent.addView(newShimmerView, index)
      
      
      return newShimmerView
    }
    
    return shimmer
  }
  
  /**
   * Does not call super, so this override only logs the three completion events.
   */
  override fun onButtonLanguageNextListener()
  {
    FirebaseAnalyticsUtils.logEventCompleteLFO2()
    FirebaseAnalyticsUtils.logEventCompleteLFOFlow()
    // Elapsed milliseconds since construction: built at 1000 and tapped at 6500 gives 5500.
    FirebaseAnalyticsUtils.logEventLFO2Complete(System.currentTimeMillis() - startScreenTime)
  }
  
}
