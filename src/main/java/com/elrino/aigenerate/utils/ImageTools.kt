package com.elrino.aigenerate.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Writes images as JPEG under cacheDir/resized_images, where the video request's photos wait
 * until the request has started.
 */
class Compression(private val cacheDir: File, private val quality: Int = 90) {
    fun compress(bitmap: Bitmap, name: String): File {
        val folder = File(cacheDir, "resized_images").apply { mkdirs() }
        val outFile = File(folder, "${File(name).nameWithoutExtension}.jpg")
        outFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return outFile
    }
}

/**
 * Loads an image so that its long edge is at most [maxSize] pixels.
 */
class Resize(private val maxSize: Int = 1024) {
    fun load(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val longEdge = maxOf(bitmap.width, bitmap.height)
        if (longEdge <= maxSize) return bitmap
        val scale = maxSize.toFloat() / longEdge
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }
}

/** Limits the prompts of a request may keep to. */
data class ModerationConfig(
    val maxPromptLength: Int = 1000,
    val blockedTerms: Set<String> = emptySet(),
)

/**
 * Checks a request's prompts against a [ModerationConfig] before anything is sent.
 */
class Moderation {
    fun check(prompts: List<String?>, config: ModerationConfig): Result<Unit> {
        for (prompt in prompts.filterNotNull()) {
            if (prompt.length > config.maxPromptLength) {
                return Result.failure(IllegalArgumentException("Prompt is longer than ${config.maxPromptLength} characters"))
            }
            val term = config.blockedTerms.firstOrNull { prompt.contains(it, ignoreCase = true) }
            if (term != null) {
                return Result.failure(IllegalArgumentException("Prompt contains a blocked term"))
            }
        }
        return Result.success(Unit)
    }
}
