package com.velririo.ads.helper

/** Whether the AdChoices options view of a native ad is shown. */
enum class AdOptionVisibility {
    VISIBLE,
    GONE
}
