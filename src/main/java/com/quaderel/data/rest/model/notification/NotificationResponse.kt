/*
 * One notification with title, message, notifyType, an optional notifySubtype, an optional target
 * given by targetType and targetId, a nullable readAt, the field dl and optional eventDisplayData.
 * Only id, createdAt, message, title and notifyType are non-null.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.event.EventDisplayDataResponse

data class NotificationResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("targetType") val targetType: String?,
    @SerializedName("targetId") val targetId: Int?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("message") val message: String,
    @SerializedName("title") val title: String,
    @SerializedName("dl") val dl: String?,
    @SerializedName("notifyType") val notifyType: String,
    @SerializedName("notifySubtype") val notifySubtype: String?,
    @SerializedName("readAt") val readAt: String?,
    @SerializedName("eventDisplayData") val eventDisplayData: EventDisplayDataResponse?
)
