/*
 * Event ticket reduced to its name, as used by event reservations.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

data class EventTicketResponse(
    @SerializedName("name") val name: String
)
