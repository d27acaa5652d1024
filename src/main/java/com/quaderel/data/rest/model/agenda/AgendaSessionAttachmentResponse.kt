/*
 * A file attached to an agenda session, with its download URL, file name and size and type
 * metadata.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentMetaResponse

data class AgendaSessionAttachmentResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("fileUrl") val fileUrl: String,
    @SerializedName("meta") val meta: AttachmentMetaResponse
)
