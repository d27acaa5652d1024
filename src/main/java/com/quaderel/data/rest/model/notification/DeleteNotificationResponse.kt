/*
 * Delete notification result with a single isSuccess flag from the server.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class DeleteNotificationResponse(
    @SerializedName("isSuccess") val isSuccess: Boolean
)
