// Stand-in for fotoapparat's CameraView: shows the preview frames of the stand-in camera.
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    internal fun showPreview(frame: Bitmap?, scale: io.fotoapparat.parameter.ScaleType) {
        scaleType = if (scale == io.fotoapparat.parameter.ScaleType.CenterCrop) ScaleType.CENTER_CROP else ScaleType.CENTER_INSIDE
        setImageBitmap(frame)
    }
}
