package com.quaderel.data.database.model.event

import androidx.room.ColumnInfo

/** A component's menu icon, embedded into `components` as `icon_uuid` and `icon_url`. */
data class ComponentIcon(
    @ColumnInfo(name = "uuid") val iconUuid: Int,
    @ColumnInfo(name = "url") val iconUrl: String?
)
