package com.quaderel.data.database.model.resource

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.domain.resources.ResourceType

/** A resource (an HTML page or a link) of a resource category. */
@Entity(tableName = "resources")
data class Resource(
    @PrimaryKey val id: Int,
    val title: String?,
    val resourcesCategoryId: Int,
    val order: Int,
    val resourceType: ResourceType?,
    val html: String?,
    val css: String?,
    val url: String?,
    val createdAt: String?,
    val updatedAt: String?
)
