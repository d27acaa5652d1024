/*
 * An icon identified by uuid, with the URL to load it from.
 */
package com.quaderel.data.rest.model.component

import com.google.gson.annotations.SerializedName

data class ComponentIconResponse(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("url") val url: String
)
