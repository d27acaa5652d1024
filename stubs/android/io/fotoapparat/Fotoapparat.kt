// Stand-in for fotoapparat's Fotoapparat: a simulated device camera. Its two lenses offer fixed
// parameter sets, the configuration's selectors choose among them, and a picture is a bitmap
// generated from the chosen settings.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.CameraException
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.Selector
import io.fotoapparat.view.CameraView

class Fotoapparat(
    context: Context,
    private val view: CameraView,
    private var lensPosition: Selector<LensPosition>,
    private val scaleType: ScaleType,
    private var cameraConfiguration: CameraConfiguration,
    private val cameraErrorCallback: (CameraException) -> Unit
) {
    private class Lens(val position: LensPosition, val flashes: List<Flash>, val focusModes: List<FocusMode>, val resolutions: List<Resolution>)

    private class Settings(val lens: LensPosition, val flash: Flash, val picture: Resolution, val preview: Resolution)

    /** The settings of the open camera; null while it is stopped. */
    private var settings: Settings? = null

    fun start() {
        if (settings != null) return
        // The camera opens at once on the calling thread here, while the library runs its camera
        // work on a background executor.
        settings = open()?.also { view.showPreview(frame(it, it.preview, false), scaleType) }
    }

    fun stop() {
        settings = null
        view.showPreview(null, scaleType)
    }

    /** The picture is null when the camera is not running. */
    fun takePicture(): PhotoResult =
        PhotoResult(settings?.let { BitmapPhoto(frame(it, it.picture, it.flash == Flash.On), 0) })

    fun switchTo(lensPosition: Selector<LensPosition>, cameraConfiguration: CameraConfiguration) {
        this.lensPosition = lensPosition
        updateConfiguration(cameraConfiguration)
    }

    fun updateConfiguration(cameraConfiguration: CameraConfiguration) {
        this.cameraConfiguration = cameraConfiguration
        if (settings != null) {
            settings = null
            start()
        }
    }

    private fun open(): Settings? {
        val lens = LENSES.map { it.position }.lensPosition()?.let { p -> LENSES.first { it.position == p } }
            ?: return fail("No lens matches the lens position selector")
        val c = cameraConfiguration
        val flash = lens.flashes.(c.flashMode)() ?: return fail("Flash mode not supported")
        val picture = lens.resolutions.(c.pictureResolution)() ?: return fail("Picture resolution not supported")
        val preview = lens.resolutions.(c.previewResolution)() ?: return fail("Preview resolution not supported")
        // Focus, JPEG quality, frame rate, anti-banding and sensitivity are only checked for a
        // match here and never change the generated frames, while the library applies them to the
        // device camera.
        val supported = lens.focusModes.(c.focusMode)() != null && (0..100).(c.jpegQuality)() != null &&
            FPS_RANGES.(c.previewFpsRange)() != null && AntiBandingMode.values().asList().(c.antiBandingMode)() != null &&
            SENSITIVITIES.(c.sensorSensitivity)() != null
        return if (supported) Settings(lens.position, flash, picture, preview) else fail("Configuration not supported")
    }

    private fun fail(message: String): Settings? {
        cameraErrorCallback(CameraException(message))
        return null
    }

    /** A vertical gradient, brighter when the flash fires; the front lens sees a warmer scene. */
    private fun frame(settings: Settings, size: Resolution, flash: Boolean): Bitmap {
        val light = if (flash) 0xF0 else 0x90
        val top = if (settings.lens == LensPosition.Front) Color.rgb(light, light * 3 / 4, light / 2) else Color.rgb(light, light, light)
        return Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).also {
            val paint = Paint().apply { shader = LinearGradient(0f, 0f, 0f, size.height.toFloat(), top, Color.BLACK, Shader.TileMode.CLAMP) }
            Canvas(it).drawPaint(paint)
        }
    }

    private companion object {
        /**
         * The lenses and what they offer are fixed here, while the library reads them from the
         * device's cameras.
         */
        val LENSES = listOf(
            Lens(LensPosition.Back, listOf(Flash.Off, Flash.On), FocusMode.values().asList(), listOf(Resolution(1600, 1200), Resolution(640, 480))),
            Lens(LensPosition.Front, listOf(Flash.Off), listOf(FocusMode.Fixed), listOf(Resolution(1280, 960), Resolution(640, 480)))
        )
        val FPS_RANGES = listOf(FpsRange(15, 15), FpsRange(15, 30), FpsRange(30, 30))
        val SENSITIVITIES = listOf(100, 200, 400, 800)
    }
}
