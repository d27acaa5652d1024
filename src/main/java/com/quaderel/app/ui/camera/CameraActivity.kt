/*
 * Runs a capture-and-crop screen: it either shows a live camera preview through Fotoapparat or,
 * when started with a data URI, opens that image straight in the cropper. A captured photo is
 * shrunk if needed, rotated upright and shown in the CropImageView. The accepted crop goes to
 * CameraViewModel for scaling, and its bitmapLiveData result is put into the injected LruCache
 * before the activity finishes with RESULT_OK. The camera object exists only after the camera
 * permission is granted, so every start and stop call is guarded by the mode or the permission
 * flag.
 */
package com.quaderel.app.ui.camera

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.renderscript.RenderScript
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.quaderel.app.common.image.ImageUtils
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.show
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.android.AndroidInjection
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_camera.*
import pl.letsmanageit.events.R
import pub.devrel.easypermissions.EasyPermissions

class CameraActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var cameraCache: LruCache<String, Bitmap>

    /**
     * Created on first access, which happens in setupColors during onCreate, after injection has
     * set viewModelFactory; the bitmap observer is registered at the same moment.
     */
    private val cameraViewModel: CameraViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[CameraViewModel::class.java].apply {
            observe(bitmapLiveData, ::onPhotoBitmapProcessed)
        }
    }

    /**
     * Assigned only in configureCamera after the permission grant, so crop-only launches never
     * initialize it.
     */
    private lateinit var fotoapparat: Fotoapparat
    private lateinit var mode: CameraMode

    /**
     * Lets onStart and onStop skip the camera until fotoapparat has been created.
     */
    private var arePermissionsGranted = false
    private var isFlashOn = false
    private var isBackCameraActive = true

    /**
     * Base configuration with the flash off; flash toggles apply a copy of it, and camera switches
     * reuse it unchanged.
     */
    private val cameraConfiguration = CameraConfiguration(
        flashMode = io.fotoapparat.selector.off(),
        focusMode = io.fotoapparat.selector.firstAvailable(
            io.fotoapparat.selector.continuousFocusPicture(),
            io.fotoapparat.selector.autoFocus(),
            io.fotoapparat.selector.fixed()
        ),
        jpegQuality = io.fotoapparat.selector.manualJpegQuality(100),
        previewFpsRange = io.fotoapparat.selector.highestFps(),
        antiBandingMode = io.fotoapparat.selector.firstAvailable(
            io.fotoapparat.selector.auto(),
            io.fotoapparat.selector.hz50(),
            io.fotoapparat.selector.hz60(),
            io.fotoapparat.selector.none()
        ),
        sensorSensitivity = io.fotoapparat.selector.highestSensorSensitivity(),
        pictureResolution = io.fotoapparat.selector.highestResolution(),
        previewResolution = io.fotoapparat.selector.highestResolution()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede setupColors, because reading cameraViewModel needs
        // viewModelFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        setupListeners()
        setupColors()
        setupActivityMode()
    }

    private fun setupActivityMode() {
        // A data URI means an existing image is being cropped, so no permission is requested and
        // the camera is never configured.
        if (intent.data != null) {
            mode = CameraMode.ONLY_CROPPER
            launchImageCropper(intent.data!!)
        } else {
            mode = CameraMode.CAMERA
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), CAMERA_PERMISSION, Manifest.permission.CAMERA)
        }
    }

    private fun configureCamera() {
        fotoapparat = Fotoapparat(
            this,
            camera_view,
            lensPosition = io.fotoapparat.selector.back(),
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = cameraConfiguration,
            // camera errors are ignored
            cameraErrorCallback = { }
        )
        // onStart does not start the camera while the permission flag is false, so it is started
        // here.
        fotoapparat.start()
    }

    private fun setupColors() {
        val eventColors: EventColorsDomainModel? = cameraViewModel.eventColors

        // Color.parseColor throws IllegalArgumentException if navigationColor is not a colour
        // string it recognizes.
        val color = if (eventColors != null) Color.parseColor(eventColors.navigationColor) else ContextCompat.getColor(this, R.color.APP_MAIN_COLOR)

        image_cropper_accept_button.setColorFilter(color)
    }

    private fun setupListeners() {
        camera_flash_button.setOnClickListener { changeFlashMode() }
        camera_change_button.setOnClickListener { swapCameras() }
        camera_capture_button.setOnClickListener { takePicture() }
        camera_exit_button.setOnClickListener { finishActivity() }

        image_cropper_rotate_right_button.setOnClickListener { image_cropper_view.rotateImage(90) }

        // Cropping runs asynchronously; the completion listener below passes the result to the
        // view model, whose LiveData later calls onPhotoBitmapProcessed.
        image_cropper_accept_button.setOnClickListener { image_cropper_view.getCroppedImageAsync() }
        image_cropper_view.setOnCropImageCompleteListener { _, result -> cameraViewModel.scaleDownBitmap(result.bitmap) }
        image_cropper_return_button.setOnClickListener { onBackPressed() }
    }

    private fun takePicture() {
        fotoapparat
            .takePicture()
            .toBitmap()
            .whenAvailable {
                // A null bitmap is ignored and the preview stays on screen.
                if (it != null) {
                    processPhoto(it)
                }
            }
    }

    private fun swapCameras() {
        // Chooses the opposite lens.
        val newLensPosition = if (isBackCameraActive) io.fotoapparat.selector.front() else io.fotoapparat.selector.back()
        fotoapparat.switchTo(lensPosition = newLensPosition, cameraConfiguration = cameraConfiguration)
        isBackCameraActive = isBackCameraActive.not()
        // switchTo applies the base configuration, whose flash is off, so the flag is reset to
        // match.
        isFlashOn = false
    }

    private fun changeFlashMode() {
        fotoapparat.updateConfiguration(
            cameraConfiguration.copy(
                flashMode = if (isFlashOn) io.fotoapparat.selector.off()
                else io.fotoapparat.selector.firstAvailable(io.fotoapparat.selector.on(), io.fotoapparat.selector.off())
            )
        )
        isFlashOn = isFlashOn.not()
    }

    private fun processPhoto(photo: BitmapPhoto) {
        showImageCropper()
        val previewSize = image_cropper_view.run {
            // large photos are scaled down before being shown in the cropper
            if (photo.bitmap.width > 4000 || photo.bitmap.height > 4000) {
                val script = RenderScript.create(context)
                // The finally block destroys the RenderScript context even if scaling throws.
                try {
                    ImageUtils.scaleBitmapDownTo(script, photo.bitmap, 4000)
                } finally {
                    script.destroy()
                }
            } else {
                photo.bitmap
            }
        }

        image_cropper_view.run {
            setImageBitmap(previewSize)
            // Counter-rotates by the photo's reported rotation, so 90 becomes -90.
            rotateImage(-photo.rotationDegrees)
        }
    }

    private fun launchImageCropper(imageUri: Uri) {
        showImageCropper()
        image_cropper_view.setImageUriAsync(imageUri)
    }

    private fun showImageCropper() {
        camera_container.hide()
        // In crop-only mode fotoapparat was never assigned, and stopping it would throw
        // UninitializedPropertyAccessException.
        if (mode == CameraMode.CAMERA) {
            fotoapparat.stop()
        }
        image_cropper_container.show()
        image_cropper_view.run {
            setShowProgressBar(true)
            scaleType = CropImageView.ScaleType.FIT_CENTER
            setAutoZoomEnabled(true)
        }
    }

    fun addBitmapToMemoryCache(key: String, photoBitmap: Bitmap) {
        cameraCache.put(key, photoBitmap)
    }

    private fun onPhotoBitmapProcessed(photoBitmap: Bitmap?) {
        // Stores the processed bitmap in the shared cache under a fixed key; the result carries
        // only the result code, not the image.
        addBitmapToMemoryCache(CAMERA_RESULT_KEY, photoBitmap!!)
        finishActivityWithResult()
    }

    private fun finishActivityWithResult() {
        setResult(Activity.RESULT_OK)
        finishActivity()
    }

    private fun finishActivity() {
        // Clears the fullscreen window flag before the activity closes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        finish()
    }

    override fun onBackPressed() {
        // In camera mode, going back from the cropper restarts the preview so the user can take
        // another photo; otherwise back closes the screen.
        if (image_cropper_container.visibility == View.VISIBLE && mode == CameraMode.CAMERA) {
            fotoapparat.start()
            image_cropper_container.hide()
            camera_container.show()
        } else {
            finishActivity()
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts the preview when the activity becomes visible again, but only after the camera
        // has been created.
        if (arePermissionsGranted && mode == CameraMode.CAMERA) {
            fotoapparat.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the camera while the activity is not visible.
        if (arePermissionsGranted && mode == CameraMode.CAMERA) {
            fotoapparat.stop()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Without camera access the activity closes with no result set.
        finishActivity()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        arePermissionsGranted = true
        configureCamera()
    }

    companion object {
        private const val CAMERA_RESULT_KEY = "camera_result"
        /**
         * Request code passed with the permission request and returned in its result.
         */
        private const val CAMERA_PERMISSION = 6969
    }
}
