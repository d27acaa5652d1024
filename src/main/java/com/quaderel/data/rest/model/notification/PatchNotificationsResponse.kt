/*
 * Patch notifications result holding only an isSuccess flag from the server.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class PatchNotificationsResponse(
    @SerializedName("isSuccess") val isSuccess: Boolean
)
