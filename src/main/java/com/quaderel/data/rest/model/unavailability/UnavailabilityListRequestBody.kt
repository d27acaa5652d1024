/*
 * Request body sending a list of unavailable time ranges under unavailableTimes.
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityListRequestBody(
    @SerializedName("unavailableTimes") val unavailableTimes: List<UnavailabilityRequestBody>
)
