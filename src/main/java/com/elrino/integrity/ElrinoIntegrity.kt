/*
 * Runs a Play Integrity check for the app: it gets a standard integrity token, or reuses a
 * still-valid stored one, posts it through Retrofit to a checking server, and reports the outcome
 * to an IntegrityListener. Callers must call init first and then startCheckIntegrity, which stores
 * the context, key ID and bundle ID that the retry paths read later. Control goes from
 * getStandardTokenProvider to requestIntegrityToken to verifyTokenToServer, and server replies go
 * to handleResponseResult or handleErrorServer. Two counters limit retries of token fetching and
 * of verification, each retry waiting longer on the main looper. Reaching either limit, or getting
 * a configuration error, sets a flag that blocks further checks until resetCheckIntegrity.
 */
package com.elrino.integrity

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import com.elrino.integrity.model.ElrinoToken
import com.elrino.integrity.model.DataModel
import com.elrino.integrity.model.Result
import com.elrino.integrity.rest.ServerCheckerAPI
import com.elrino.integrity.rest.exception.ConnectivityInterceptor
import com.elrino.integrity.utils.Utils
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * All state lives in one shared object reached through instance, so counters, the stored token and
 * the completion flag carry over between calls to startCheckIntegrity.
 */
class ElrinoIntegrity() {
    companion object {

        /**
         * Creates the object lazily on first access; the synchronized getter plus the volatile
         * field keep two threads from each building their own copy.
         */
        val instance: ElrinoIntegrity
            //get Instance
            @Synchronized get() {
                if (elrinoIntegrity == null) {
                    elrinoIntegrity = ElrinoIntegrity()
                }
                return elrinoIntegrity!!
            }

        @Volatile
        private var elrinoIntegrity: ElrinoIntegrity? = null
    }

    private var integrityListener: IntegrityListener? = null
    /**
     * Set only in startCheckIntegrity, so the retry and error handlers, which read this field,
     * depend on that call having run first.
     */
    private lateinit var context: Context
    private var standardIntegrityManager: StandardIntegrityManager? = null
    private val TAG = "ElrinoIntegrity"
    private val PREF_TOKEN_INTEGRITY = "token_integrity"
    private var application: Application? = null
    private var BASE_URL = "https://api-img-gen-wrapper.elrino.vn/"
    private var integrityTokenProvider: StandardIntegrityTokenProvider? = null
    /**
     * Attempts so far for token fetching and for server verification; each is compared against its
     * max of 3 and cleared by resetCheckIntegrity.
     */
    private var countRequestToken = 0
    private var countVerifyToken = 0
    private val maxRequestToken = 3
    private val maxVerifyToken = 3
    /**
     * Base retry delay in milliseconds, multiplied by the attempt number, so attempts 1, 2 and 3
     * wait 5, 10 and 15 seconds.
     */
    private val timeDelayVerifyToken = 5_000

    private lateinit var bundleId: String

    private lateinit var keyID: String

    private var headerInterceptor: Interceptor? = null

    /**
     * Turning this on also forces requestNewToken to true, so test mode always fetches a fresh
     * token; turning it off leaves requestNewToken as it was.
     */
    var modeRequestTokenTest = false
        set(value) {
            field = value
            if (value) {
                requestNewToken = true
            }
        }
    /**
     * When true, startCheckIntegrity skips the stored token even if it is still valid.
     */
    var requestNewToken = false

    /**
     * Set once a retry limit is reached or the server reports a configuration or licensing error;
     * while true, startCheckIntegrity returns at once.
     */
    private var checkIntegrityComplete = false

    private var cloudProjectNumber: Long = 10L
    private var requestHash: String =
        ""
    /**
     * Holds the latest token, either fetched from Play or loaded from storage; verify retries
     * resend this value.
     */
    private var tokenIntegrity: String = ""
    var isShowDialogWarning = true


    val token: String
        get() = tokenIntegrity

    /**
     * Shorter overload that turns the warning dialog on.
     */
    fun init(
        application: Application,
        cloudProjectNumber: Long,
        requestHash: String,
        headerInterceptor: Interceptor,
        integrityListener: IntegrityListener?
    ) {
        init(
            application,
            cloudProjectNumber,
            requestHash,
            headerInterceptor,
            integrityListener,
            true
        )
    }

    /**
     * Only stores the settings, with no network or Play call; headerInterceptor must be set here
     * because verifyTokenToServer unwraps it with !!.
     */
    fun init(
        application: Application,
        cloudProjectNumber: Long,
        requestHash: String,
        headerInterceptor: Interceptor,
        integrityListener: IntegrityListener?,
        isShowDialogWarning: Boolean
    ) {
        this.cloudProjectNumber = cloudProjectNumber
        this.requestHash = requestHash
        this.application = application
        this.integrityListener = integrityListener
        this.headerInterceptor = headerInterceptor
        this.isShowDialogWarning = isShowDialogWarning
    }

