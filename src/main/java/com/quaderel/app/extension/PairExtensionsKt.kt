/*
 * Copies a Kotlin pair into the framework and AndroidX pair types.
 */
package com.quaderel.app.extension

import android.util.Pair as AndroidPair
import androidx.core.util.Pair as AxPair

fun <F, S> Pair<F, S>.toAndroidX(): AxPair<F, S> = AxPair(first, second)

fun <F, S> Pair<F, S>.toAndroid(): AndroidPair<F, S> = AndroidPair(first, second)
