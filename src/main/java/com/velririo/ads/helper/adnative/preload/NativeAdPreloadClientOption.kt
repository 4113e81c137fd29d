package com.velririo.ads.helper.adnative.preload

/**
 * How a native helper uses preloading: whether it preloads the next ad after showing one, how
 * many, whether a resume takes a preloaded ad, and whether the layout is the horizontal one.
 */
data class NativeAdPreloadClientOption(
    val preloadAfterShow: Boolean = false,
    val preloadBuffer: Int = 1,
    val preloadOnResume: Boolean = true,
    val isNativeHorizontal: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        private var client = NativeAdPreloadClientOption()

        fun setPreloadAfterShow(preloadAfterShow: Boolean): Builder {
            this.client = client.copy(preloadAfterShow = preloadAfterShow)
            return this
        }

        fun setPreloadBuffer(preloadBuffer: Int): Builder {
            this.client = client.copy(preloadBuffer = preloadBuffer)
            return this
        }

        fun setPreloadOnResume(preloadOnResume: Boolean): Builder {
            this.client = client.copy(preloadOnResume = preloadOnResume)
            return this
        }


        fun build(): NativeAdPreloadClientOption {
            return client
        }
    }
}
