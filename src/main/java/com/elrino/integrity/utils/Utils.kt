package com.elrino.integrity.utils

object Utils {
    /** Analytics parameter values may hold at most 100 characters. */
    private const val MAX_PARAM_LENGTH = 100

    fun getLimitValueMassage(message: String?): String = (message ?: "").take(MAX_PARAM_LENGTH)
}
