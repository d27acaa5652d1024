/*
 * One agenda day, by id, with its date as a string.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionDayResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("date") val date: String
)
