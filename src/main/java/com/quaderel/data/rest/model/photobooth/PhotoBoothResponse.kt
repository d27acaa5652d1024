/*
 * One photo booth photo with its author, a non-null image attachment, a likes counter, and the
 * likedByMe and reportedByMe flags. Every field here is typed non-null.
 */
package com.quaderel.data.rest.model.photobooth

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class PhotoBoothResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("user") val user: UserSummaryResponse,
    @SerializedName("image") val image: AttachmentResponse,
    @SerializedName("likesCounter") val likesCounter: Int,
    @SerializedName("likedByMe") val likedByMe: Boolean,
    @SerializedName("reportedByMe") val reportedByMe: Boolean
)
