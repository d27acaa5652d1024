/*
 * Tests whether the path overlaps a 2×2 square centred on the point. It intersects the path with
 * that square and reports whether the result is non-empty.
 */
package com.quaderel.app.extension

import android.graphics.Path

fun Path.containsPoint(point: Pair<Float, Float>): Boolean {
    val region = Path().apply {
        moveTo(point.first - 1F, point.second - 1F)
        lineTo(point.first - 1F, point.second + 1F)
        lineTo(point.first + 1F, point.second + 1F)
        lineTo(point.first + 1F, point.second - 1F)
        lineTo(point.first - 1F, point.second - 1F)
    }
    val clip = Path().apply {
        // Writes the intersection into the new path and leaves the receiver path unchanged.
        op(this@containsPoint, region, Path.Op.INTERSECT)
    }
    return !(clip.isEmpty())
}
