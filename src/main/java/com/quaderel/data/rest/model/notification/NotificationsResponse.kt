/*
 * A page of notifications under the notifications key, with the shared MetaResponse block.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.MetaResponse

data class NotificationsResponse(
    @SerializedName("notifications") val notifications: List<NotificationResponse>,
    @SerializedName("meta") val meta: MetaResponse
)
