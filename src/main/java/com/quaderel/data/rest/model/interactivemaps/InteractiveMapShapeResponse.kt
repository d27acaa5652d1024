/*
 * Geometry for one map location: color, thickness and an optional angle. Center, size and radius
 * are nullable lists of doubles, and polygonPoints is a nullable list of points, so a reader must
 * check which of them are present.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName

data class InteractiveMapShapeResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("interactiveMapLocationId") val interactiveMapLocationId: Int,
    @SerializedName("color") val color: String,
    @SerializedName("thickness") val thickness: Int,
    @SerializedName("angle") val angle: Float?,
    @SerializedName("center") val center: List<Double>?,
    @SerializedName("size") val size: List<Double>?,
    @SerializedName("radius") val radius: List<Double>?,
    @SerializedName("polygonPoints") val polygonPoints: List<PolygonPointResponse>?
)
