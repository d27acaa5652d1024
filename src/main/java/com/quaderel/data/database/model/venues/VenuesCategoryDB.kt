/*
 * Room row for one venue category of a component, keyed by id stored in column venues_category_id.
 */
package com.quaderel.data.database.model.venues

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "venues_categories")
data class VenuesCategoryDB(
    @PrimaryKey @ColumnInfo(name = "venues_category_id") val id: Int,
    val componentId: Int,
    val name: String?,
    val order: Int
)
