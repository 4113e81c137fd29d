package com.velririo.tutorial.core.data.remoteconfig

import com.velririo.billing.data.remoteconfig.params.RemoteEnumString

/**
 * Values of the string-enum remote config keys of the first-open templates. Each remoteValue is
 * the text remote config holds for that choice.
 */
interface RemoteValue : RemoteEnumString {

    /** Which of a native ad config's layouts to inflate. */
    enum class LayoutNative(override val remoteValue: String) : RemoteValue {
        LAYOUT_1("layout_1"),
        LAYOUT_2("layout_2"),
        LAYOUT_3("layout_3"),
    }

    /** Which layout an onboarding page uses. */
    enum class LayoutScreen(override val remoteValue: String) : RemoteValue {
        LAYOUT_1("layout_1"),
        LAYOUT_2("layout_2"),
    }
}
