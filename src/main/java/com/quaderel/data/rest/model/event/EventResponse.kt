/*
 * Describes one event as the server returns it, read by Gson through SerializedName keys that
 * match each property name. Besides title, dates and place, it carries coordinates, access
 * settings, social links and a set of color strings for theming. It nests optional logo and banner
 * attachments, and the list, init and search responses reuse it.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * Dates, timezone and colors stay raw strings, so none of them is parsed here. Only description,
 * entranceWithTicket, hasUserTags and the two attachments are nullable. Gson does not enforce
 * Kotlin nullability, so a key missing from the JSON still leaves a non-null field null at
 * runtime.
 */
data class EventResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("placeAddress") val placeAddress: String,
    @SerializedName("entranceWithTicket") val entranceWithTicket: Boolean?,
    @SerializedName("hasUserTags") val hasUserTags: Boolean?,
    @SerializedName("logoAttachment") val logoAttachment: AttachmentResponse?,
    @SerializedName("bannerAttachment") val bannerAttachment: AttachmentResponse?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("accessModeType") val accessModeType: String,
    @SerializedName("accessCodeOn") val accessCodeOn: Boolean,
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("websiteUrl") val websiteUrl: String,
    @SerializedName("facebookProfile") val facebookProfile: String,
    @SerializedName("twitterProfile") val twitterProfile: String,
    @SerializedName("linkedInProfile") val linkedInProfile: String,
    @SerializedName("instagramProfile") val instagramProfile: String,
    @SerializedName("youtubeProfile") val youtubeProfile: String,
    @SerializedName("mainColor") val mainColor: String,
    @SerializedName("mainTextColor") val mainTextColor: String,
    @SerializedName("menuItemTextColor") val menuItemTextColor: String,
    @SerializedName("selectedMenuItemBackgroundColor") val selectedMenuItemBackgroundColor: String,
    @SerializedName("selectedMenuItemTextColor") val selectedMenuItemTextColor: String
)
