/*
 * One Serializable resource with a ResourceType; html, css and url are each nullable.
 */
package com.quaderel.domain.resources

import java.io.Serializable

data class ResourceDomainModel(
    val id: Int,
    val title: String,
    val categoryId: Int,
    val order: Int,
    val resourceType: ResourceType,
    val html: String?,
    val css: String?,
    val url: String?
) : Serializable
