/*
 * Banner layout types; Collapsible also holds a Top or Bottom gravity, Bottom by default.
 */
package com.velririo.ads.helper.banner.params

sealed class BannerType() {
    object Normal : BannerType() {
        /**
         * Loaded.toString prints this, e.g. type:Normal.
         */
        override fun toString(): String = "Normal"
    }

    object Inline : BannerType() {
        override fun toString(): String = "Inline"
    }


    data class Collapsible(val gravity: Gravity = Gravity.Bottom): BannerType() {
        enum class Gravity{Top, Bottom}
    }

    companion object {
        val default: BannerType get() = Normal
    }
}
