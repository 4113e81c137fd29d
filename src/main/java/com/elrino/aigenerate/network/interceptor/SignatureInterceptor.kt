/*
 * Adds headers to each outgoing request: signature, timestamp, key id and token from
 * SignatureParser.parseData, plus JSON content headers and app and device details from
 * AiServiceConfig. parseData runs again on every intercept call, with the api key, a fixed string
 * constant and AiServiceConfig.timeStamp. The request then continues down the chain with these
 * headers added.
 */
package com.elrino.aigenerate.network.interceptor

import com.elrino.aigenerate.AiServiceConfig
import com.elrino.signature.SignatureParser
import okhttp3.Interceptor
import okhttp3.Response

internal class SignatureInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // add header
        val signatureData =
            SignatureParser.parseData(
                AiServiceConfig.apiKey,
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5z8DrSdxAFy5ju27JzxUDGD5OdPRnKVrXPypiBVT7NK4ltgbcud3+Li3H1DiAFNvaSDPumZMEbAkfGWZ6s3KtiI7TRmZwQ2yyH6mug6GhrCLD6CZJUQ2CPmhO3JYTYOgN53E6hwm/Teb9I156S04qHjLLLBxk9Mklu5X06kdhMBYwHFAZ3oByeoWUryrQC0Mv9C5ZahKzoQNuJNL2sv+ws2e5Zaj8Rid4AjhvqB6dYhWP4QM+0IiNjs/j08aRgcyOrenbQEIieU+XF6mQWF2Jfg317e0KjWnpru+uPVVgrEn9rNvQeXu2u4SZhT6rnLQzBLbJrngNcNw3gXfxxsoowIDAQAB",
                AiServiceConfig.timeStamp,
            )
        val apiSignature = signatureData.signature
        val apiTimestamp = signatureData.timeStamp
        val apiKeyId = signatureData.keyId
        // An empty tokenIntegrity becomes the literal "not_get_api_token", so x-api-token is never
        // sent empty.
        val apiToken = signatureData.tokenIntegrity.ifEmpty { "not_get_api_token" }

        val headers =
            hashMapOf(
                "Accept" to "application/json",
                "Content-Type" to "application/json",
                "device" to "android",
                "x-api-signature" to apiSignature,
                "x-api-timestamp" to apiTimestamp.toString(),
                "x-api-keyid" to apiKeyId,
                "x-api-token" to apiToken,
                "x-api-bundleId" to AiServiceConfig.applicationId,
                "App-name" to AiServiceConfig.projectName,
                "App-version" to AiServiceConfig.appVersion,
                "Country-code" to AiServiceConfig.countryCode,
            )
        val request = chain.request().newBuilder()
        // Null values are skipped, not sent, and addHeader appends, so a same-named header already
        // on the request stays. HashMap gives no fixed header order.
        headers.forEach { (key, value) ->
            if (value != null) {
                request.addHeader(key, value)
            }
        }
        return chain.proceed(request.build())
    }
}
