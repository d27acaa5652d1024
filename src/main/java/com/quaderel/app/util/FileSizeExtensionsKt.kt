package com.quaderel.app.util

import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

private val FILE_SIZE_UNITS = arrayOf("B", "kB", "MB", "GB", "TB")

/**
 * A byte count as people read it, in steps of 1024: 512 gives "512 B", 1536 gives "1.5 kB".
 */
fun Long.formatToReadableFileSize(): String {
    if (this <= 0) return "0 B"
    val unitIndex = (log10(toDouble()) / log10(1024.0)).toInt().coerceAtMost(FILE_SIZE_UNITS.size - 1)
    val value = this / 1024.0.pow(unitIndex)
    return if (unitIndex == 0) "$this B" else String.format(Locale.getDefault(), "%.1f %s", value, FILE_SIZE_UNITS[unitIndex])
}
