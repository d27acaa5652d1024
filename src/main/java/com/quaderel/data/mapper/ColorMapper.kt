package com.quaderel.data.mapper

import android.graphics.Color

/**
 * Derives the darker and lighter shades of an event's main color. An unparsable color throws
 * IllegalArgumentException (from Color.parseColor), which the event mappers treat as a bad event.
 */
object ColorMapper {

    private const val DARK_FACTOR = 0.8f
    private const val LIGHT_FACTOR = 0.4f

    fun toDarkColor(color: String): String = shade(color) { (it * DARK_FACTOR).toInt() }

    fun toLightColor(color: String): String = shade(color) { (it + (255 - it) * LIGHT_FACTOR).toInt() }

    private fun shade(color: String, channel: (Int) -> Int): String {
        val parsed = Color.parseColor(color)
        val shaded = Color.rgb(channel(Color.red(parsed)), channel(Color.green(parsed)), channel(Color.blue(parsed)))
        return String.format("#%06X", shaded and 0xFFFFFF)
    }
}
