package com.elrino.aigenerate.network.model

import androidx.annotation.Keep
import kc.b

@Keep
data class TimeStampResponse(
    @b("data")
    val data: DataTimeStamp? = null,
)
