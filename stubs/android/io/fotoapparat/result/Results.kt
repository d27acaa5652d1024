// Stand-in for fotoapparat's photo results.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

/** A picture taken by the camera; null when the camera was not running. */
class PhotoResult internal constructor(private val photo: BitmapPhoto?) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(photo)
}

class PendingResult<T> internal constructor(private val value: T?) {
    /** Hands the result to [callback] on the main thread. */
    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(value) }
    }
}
