// Stand-in for fotoapparat's CameraConfiguration: the selectors a camera is set up with.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.Selector

/**
 * Unlike the library's class, no selector has a default here.
 */
data class CameraConfiguration(
    val flashMode: Selector<Flash>,
    val focusMode: Selector<FocusMode>,
    val jpegQuality: Selector<Int>,
    val previewFpsRange: Selector<FpsRange>,
    val antiBandingMode: Selector<AntiBandingMode>,
    val sensorSensitivity: Selector<Int>,
    val pictureResolution: Selector<Resolution>,
    val previewResolution: Selector<Resolution>
)
