// Stand-in for fotoapparat's camera parameters.
package io.fotoapparat.parameter

enum class ScaleType { CenterCrop, CenterInside }

enum class LensPosition { Front, Back }

/**
 * The library also offers Auto and Torch.
 */
enum class Flash { Off, On }

enum class FocusMode { Fixed, Auto, ContinuousFocusPicture }

enum class AntiBandingMode { Auto, HZ50, HZ60, None }

data class Resolution(val width: Int, val height: Int) {
    val area get() = width * height
}

data class FpsRange(val min: Int, val max: Int)
