package com.velririo.ads.helper.adnative.params

import com.velririo.ads.helper.params.IAdsParam

sealed class NativeAdParam : IAdsParam {
    sealed class Request : NativeAdParam() {
        /**
         * Call if there is no native has been specified
         */
        object CreateRequest : Request()

        /**
         * Call if there is an ad previously added
         */
        object ReloadRequest : Request()
        /**
         * JvmStatic lets Java callers write Request.create() without Companion.
         */
        companion object {
            @JvmStatic
            fun create(): Request = CreateRequest
            @JvmStatic
            fun reload(): Request = ReloadRequest
        }
    }
    /**
     * Carries an ad that is already loaded rather than asking for one.
     */
    data class Ready(val result: NativeResult.Loaded) : NativeAdParam()
}
