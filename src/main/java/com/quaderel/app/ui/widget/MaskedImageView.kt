/*
 * Draws the image into an offscreen layer, then draws the mask drawable over it with DST_IN, so
 * the image's pixels survive only where the mask is opaque, weighted by the mask's alpha. Setting
 * mask triggers a redraw. With no mask, or before the view has a size, it draws like a plain image
 * view.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image shown only where its mask is opaque (the onboarding pictures' shaped frame); it is also
 * cut to the outline of its background shape.
 */
class MaskedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // DST_IN keeps what is already drawn (the image) and multiplies it by the alpha of what is
        // drawn now (the mask).
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    init {
        clipToOutline = true
    }

    var mask: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val maskDrawable = mask
        if (maskDrawable == null || width == 0 || height == 0) {
            super.onDraw(canvas)
            return
        }
        // The layer keeps the blend local; without it DST_IN would also erase what the parent drew
        // behind this view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        // The mask is drawn into a bitmap the size of the whole view, so it is stretched to the
        // view's bounds.
        val maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        maskDrawable.setBounds(0, 0, width, height)
        maskDrawable.draw(Canvas(maskBitmap))
        canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint)
        // Restoring the layer composites the masked image back onto the canvas.
        canvas.restoreToCount(layer)
    }
}
