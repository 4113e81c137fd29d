/*
 * Checks that the AI client's repositories return ResponseState.Error with specific numeric codes.
 * The cases are a missing or non-image upload, a video request with a bad mode or no photos, and a
 * server without the presigned-link endpoint. Before each test the SDK is configured through
 * AiServiceConfig. Repositories come from ServiceProvider, or one is built directly over a local
 * HttpServer, and each test reads the code off the returned error state.
 */
package com.elrino.aigenerate.network.repository

import android.graphics.Bitmap
import android.graphics.Color
import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.network.model.fusion.AnimalFusionRequest
import com.elrino.aigenerate.network.repository.qwen.QwenEditingRepositoryImpl
import com.elrino.aigenerate.network.request.QwenEditingServiceAI
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.utils.ServiceProvider
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.InetSocketAddress

/** The AI client's error codes (1003 upload, 1004 link, 9999 request) where the input calls for them. */
@RunWith(RobolectricTestRunner::class)
class AiClientErrorCodesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Configures the SDK before each test, ahead of every ServiceProvider call in it.
     */
    @Before
    fun setUp() = AiServiceConfig.setUpData("test", app.packageName, "key", app, false, "2.1.0", "US", 60)

    @After
    fun tearDown() = stopKoin()

    /**
     * Writes a 32x32 solid red PNG into the cache directory and returns its path, so requests that
     * need a valid image have one.
     */
    private fun photo(): String = File(app.cacheDir, "photo.png").apply {
        val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /**
     * The cast means a Success or any other state fails the test instead of yielding a code.
     */
    private fun code(state: ResponseState<*, *>) = (state as ResponseState.Error<*>).code

    @Test
    fun anEditWithNoFileOrANonImageFailsTheUploadWith1003() = runBlocking {
        val qwen = ServiceProvider.provideQwenEditingRepository()
        // gone.png is never written, so the upload has no file to read.
        assertEquals(1003, code(qwen.genQwenEditingImage(File(app.cacheDir, "gone.png").path, "sepia")))
        val notAnImage = File(app.cacheDir, "notes.png").apply { writeText("not a picture") }
        // the server refuses the upload (415)
        assertEquals(1003, code(qwen.genQwenEditingImage(notAnImage.path, "sepia")))
    }

    @Test
    fun aVideoWithABadModeOrNoFileIs9999() = runBlocking {
        val fusion = ServiceProvider.provideAnimalFusionRepository()
        // The first request has a valid photo but an unknown mode, the second a known mode "i2v"
        // but an empty photo list; both must come back as 9999.
        assertEquals(9999, code(fusion.initiateVideoGeneration(AnimalFusionRequest("fcm", "", listOf(photo()), "no-such-mode"))))
        assertEquals(9999, code(fusion.initiateVideoGeneration(AnimalFusionRequest("fcm", "", emptyList(), "i2v"))))
    }

    @Test
    fun aLinkTheServerDoesNotHandIsCode1004() = runBlocking {
        // a server with no presigned-link endpoint: every path answers 404
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        try {
            val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(QwenEditingServiceAI::class.java)
            // The repository is built over this Retrofit service directly, not taken from
            // ServiceProvider, so its calls reach the local server.
            assertEquals(1004, code(QwenEditingRepositoryImpl(service).genQwenEditingImage(photo(), "sepia")))
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0)
        }
    }
}
