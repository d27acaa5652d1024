/*
 * One app component of an event: label, component name, ordering, default and visibility flags,
 * uuid, and a required icon. additionalInfo is a nullable raw string that this type does not
 * parse.
 */
package com.quaderel.data.rest.model.component

import com.google.gson.annotations.SerializedName

data class RestComponent(
    @SerializedName("id") val id: Int,
    @SerializedName("eventId") val eventId: Int,
    @SerializedName("label") val label: String,
    @SerializedName("componentName") val componentName: String,
    @SerializedName("order") val order: Int,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("isVisibleInApp") val isVisibleInApp: Boolean,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("icon") val icon: ComponentIconResponse,
    @SerializedName("additionalInfo") val additionalInfo: String?
)
