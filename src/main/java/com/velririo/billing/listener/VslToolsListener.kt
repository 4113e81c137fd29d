package com.velririo.billing.listener

/**
 * Tool and banner clicks share isFeature and direction, so a single router can serve both.
 */
interface VslToolsListener {
    /**
     * Called when a tool item is clicked.
     */
    fun onToolClick(isFeature: Boolean, direction: String)
    
    /**
     * Called when banner item is clicked.
     */
    fun onBannerClick(isFeature: Boolean, direction: String)
    
    /**
     * Called when back button is clicked.
     */
    fun onBackClick()
    
    /**
     * Called when settings button is clicked.
     */
    fun onSettingClick()
}
