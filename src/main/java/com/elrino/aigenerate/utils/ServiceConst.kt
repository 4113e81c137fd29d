/*
 * Holds three string code constants and one Long timeout value of 60_000.
 */
package com.elrino.aigenerate.utils

object ServiceConst {
    const val SEGMENTATION_NULL = "segmentation_null"
    const val TIME_STAMP_NULL = "time_stamp_null"
    const val NOT_GET_API_TOKEN = "not_get_api_token"
    const val TIME_OUT_DURATION = 60_000L
}
