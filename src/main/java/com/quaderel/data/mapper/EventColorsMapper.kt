package com.quaderel.data.mapper

import android.graphics.Color
import androidx.core.graphics.ColorUtils

object EventColorsMapper {

    // Mixes the colour half-way with white and formats it as #RRGGBB without alpha
    fun toLightColor(colorString: String): String {
        // Color.parseColor throws IllegalArgumentException if it cannot parse the string.
        val hexColor = Color.parseColor(colorString)
        val color = ColorUtils.blendARGB(hexColor, Color.WHITE, 0.5f)
        // Masking drops alpha, and %06X pads to six digits. For example, "#FF0000" becomes
        // "#FF7F7F".
        return String.format("#%06X", color and 0xFFFFFF)
    }

    // Mixes the colour half-way with black and formats it as #RRGGBB without alpha
    fun toDarkColor(colorString: String): String {
        val hexColor = Color.parseColor(colorString)
        val color = ColorUtils.blendARGB(hexColor, Color.BLACK, 0.5f)
        return String.format("#%06X", color and 0xFFFFFF)
    }
}
