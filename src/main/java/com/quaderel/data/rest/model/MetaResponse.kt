/*
 * Paging info: total item count and whether more items remain.
 */
package com.quaderel.data.rest.model

import com.google.gson.annotations.SerializedName

data class MetaResponse(
    @SerializedName("allItems") val allItems: Int,
    @SerializedName("isMore") val isMore: Boolean
)
