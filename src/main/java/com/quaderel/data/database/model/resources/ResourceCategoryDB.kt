/*
 * Stores a resource category of an event component; resources point at its id through
 * resourcesCategoryId.
 */
package com.quaderel.data.database.model.resources

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "resource_categories")
data class ResourceCategoryDB(
    @PrimaryKey val id: Int,
    val name: String?,
    val eventComponentId: Int,
    val order: Int,
    val createdAt: String?,
    val updatedAt: String?
)
