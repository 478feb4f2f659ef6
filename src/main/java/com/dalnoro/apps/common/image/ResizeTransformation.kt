/*
 * A Glide transformation that scales bitmaps to a fixed width. The width is also its cache key and
 * equality.
 */
package com.dalnoro.apps.common.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales an image to widthPixels wide, keeping its aspect ratio.
 */
class ResizeTransformation(private val widthPixels: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A bitmap already at that width is returned as it is. A zero width also returns early,
        // which avoids dividing by zero below.
        if (toTransform.width == widthPixels || toTransform.width == 0) return toTransform
        // Integer math: a 1000×750 bitmap at widthPixels 360 gives 750*360/1000 = 270.
        val height = toTransform.height * widthPixels / toTransform.width
        // maxOf keeps very wide images from getting height 0, which createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(toTransform, widthPixels, maxOf(height, 1), true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The width is in the key, so results for different widths are cached apart.
        messageDigest.update("ResizeTransformation$widthPixels".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is ResizeTransformation && other.widthPixels == widthPixels

    override fun hashCode(): Int = widthPixels
}
