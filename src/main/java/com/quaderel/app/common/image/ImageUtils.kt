/*
 * Bitmap helpers for JPEG encoding, a RenderScript blur-then-shrink downscale, and drawing a
 * drawable resource into a bitmap. scaleBitmapDownTo first blurs the full-size source with a
 * radius that grows with the shrink factor. It then bicubic-resizes the blurred allocation so that
 * its longer side equals maxSize. Every allocation and script it creates is destroyed before it
 * returns, while the caller keeps owning rs and src.
 */
package com.quaderel.app.common.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.ScriptIntrinsicResize
import android.renderscript.Type
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream

object ImageUtils {

    fun toCompressedByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()

        // Recycling frees the pixels right after encoding, so the bitmap must not be used
        // afterwards; the returned bytes are a separate copy.
        bitmap.recycle()

        return byteArray
    }

    fun scaleBitmapDownTo(
        rs: RenderScript,
        src: Bitmap,
        maxSize: Int
    ): Bitmap {
        val inputBitmap = src
        val bitmapConfig = inputBitmap.config

        val originalWidth = inputBitmap.width
        val originalHeight = inputBitmap.height
        val tempDimensionA: Float
        val tempDimensionB: Float

        if (originalWidth > originalHeight) {
            tempDimensionA = originalWidth.toFloat()
            tempDimensionB = originalHeight.toFloat()
        } else {
            tempDimensionA = originalHeight.toFloat()
            tempDimensionB = originalWidth.toFloat()
        }

        // The longer side is divided by the shorter one, so the ratio is always at least 1; for
        // example, 3000x2000 gives 1.5.
        val originalRatio = tempDimensionA / tempDimensionB

        var shrinkedImageBitmapWidth: Int
        var shrinkedImageBitmapHeight: Int
        val appliedBlurRadiusDivider: Float

        // When both sides are equal, the portrait branch runs and the result is a maxSize square.
        if (originalWidth > originalHeight) { // Landscape
            shrinkedImageBitmapWidth = maxSize
            // For example, 3000x2000 with maxSize 1000 gives 1000x666 after truncation and a
            // divider of 3.0.
            shrinkedImageBitmapHeight = (shrinkedImageBitmapWidth.toFloat() / originalRatio).toInt()
            appliedBlurRadiusDivider = originalWidth / maxSize.toFloat()
        } else { // Portrait
            shrinkedImageBitmapHeight = maxSize
            shrinkedImageBitmapWidth = (shrinkedImageBitmapHeight.toFloat() / originalRatio).toInt()
            appliedBlurRadiusDivider = originalHeight / maxSize.toFloat()
        }

        // With a divider of 3.0 this gives about 0.89, and any divider up to about 1.89 falls to
        // the 0.0001 floor.
        val suggestedBlurRadius = 0.0001f.coerceAtLeast(
            appliedBlurRadiusDivider / Math.PI.toFloat() * 2.5f - 1.5f
        )

        // ScriptIntrinsicBlur accepts radii above 0 up to 25, which is why there is a floor above
        // and this cap; the cap applies from a divider of about 33.3.
        val blurRadius = suggestedBlurRadius.coerceAtMost(25f)

        // The blur runs at the source resolution, before any resize, so it softens detail that the
        // downscale cannot keep.
        val allocation = Allocation.createFromBitmap(rs, inputBitmap)
        val allocationOut = Allocation.createTyped(rs, allocation.type)

        val blurScript = ScriptIntrinsicBlur.create(rs, allocation.element)
        blurScript.setRadius(blurRadius)
        blurScript.setInput(allocation)
        blurScript.forEach(allocationOut)

        // The input and the blur script are no longer needed, and allocationOut carries the
        // blurred pixels into the resize.
        allocation.destroy()
        blurScript.destroy()

        // The source config is kept so the bitmap matches the element layout that copyTo writes
        // from allocationOutCp.
        val outputBitmap = Bitmap.createBitmap(
            shrinkedImageBitmapWidth,
            shrinkedImageBitmapHeight,
            bitmapConfig
        )
        // This allocation has the shrunk size but the same element as the blurred data.
        val allocationOutCp = Allocation.createTyped(
            rs,
            Type.createXY(
                rs,
                allocationOut.element,
                shrinkedImageBitmapWidth,
                shrinkedImageBitmapHeight
            )
        )
        val resizeScript = ScriptIntrinsicResize.create(rs)
        resizeScript.setInput(allocationOut)
        resizeScript.forEach_bicubic(allocationOutCp)
        allocationOutCp.copyTo(outputBitmap)

        allocationOut.destroy()
        allocationOutCp.destroy()
        resizeScript.destroy()

        return outputBitmap
    }

    /**
     * The !! throws if the resource cannot be loaded, and createBitmap throws when the intrinsic
     * width or height is not positive.
     */
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)!!

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

}