    /**
     * Clears both retry counters and the completion flag so a later startCheckIntegrity runs the
     * whole flow again.
     */
    fun resetCheckIntegrity() {
        countRequestToken = 0
        countVerifyToken = 0
        checkIntegrityComplete = false
    }

    /**
     * String-code variant for server error codes; it passes 0 in the numeric slot, while the Int
     * overload below passes an empty string in the text slot.
     */
    fun showDialogWarning(
        context: Context,
        bundleId: String,
        errorCode: String
    ) {
        if (isShowDialogWarning) {
            LogEventIntegrity.logEvent(context, "integrity_show_warning")
            val alertDialog = WarningDialog(context, bundleId, errorCode, 0)
            alertDialog.show()
        }
    }

    fun showDialogWarning(
        context: Context,
        bundleId: String,
        errorCode: Int
    ) {
        if (isShowDialogWarning) {
            LogEventIntegrity.logEvent(context, "integrity_show_warning")
            val alertDialog = WarningDialog(context, bundleId, "", errorCode)
            alertDialog.show()
        }
    }

    /**
     * Without an application from init, this returns an ElrinoToken built from an empty token.
     */
    private fun getOldToken(): ElrinoToken {
        // Reads the JSON that updateToken wrote under the same preferences file and key.
        val sharedPreferences = application?.getSharedPreferences("integrity_app", Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            val token = sharedPreferences.getString(PREF_TOKEN_INTEGRITY, "")
            return ElrinoToken.fromJson(token)
        }
        return ElrinoToken("")
    }

    /**
     * Restarts the Play side of the flow: it builds a fresh integrity manager and prepares a token
     * provider, then asks it for a token once it is ready.
     */
    private fun getStandardTokenProvider(context: Context, keyId: String, boundID: String) {
        Log.i(TAG, "request getStandardTokenProvider")
        val app = application
        if (app == null) {
            LogEventIntegrity.logEvent(context, "integrity_application_null")
            return
        }
        LogEventIntegrity.logEvent(context, "integrity_get_token")
        // Falls back to the Application itself if its applicationContext is null.
        val manager = IntegrityManagerFactory.createStandard(app.applicationContext ?: app)
        this.standardIntegrityManager = manager

        // Warm-up: prepares a token provider for the cloud project
        val warmUpRequest = PrepareIntegrityTokenRequest.builder()
            .setCloudProjectNumber(cloudProjectNumber)
            .build()
        // Both outcomes are asynchronous; on success the provider is kept in a field and the token
        // request starts, and any failure goes to the shared retry path.
        manager.prepareIntegrityToken(warmUpRequest)
            .addOnSuccessListener { standardIntegrityTokenProvider ->
                this.integrityTokenProvider = standardIntegrityTokenProvider
                requestIntegrityToken(context, keyId, boundID)
            }
            .addOnFailureListener { exception ->
                handleErrorToken(exception)
            }

    }


    private fun requestIntegrityToken(context: Context, keyId: String, boundID: String) {
        // Called only from the prepare success listener, right after that listener sets
        // integrityTokenProvider.
        val provider = integrityTokenProvider!!
        val hash = requestHash
        // The stored requestHash from init is bound to the token; a success stores the raw token
        // and sends it on for verification.
        provider.request(StandardIntegrityTokenRequest.builder().setRequestHash(hash).build())
            .addOnSuccessListener {
                this.tokenIntegrity = it.token()
                this.verifyTokenToServer(context, keyId, boundID, ElrinoToken(tokenIntegrity))
            }.addOnFailureListener { exception ->
                handleErrorToken(exception)
            }
    }

    /**
     * Logs the failure, shows the dialog for Play integrity errors, and then always schedules
     * another token fetch.
     */
    private fun handleErrorToken(exception: Exception?) {
        Log.e(TAG, "handleErrorToken:${exception?.message} ")
        val bundle = Bundle()
        if (exception != null) {
            // Only StandardIntegrityException carries a numeric error code, so the dialog is shown
            // for that type alone.
            if (exception is StandardIntegrityException) {
                bundle.putInt("error_code", exception.errorCode)
                showDialogWarning(context, bundleId, exception.errorCode)
            }
            // This logs the count from before requestTokenWhenError increments it.
            bundle.putInt("count_error", countRequestToken)
            bundle.putString("error_msg", Utils.getLimitValueMassage(exception.message))
        }
        LogEventIntegrity.logEvent(context, "integrity_get_token_error", bundle)
        requestTokenWhenError()
    }

