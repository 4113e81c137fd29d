package app.ai.generate

import android.net.Uri
import com.elrino.aigenerate.AiServiceConfig
import java.io.File
import java.net.URL

/**
 * Gives a local file path for [imageUrl] that the AI client can upload: a plain path is used as it
 * is; a content:// or http(s) source is copied into [cacheDir]/qwen_editing first.
 */
fun ToolsBackgroundTask(imageUrl: String, cacheDir: File): String {
    val uri = Uri.parse(imageUrl)
    val scheme = uri.scheme
    if (scheme == null || scheme == "file") return uri.path ?: imageUrl
    val folder = File(cacheDir, "qwen_editing").apply { mkdirs() }
    val name = (uri.lastPathSegment ?: "source").substringAfterLast('/').ifEmpty { "source" }
    val outFile = File(folder, "${System.currentTimeMillis()}_$name")
    val input = if (scheme == "http" || scheme == "https") {
        URL(imageUrl).openStream()
    } else {
        AiServiceConfig.application.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Cannot open $imageUrl")
    }
    input.use { source -> outFile.outputStream().use { source.copyTo(it) } }
    return outFile.absolutePath
}
