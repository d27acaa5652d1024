/*
 * A speaker listed on an agenda session: ids, uuid, display order, name, position, company, a vip
 * flag and an optional picture attachment. Only picture is nullable; every other field is a
 * required string, int or boolean.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

data class SpeakerSummaryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("speakerComponentId") val speakerComponentId: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("order") val order: Int,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("position") val position: String,
    @SerializedName("company") val company: String,
    @SerializedName("picture") val picture: AttachmentResponse?
)
