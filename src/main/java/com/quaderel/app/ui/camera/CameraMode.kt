package com.quaderel.app.ui.camera

/**
 * How CameraActivity runs: taking a photo with the camera, or only cropping an image it is given.
 */
enum class CameraMode {
    CAMERA,
    ONLY_CROPPER
}
