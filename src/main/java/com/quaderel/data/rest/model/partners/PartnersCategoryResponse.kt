/*
 * A partners category with a level and order, tied to a partners component and holding its
 * PartnerResponse entries; name may be null.
 */
package com.quaderel.data.rest.model.partners

import com.google.gson.annotations.SerializedName

data class PartnersCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("level") val level: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("partnersComponentId") val partnersComponentId: Int,
    @SerializedName("partners") val partners: List<PartnerResponse>
)
