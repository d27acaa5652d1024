/*
 * One unavailable range, with from and to as raw strings.
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityRequestBody(
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String
)
