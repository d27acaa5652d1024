/*
 * Cuts a square from the middle of the bitmap, then paints that square through a clamped bitmap
 * shader as a circle onto a new bitmap of the same size. The input and the intermediate square are
 * both recycled, so Picasso gets back a bitmap separate from the one it passed in.
 */
package com.quaderel.app.ui.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that crops the image to the circle inscribed in its centred square.
 */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val config = source.config ?: Bitmap.Config.ARGB_8888
        // Offsets centre the square, e.g. a 300x200 source gives size 200, x 50, y 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap may hand back the source itself when the crop covers all of it, and
        // recycling it then would destroy the pixels the shader still has to draw.
        if (squared != source) {
            source.recycle()
        }

        val result = Bitmap.createBitmap(size, size, config)
        val paint = Paint().apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }

    /**
     * Picasso uses this key in its cache keys, so it has to stay the same for the same output.
     */
    override fun key(): String = "circle"
}
