package com.quaderel.data.database.model.feedwall

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A channel of a feed wall component. */
@Entity(tableName = "feedwall_channels")
data class FeedWallChannelDB(
    @PrimaryKey @ColumnInfo(name = "channelId") val id: Int,
    val name: String?,
    val isDefault: Boolean,
    @ColumnInfo(name = "componentId") val feedWallComponentId: Int
)
