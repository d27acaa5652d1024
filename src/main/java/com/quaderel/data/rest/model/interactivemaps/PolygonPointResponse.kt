/*
 * One polygon point, given as a points list of doubles.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName

data class PolygonPointResponse(
    @SerializedName("points") val points: List<Double>
)
