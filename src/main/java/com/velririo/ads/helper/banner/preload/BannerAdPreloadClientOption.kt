/*
 * Holds three banner preload settings, with defaults of no preload after show, a buffer of 1 and
 * preload on resume. The nested builder keeps one current value and replaces it with a copy on
 * each setter, returning itself so calls chain until build hands the result back.
 */
package com.velririo.ads.helper.banner.preload

data class BannerAdPreloadClientOption(
    val preloadAfterShow: Boolean = false,
    val preloadBuffer: Int = 1,
    val preloadOnResume: Boolean = true
) {
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        private var client = BannerAdPreloadClientOption()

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

        fun build(): BannerAdPreloadClientOption {
            return client
        }
    }
}
