/*
 * A banner placed in the app, with ordering, a title, a placement string, a redirect URL and an
 * optional image. targetComponentId is nullable, so a banner need not point at a component. The
 * image can be missing, so any display code must handle null.
 */
package com.quaderel.data.rest.model.banner

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

data class BannerResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("componentId") val componentId: Int,
    @SerializedName("eventId") val eventId: Int,
    @SerializedName("targetComponentId") val targetComponentId: Int?,
    @SerializedName("order") val order: Int,
    @SerializedName("title") val title: String,
    @SerializedName("placement") val placement: String,
    @SerializedName("redirectUrl") val redirectUrl: String,
    @SerializedName("image") val image: AttachmentResponse?
)
