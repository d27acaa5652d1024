package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The push (FCM) registration token of this device.
 */
data class DeviceTokenRequestBody(
    @SerializedName("token") val token: String
)
