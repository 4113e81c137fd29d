package com.elrino.aigenerate.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.network.response.ResponseState
import java.io.File
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Local file work of the AI client: turning whatever path the app hands in into a PNG or JPEG file
 * the server accepts, and saving result files under the cache folder of each feature.
 */
object FileHelper {
    private val downloadClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(AiServiceConfig.timeOut, TimeUnit.SECONDS)
            .readTimeout(AiServiceConfig.timeOut, TimeUnit.SECONDS)
            .build()
    }

    private fun folder(name: String): File =
        File(AiServiceConfig.application.cacheDir, name).apply { mkdirs() }

    /**
     * Returns the path of a PNG or JPEG file with the image of [path]: a plain PNG/JPEG path is
     * returned as is; a content:// or file:// uri, or a file of another image type, is decoded and
     * written as JPEG under cacheDir/[folderName].
     */
    fun preProcessingPath(path: String, folderName: String): String {
        val isUri = path.startsWith("content://") || path.startsWith("file://")
        if (!isUri) {
            val extension = File(path).extension.lowercase(Locale.ROOT)
            if (extension == "png" || extension == "jpg" || extension == "jpeg") return path
            if (!File(path).exists()) return path
        }
        val bitmap = if (isUri) {
            AiServiceConfig.application.contentResolver.openInputStream(Uri.parse(path))
                ?.use { BitmapFactory.decodeStream(it) }
        } else {
            BitmapFactory.decodeFile(path)
        } ?: return path
        val outFile = File(folder(folderName), "input_${System.currentTimeMillis()}.jpg")
        outFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return outFile.absolutePath
    }

    /**
     * Downloads [url] into cacheDir/[folderName] under the url's last path segment.
     * HTTP errors keep their status code, a socket timeout is 1002, other failures 9999.
     */
    fun downloadAndSaveFile(url: String, folderName: String): ResponseState<File, Throwable> {
        return try {
            downloadClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    return ResponseState.Error(Throwable("Download failed: ${response.code} ${response.message}"), response.code)
                }
                val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "result_${System.currentTimeMillis()}" }
                val outFile = File(folder(folderName), name)
                outFile.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                ResponseState.Success(outFile)
            }
        } catch (e: SocketTimeoutException) {
            ResponseState.Error(e, 1002)
        } catch (e: Throwable) {
            AiServiceLogger.e("FileHelper", "download $url failed: ${e.message}")
            ResponseState.Error(e, 9999)
        }
    }
}
