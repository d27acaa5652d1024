/*
 * One speaker in a speaker component, with an id and a uuid, profile text, contact data, social
 * URLs, an optional picture, and tags under the tagsSpeaker key.
 */
package com.quaderel.data.rest.model.speakers

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.TagResponse

/**
 * firstName and picture are the only nullable fields, while lastName is typed non-null.
 * showPublicData travels with phone and email, and nothing here withholds those fields, so readers
 * that honor the flag must check it.
 */
data class SpeakerResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("speakerComponentId") val speakerComponentId: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("order") val order: Int,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("position") val position: String,
    @SerializedName("company") val company: String,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("description") val description: String,
    @SerializedName("country") val country: String,
    @SerializedName("showPublicData") val showPublicData: Boolean,
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String,
    @SerializedName("facebookUrl") val facebookUrl: String,
    @SerializedName("linkedInUrl") val linkedInUrl: String,
    @SerializedName("twitterUrl") val twitterUrl: String,
    @SerializedName("youtubeUrl") val youtubeUrl: String,
    @SerializedName("instagramUrl") val instagramUrl: String,
    @SerializedName("tagsSpeaker") val tagsSpeaker: List<TagResponse>
)
