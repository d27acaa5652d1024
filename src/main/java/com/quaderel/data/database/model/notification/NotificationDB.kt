package com.quaderel.data.database.model.notification

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.event.EventDisplayDB

/** A notification of the user's inbox; readAt stays null until it is read. */
@Entity(tableName = "notifications")
data class NotificationDB(
    @PrimaryKey @ColumnInfo(name = "notification_id") val id: Int,
    val readAt: Long?,
    val type: String?,
    val subtype: String?,
    val targetType: String?,
    val targetId: Int?,
    val deepLink: String?,
    val iconUrl: String?,
    val title: String?,
    val message: String?,
    val createdAtTimestamp: Long,
    @Embedded(prefix = "event_") val event: EventDisplayDB?
)
