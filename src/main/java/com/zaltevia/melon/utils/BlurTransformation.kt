/*
 * Builds a Glide bitmap transformation that draws the whole source image, fitted inside the
 * output, over a blurred center-cropped copy of itself. transform crops the source to the output
 * size and passes it to blur, which shrinks it by sampling and blurs it with radius. transform
 * then stretches the blurred copy over a pooled output bitmap and paints the fitted original on
 * top. radius and sampling are fixed, so equals, hashCode and the buildId disk cache key treat
 * every instance as the same transformation.
 */
package com.zaltevia.melon.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.renderscript.RSRuntimeException

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import jp.wasabeef.glide.transformations.BitmapTransformation
import jp.wasabeef.glide.transformations.internal.FastBlur
import jp.wasabeef.glide.transformations.internal.RSBlur

import java.security.MessageDigest

import kotlin.math.max

class BlurTransformation : BitmapTransformation() {

    private val version = 1
    /**
     * Part of the disk cache key, so bumping version gives results a new key.
     */
    private val id = "BgBlurTransformation." + version
    private val radius = 25 // Change this value to have a stronger blur effect
    private val sampling = 4 // Change this value to have a less or more pixelated result

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Cropping to the output size lets the blurred background fill the output with no empty
        // bands.
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

        val blurredBitmap = blur(context, pool, bitmap)

        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val scaleX = toTransform.width.toFloat() / outWidth
        val scaleY = toTransform.height.toFloat() / outHeight
        // The larger ratio fits the whole source inside the output. Example: a 1000x500 source
        // into 400x400 gives scale 2.5, so it is drawn 400x200 at left 0, top 100.
        val scale = max(scaleX, scaleY)

        // Center the original image over the blurred background, keeping its aspect ratio
        val left = (outWidth - toTransform.width.div(scale)) / 2
        val top = (outHeight - toTransform.height.div(scale)) / 2

        timber.log.Timber.d(
            "left %f, top %f, orig width %d, orig height %d, out width %d, out Height %d, scale %f",
            left, top, toTransform.width, toTransform.height, outWidth, outHeight, scale
        )

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The blurred bitmap is sampling times smaller than the output, and this rect stretches it
        // back to full size.
        canvas.drawBitmap(blurredBitmap, null, Rect(0, 0, outWidth, outHeight), paint)
        canvas.drawBitmap(
            toTransform,
            null,
            RectF(left, top, left + (toTransform.width / scale), top + (toTransform.height / scale)),
            paint
        )

        // centerCrop may return the input itself, which Glide still owns, so only a separate crop
        // is recycled.
        if (bitmap !== toTransform) bitmap.recycle()
        blurredBitmap.recycle()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other is BlurTransformation) {
            return other.radius == radius && other.sampling == sampling
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same fields equals compares, so equal instances hash alike.
        return id.hashCode() + radius * 100 + sampling * 10
    }

    private fun buildId(): String {
        val sb = StringBuilder(id)
        sb.append("(")
        sb.append("radius=").append(radius)
        sb.append(", ")
        sb.append("sampling=").append(sampling)
        sb.append(")")
        return sb.toString()
    }

    fun blur(context: Context, pool: BitmapPool, toTransform: Bitmap): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling

        // Example: a 400x400 crop with sampling 4 gives 100x100, and integer division drops any
        // remainder.
        var bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // The 1/sampling scale shrinks the full-size draw at 0,0 to fit the small bitmap.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                bitmap = RSBlur.blur(context, bitmap, radius)
            } catch (e: RSRuntimeException) {
                bitmap = FastBlur.blur(bitmap, radius, true)
            }
        } else {
            bitmap = FastBlur.blur(bitmap, radius, true)
        }
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(buildId().toByteArray(Charsets.UTF_8))
    }

}
