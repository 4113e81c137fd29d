/*
 * Gson shapes of the verification answer. The top level holds the status and error code; under
 * data sits the token payload with its licensing and app-recognition verdicts, and every level is
 * nullable.
 */
package com.elrino.integrity.model

import com.google.gson.annotations.SerializedName

/** Answer of the token verification server. */
data class Result(
    @SerializedName("statusCode") val statusCode: Int = 0,
    @SerializedName("errorCode") val errorCode: String = "",
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: ResultData? = null,
)

/**
 * To reach a verdict, a caller must null-check data, tokenPayloadExternal and the verdict object
 * in turn.
 */
data class ResultData(
    @SerializedName("tokenPayloadExternal") val tokenPayloadExternal: TokenPayloadExternal? = null,
)

data class TokenPayloadExternal(
    @SerializedName("accountDetails") val accountDetails: AccountDetails? = null,
    @SerializedName("appIntegrity") val appIntegrity: AppIntegrity? = null,
)

data class AccountDetails(
    @SerializedName("appLicensingVerdict") val appLicensingVerdict: String? = null,
)

data class AppIntegrity(
    @SerializedName("appRecognitionVerdict") val appRecognitionVerdict: String? = null,
)