    private fun requestTokenWhenError() {
        // The counter goes up before the check, so calls 1 to 3 schedule a retry and call 4 marks
        // the check as complete.
        countRequestToken++
        if (countRequestToken <= maxRequestToken) {
            // The retry runs on the main thread after 5000 ms times the attempt number.
            val handler = Handler(context.mainLooper)
            val runnable = Runnable {
                // Repeats the whole prepare-and-request chain, not just the token request.
                getStandardTokenProvider(context, keyID, bundleId)
            }
            handler.postDelayed(
                runnable,
                timeDelayVerifyToken.toLong() * countRequestToken
            )
        } else {
            checkIntegrityComplete = true
            LogEventIntegrity.logEvent(context, "integrity_get_token_max_request")
        }
    }

    /**
     * Called only after the server accepts the token; it saves the token in memory and as JSON so
     * a later run can reuse it without calling Play.
     */
    private fun updateToken(token: ElrinoToken) {
        Log.i(TAG, "update token integrity")
        tokenIntegrity = token.token
        application?.getSharedPreferences("integrity_app", Context.MODE_PRIVATE)
            ?.edit()?.putString(PREF_TOKEN_INTEGRITY, token.toJson())?.apply()
    }


    /**
     * Sends a token to the checking server, or in test mode only copies it to the clipboard.
     */
    private fun verifyTokenToServer(
        context: Context,
        keyId: String,
        boundID: String,
        elrinoToken: ElrinoToken
    ) {
        LogEventIntegrity.logEvent(context, "integrity_send_token_to_server")
        Log.d(TAG, "send token to server")
        // In test mode nothing is sent: the listener is not called and the token is not saved.
        if (modeRequestTokenTest) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", elrinoToken.token)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "copy token success", Toast.LENGTH_SHORT).show()
            return
        }
        // A new OkHttp client and Retrofit instance is built on every attempt; the interceptors
        // run in order: logging, connectivity, then the header interceptor from init.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ConnectivityInterceptor())
            .addInterceptor(headerInterceptor!!)
            .build()


        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        retrofit.create(ServerCheckerAPI::class.java)
            .sendTokenToServerCheck(
                DataModel(
                    keyId,
                    boundID,
                    tokenVerify = elrinoToken.token
                )
            )
            .enqueue(object : Callback<Result> {
                override fun onResponse(call: Call<Result>, response: Response<Result>) {
                    val rawResponse = response.raw()
                    Log.d(
                        TAG,
                        "verifyToken success -- response code:${rawResponse.code} --- msg:${rawResponse.message} "
                    )
                    // HTTP success alone does not mean the token passed; handleResponseResult also
                    // checks the statusCode in the body.
                    if (rawResponse.isSuccessful) {
                        handleResponseResult(response.body(), elrinoToken)
                    } else {
                        try {
                            val gson = Gson()
                            val type = object : TypeToken<Result>() {}.type
                            // A missing error body makes Gson return null, so the !! throws and
                            // the catch below reports it as server-error.
                            val result = gson.fromJson<Result>(response.errorBody()?.string(), type)!!
                            handleErrorServer(context, result.errorCode, result.message, boundID)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            handleErrorServer(context, "server-error", e.message, boundID)
                        }
                    }

                }

                // Network or parsing failures are handled as server-error, which falls through to
                // the verify retry branch.
                override fun onFailure(call: Call<Result>, t: Throwable) {
                    Log.d(TAG, "verifyToken onFailure: ${t.message}")
                    handleErrorServer(context, "server-error", t.message, boundID)
                }
            })
    }

    /**
     * Logs the verdicts, then treats a body statusCode from 200 to 299 as success; any other code
     * goes to handleErrorServer, and a null body is only logged.
     */
    private fun handleResponseResult(response: Result?, elrinoToken: ElrinoToken) {
        Log.d(TAG, "handleResponseResult: ${Gson().toJson(response)}")
        // The verdict event is logged whenever data is present, before and whatever the
        // statusCode.
        response?.data?.let {
            val bundle = Bundle()
            bundle.putString(
                "account_details",
                it.tokenPayloadExternal?.accountDetails?.appLicensingVerdict
            )
            bundle.putString(
                "app_integrity",
                it.tokenPayloadExternal?.appIntegrity?.appRecognitionVerdict
            )
            LogEventIntegrity.logEvent(context, "integrity_licensing_verdict", bundle)
        }
        if (response != null) {
            if (response.statusCode in 200..299) {
                LogEventIntegrity.logEvent(context, "integrity_verify_success")
                //verify success
                updateToken(elrinoToken)
                integrityListener?.onIntegritySuccess()
            } else {
                // Passes the stored bundleId field, not a parameter.
                handleErrorServer(context, response.errorCode, response.message, bundleId)
            }
        } else {
            Log.e(TAG, "handleResponseResult: result null")
        }
    }

    /**
     * Same growing-delay scheme as requestTokenWhenError, but it resends the token already held
     * instead of fetching a new one.
     */
    private fun verifyTokenWhenError() {
        countVerifyToken++
        if (countVerifyToken <= maxVerifyToken) {
            val handler = Handler(context.mainLooper)
            val runnable = Runnable {
                verifyTokenToServer(context, keyID, bundleId, ElrinoToken(tokenIntegrity))
            }
            handler.postDelayed(
                runnable,
                timeDelayVerifyToken.toLong() * countVerifyToken
            )
        } else {
            checkIntegrityComplete = true
            LogEventIntegrity.logEvent(context, "integrity_verify_token_max_request")
        }
    }

    /**
     * Only affects Retrofit instances built after this call.
     */
    fun configBaseURL(baseURL: String) {
        BASE_URL = baseURL
    }

    /**
     * Maps a server error code to one action: stop with a toast for configuration errors, fetch a
     * new token for token errors, retry verification for Google API or unknown errors, or show the
     * dialog for an unlicensed app.
     */
    fun handleErrorServer(
        context: Context,
        errorCode: String,
        msgError: String?,
        bundleId: String
    ) {
        Log.i(TAG, "handleErrorServer:$errorCode - $msgError")
        val bundle = Bundle()
        bundle.putString("error_code", errorCode)
        bundle.putString("error_msg", Utils.getLimitValueMassage(msgError))
        LogEventIntegrity.logEvent(context, "integrity_sever_result_error", bundle)
        when (errorCode) {
            "bundleid.not-found" -> {
                checkIntegrityComplete = true
                Toast.makeText(context, "Config integrity error: $errorCode", Toast.LENGTH_SHORT)
                    .show()
            }

            "api-key.not-found" -> {
                checkIntegrityComplete = true
                Toast.makeText(context, "Config integrity error: $errorCode", Toast.LENGTH_SHORT)
                    .show()
            }

            "google-credentials.invalid-format" -> {
                checkIntegrityComplete = true
                Toast.makeText(context, "Config integrity error: $errorCode", Toast.LENGTH_SHORT)
                    .show()
            }

            "integrity-token.not-found", "integrity-token.expired",
            "google-api.invalid-paramters",
            -> {
                // The nested ifs reset the fetch counter only when it is used up and verify
                // attempts remain; for example, with counts of 3 and 1 it drops to 0, so
                // requestTokenWhenError makes it 1 and retries after 5 seconds.
                if (countRequestToken >= maxRequestToken)
                    if (countVerifyToken < maxVerifyToken)
                        countRequestToken = 0
                requestTokenWhenError()
            }

            "google-api.rate-limit-exceeded", "google-api.error",
            -> {
                verifyTokenWhenError()
            }

            "api-key.not-active" -> {
                checkIntegrityComplete = true
                Toast.makeText(context, "Config integrity error: $errorCode", Toast.LENGTH_SHORT)
                    .show()
            }

            "integrity-token.unlicensed" -> {
                checkIntegrityComplete = true
                showDialogWarning(context, bundleId, errorCode)
            }

            else -> {
                // Any unlisted code, including server-error, retries verification.
                verifyTokenWhenError()
            }
        }
        // This runs after every branch, so the listener hears of a failure even when a retry has
        // just been scheduled.
        integrityListener?.onIntegrityFail("server-error")
    }

    /**
     * Entry point: it stores the context and IDs that later callbacks need, then either verifies
     * the stored token or fetches a new one.
     */
    fun startCheckIntegrity(context: Context, keyID: String, bundleId: String) {
        Log.i(TAG, "startCheckIntegrity")
        try {
            this.context = context
            this.keyID = keyID
            this.bundleId = bundleId
            val elrinoToken = getOldToken()
            // This check comes after the fields are stored, so even a blocked call updates
            // context, keyID and bundleId.
            if (checkIntegrityComplete) {
                Log.i(TAG, "check integrity is complete")
                return
            }
            // The stored token is sent straight to the server only if isTokenValid says so and no
            // fresh token was asked for; otherwise the Play flow starts.
            if (elrinoToken.isTokenValid && !requestNewToken) {
                Log.i(TAG, "Old token is valid")
                this.tokenIntegrity = elrinoToken.token
                verifyTokenToServer(context, keyID, bundleId, elrinoToken)
            } else
                getStandardTokenProvider(context, keyID, bundleId)
        } catch (e: Exception) {
            // Catches only errors thrown while starting; failures in the async callbacks go
            // through their own handlers instead.
            val bundle = Bundle()
            bundle.putString("error_msg", Utils.getLimitValueMassage(e.message))
            LogEventIntegrity.logEvent(context, "integrity_error", bundle)
            e.printStackTrace()
        }
    }
}
