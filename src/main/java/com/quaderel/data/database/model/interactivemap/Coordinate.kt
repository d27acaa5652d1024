package com.quaderel.data.database.model.interactivemap

/** A point or extent on an interactive map, embedded as `<prefix>_x` and `<prefix>_y`. */
data class Coordinate(
    val x: Float,
    val y: Float
)
