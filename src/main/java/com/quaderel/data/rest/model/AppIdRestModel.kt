package com.quaderel.data.rest.model

/**
 * Sent as the AppId header of every API request.
 */
data class AppIdRestModel(val value: String)
