/*
 * Suspending extensions load an image from a string model through Glide, using the application
 * from AiServiceConfig as context, and turn Glide's callback target into a coroutine result with
 * suspendCoroutine. One variant requests a square size derived from the given dimensions; the
 * other requests the original size. Both cache in memory and keep the transformed resource on
 * disk, resume with the bitmap on success, and throw IllegalStateException on failure.
 */
package com.elrino.aigenerate.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.elrino.aigenerate.AiServiceConfig
import com.bumptech.glide.Glide
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal suspend fun String.loadBitmapAndScaleWithGlide(imageWidth: Int, imageHeight: Int): Bitmap =
    suspendCoroutine { continuation ->
        val maxSize = 1600
        // Worked example: 3200 by 2400 gives longSize 3200, scale 1600 / 3200 = 0.5, shortSize
        // 2400 and a target of 1200; 800 by 600 gives scale 2.0 and also a target of 1200, so
        // small images are requested larger.
        val shortSize = min(imageWidth, imageHeight)
        val longSize = max(imageWidth, imageHeight)
        val scale = maxSize / longSize.toDouble()
        
        Glide.with(AiServiceConfig.application)
            .asBitmap()
            .load(this@loadBitmapAndScaleWithGlide)
            .skipMemoryCache(false) // Enable memory caching
            .let {
                // Square target whose side is the short edge scaled so the long edge fits maxSize
                val targetSize = (scale * shortSize).toInt()
                // Width and height are both set to the same value, so the requested box is square
                // and not the input's aspect ratio.
                it.override(targetSize, targetSize)
            }
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The error drawable is dropped, and the caller's await ends with this
                    // exception instead of a bitmap.
                    continuation.resumeWithException(IllegalStateException("Image load failed"))
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The bitmap Glide delivered is passed straight to the caller without being
                    // copied.
                    continuation.resume(resource)
                }

                // Left empty because the target keeps no reference to the bitmap that it would
                // need to release.
                override fun onLoadCleared(placeholder: Drawable?) {}

            })
    }


/**
 * A CustomTarget built without size arguments asks Glide for the image at its original size.
 */
internal suspend fun String.loadBitmapWithGlide(): Bitmap =
    suspendCoroutine { continuation ->

        Glide.with(AiServiceConfig.application)
            .asBitmap()
            .load(this@loadBitmapWithGlide)
            .skipMemoryCache(false) // Enable memory caching
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    continuation.resumeWithException(IllegalStateException("Image load failed"))
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    continuation.resume(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

            })
    }
