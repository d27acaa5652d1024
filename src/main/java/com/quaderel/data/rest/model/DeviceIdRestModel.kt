package com.quaderel.data.rest.model

/**
 * Sent as the DeviceId header of every API request.
 */
data class DeviceIdRestModel(val value: String)
