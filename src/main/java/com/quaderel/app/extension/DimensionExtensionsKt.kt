package com.quaderel.app.extension

import android.content.res.Resources

/**
 * Density-independent pixels to pixels, by the screen's density (e.g. 16 at density 2 gives 32).
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/** 16.dp is 16 density-independent pixels in pixels. */
val Int.dp: Int
    get() = dpToPx(this)
