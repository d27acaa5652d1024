// Stand-in for qreader's QREader: while running, it decodes with zxing the frames its simulated
// camera is shown (showToCamera) and passes each QR code found to its listener.
package github.nisrulz.qreader

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

class QREader private constructor(private val listener: QRDataListener) {
    @Volatile
    private var running = false

    fun initAndStart(surfaceView: SurfaceView) = start()

    fun start() {
        running = true
        READERS.add(this)
    }

    fun stop() {
        running = false
        READERS.remove(this)
    }

    fun isCameraRunning(): Boolean = running

    fun releaseAndCleanup() = stop()

    fun decode(frame: Bitmap) {
        if (!running) return
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        val text = try {
            QRCodeReader().decode(image).text
        } catch (e: ReaderException) {
            return
        }
        listener.onDetected(text)
    }

    /** The simulated camera has one fixed view, so facing, autofocus and size change nothing. */
    class Builder(context: Context, surfaceView: SurfaceView, private val listener: QRDataListener) {
        fun facing(facing: Int) = this
        fun enableAutofocus(autofocus: Boolean) = this
        fun height(height: Int) = this
        fun width(width: Int) = this
        fun build() = QREader(listener)
    }

    companion object {
        const val BACK_CAM = 0

        private val READERS = java.util.concurrent.CopyOnWriteArraySet<QREader>()

        /** The simulated camera sees [frame]: every running reader decodes it. */
        @JvmStatic
        fun showToCamera(frame: Bitmap) = READERS.forEach { it.decode(frame) }
    }
}
