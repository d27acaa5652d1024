/*
 * A ticket type for an agenda session, with an integer price, a separate currency string, a total
 * quantity and ticketsLeft.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

data class AgendaSessionTicketResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agendaSessionId") val agendaSessionId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("price") val price: Int,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("ticketsLeft") val ticketsLeft: Int,
    @SerializedName("currency") val currency: String
)
