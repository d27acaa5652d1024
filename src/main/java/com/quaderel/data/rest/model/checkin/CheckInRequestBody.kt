package com.quaderel.data.rest.model.checkin

import com.google.gson.annotations.SerializedName

/**
 * A user is named either by id and hash (from the profile QR code) or by a ticket reservation.
 */
data class CheckInRequestBody(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("userHash") val userHash: String? = null,
    @SerializedName("ticketReservationId") val ticketReservationId: Int? = null,
    @SerializedName("ticketReservationUuid") val ticketReservationUuid: String? = null
)
