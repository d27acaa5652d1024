// Stand-in for android-image-cropper's CropImageView: shows a bitmap that can be rotated and crops
// it to the crop window (the whole image unless set), loading and cropping in the background.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class ScaleType { FIT_CENTER }

    class CropResult(val bitmap: Bitmap)

    fun interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }

    private val imageView = ImageView(context)
    private val progressBar = ProgressBar(context)
    private var bitmap: Bitmap? = null
    private var showProgressBar = true
    private var listener: OnCropImageCompleteListener? = null

    /** The crop window in image pixels; null means the whole image. */
    var cropRect: Rect? = null

    var scaleType = ScaleType.FIT_CENTER
        set(value) {
            field = value
            imageView.scaleType = ImageView.ScaleType.valueOf(value.name)
        }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressBar.visibility = GONE
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        cropRect = null
        imageView.setImageBitmap(bitmap)
    }

    fun setImageUriAsync(uri: Uri) =
        runAsync({ context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }) { setImageBitmap(it) }

    fun rotateImage(degrees: Int) {
        val source = bitmap ?: return
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true))
    }

    /** Crops the shown image to the crop window and hands the result to the listener. */
    fun getCroppedImageAsync() {
        val source = bitmap ?: return
        val rect = cropRect ?: Rect(0, 0, source.width, source.height)
        runAsync({ Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height()) }) {
            listener?.onCropImageComplete(this, CropResult(it))
        }
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    fun setShowProgressBar(show: Boolean) {
        showProgressBar = show
    }

    /** The stand-in has no zoom gestures, so there is nothing to zoom. */
    fun setAutoZoomEnabled(enabled: Boolean) {}

    private fun <T> runAsync(work: () -> T, done: (T) -> Unit) {
        if (showProgressBar) progressBar.visibility = VISIBLE
        Thread {
            val result = work()
            Handler(Looper.getMainLooper()).post {
                progressBar.visibility = GONE
                done(result)
            }
        }.start()
    }
}
