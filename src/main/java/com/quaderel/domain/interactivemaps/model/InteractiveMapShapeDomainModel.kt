package com.quaderel.domain.interactivemaps.model

import com.quaderel.domain.interactivemap.model.ShapeType
import java.io.Serializable

/**
 * One shape of a map location in map image pixels: a rectangle or ellipse of [width] x [height]
 * around ([centerX], [centerY]) turned by [angle] degrees, or a polygon through [points].
 */
data class InteractiveMapShapeDomainModel(
    val type: ShapeType? = null,
    val color: String = "#000000",
    val thickness: Int = 1,
    val angle: Float = 0f,
    val isTransparent: Boolean = false,
    val centerX: Float = 0f,
    val centerY: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val points: List<Pair<Float, Float>> = emptyList()
) : Serializable
