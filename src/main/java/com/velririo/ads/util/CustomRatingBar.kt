package com.velririo.ads.util

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/** The star rating of an ad (its store rating), read only. */
class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RatingBar(context, attrs) {
    init {
        setIsIndicator(true)
    }
}
