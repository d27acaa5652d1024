// Stand-in for fotoapparat's selectors: each picks one of the values a camera offers, or null.
package io.fotoapparat.selector

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution

typealias Selector<T> = Iterable<T>.() -> T?

fun <T> firstAvailable(vararg selectors: Selector<T>): Selector<T> =
    { selectors.asSequence().mapNotNull { it(this) }.firstOrNull() }

private fun <T> single(value: T): Selector<T> = { firstOrNull { it == value } }

fun front(): Selector<LensPosition> = single(LensPosition.Front)
fun back(): Selector<LensPosition> = single(LensPosition.Back)

fun off(): Selector<Flash> = single(Flash.Off)
fun on(): Selector<Flash> = single(Flash.On)

fun fixed(): Selector<FocusMode> = single(FocusMode.Fixed)
fun autoFocus(): Selector<FocusMode> = single(FocusMode.Auto)
fun continuousFocusPicture(): Selector<FocusMode> = single(FocusMode.ContinuousFocusPicture)

fun auto(): Selector<AntiBandingMode> = single(AntiBandingMode.Auto)
fun hz50(): Selector<AntiBandingMode> = single(AntiBandingMode.HZ50)
fun hz60(): Selector<AntiBandingMode> = single(AntiBandingMode.HZ60)
fun none(): Selector<AntiBandingMode> = single(AntiBandingMode.None)

fun manualJpegQuality(quality: Int): Selector<Int> = single(quality)
fun highestFps(): Selector<FpsRange> = { maxByOrNull { it.max } }
fun highestSensorSensitivity(): Selector<Int> = { maxOrNull() }
fun highestResolution(): Selector<Resolution> = { maxByOrNull { it.area } }
