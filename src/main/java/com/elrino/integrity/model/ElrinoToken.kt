package com.elrino.integrity.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * An integrity token the server accepted, with the time it was obtained. It is reused until
 * [VALIDITY_MS] has passed.
 */
data class ElrinoToken(
    @SerializedName("token") val token: String,
    @SerializedName("createdAt") val createdAt: Long = System.currentTimeMillis(),
) {
    val isTokenValid: Boolean
        get() = token.isNotEmpty() && System.currentTimeMillis() - createdAt < VALIDITY_MS

    fun toJson(): String = Gson().toJson(this)

    companion object {
        private const val VALIDITY_MS = 24 * 60 * 60 * 1000L

        fun fromJson(json: String?): ElrinoToken =
            if (json.isNullOrEmpty()) ElrinoToken("", 0L)
            else runCatching { Gson().fromJson(json, ElrinoToken::class.java) }.getOrNull()
                ?.takeIf { it.token != null } ?: ElrinoToken("", 0L)
    }
}
