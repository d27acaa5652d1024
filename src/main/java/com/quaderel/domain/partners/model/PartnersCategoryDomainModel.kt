/*
 * One partner category of a component, with its ordered partners.
 */
package com.quaderel.domain.partners.model

data class PartnersCategoryDomainModel(
    val id: Int,
    val componentId: Int,
    val name: String?,
    val level: Int,
    val order: Int,
    val partners: List<PartnerDomainModel>
)
