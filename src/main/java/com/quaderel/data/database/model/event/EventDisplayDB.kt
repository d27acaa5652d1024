package com.quaderel.data.database.model.event

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.quaderel.data.database.model.Attachment

/** The few event fields shown with a ticket reservation or a notification. */
data class EventDisplayDB(
    val id: Int,
    val appId: Int,
    val title: String?,
    val placeAddress: String?,
    val startDate: String?,
    val endDate: String?,
    @Embedded(prefix = "logo_") val logo: Attachment?,
    val timezone: String?,
    @ColumnInfo(name = "entranceWithTicket") val isEntranceWithTicket: Boolean
)
