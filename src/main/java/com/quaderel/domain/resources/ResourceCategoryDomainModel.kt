/*
 * A Serializable resource category that carries its component id, its order and its resource list.
 */
package com.quaderel.domain.resources

import java.io.Serializable

data class ResourceCategoryDomainModel(
    val id: Int,
    val name: String,
    val componentId: Int,
    val order: Int,
    val resources: List<ResourceDomainModel>
) : Serializable
