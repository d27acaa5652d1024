/*
 * Stores one event component per row, keyed by `component_id` and tied to its event by eventId.
 */
package com.quaderel.data.database.model.event

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The `icon_` prefix keeps the icon's `uuid` column apart from the component's own `uuid`.
 */
@Entity(tableName = "components")
data class ComponentDB(
    @PrimaryKey @ColumnInfo(name = "component_id") val componentId: Int,
    val eventId: Int,
    val label: String?,
    val componentName: String?,
    val order: Int,
    val isDefault: Boolean,
    val isVisibleInApp: Boolean,
    val uuid: String?,
    @Embedded(prefix = "icon_") val icon: ComponentIcon?,
    val additionalInfoJson: String?
)
