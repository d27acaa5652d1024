/*
 * One resource item in a category, with a resourceType string and timestamps. html, css and url
 * are each nullable, so a reader must check which content fields are set before using them.
 */
package com.quaderel.data.rest.model.resources

import com.google.gson.annotations.SerializedName

data class ResourceResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("resourcesCategoryId") val resourcesCategoryId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("resourceType") val resourceType: String,
    @SerializedName("html") val html: String?,
    @SerializedName("css") val css: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String
)
