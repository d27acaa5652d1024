package com.quaderel.data.database.model.session

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An agenda session; path and place are its track and room labels. */
@Entity(tableName = "sessions")
data class SessionDB(
    @PrimaryKey @ColumnInfo(name = "session_id") val id: Int,
    val agendaComponentId: Int,
    val eventId: Int,
    val name: String?,
    val description: String?,
    val timeStart: Long,
    val timeEnd: Long,
    val order: Int,
    val registration: Boolean?,
    val registrationLimit: Int?,
    val nfc: Boolean,
    val sessionDiscussionEnabled: Boolean,
    val qrCode: String?,
    @Embedded(prefix = "path_") val path: SessionLocation?,
    @Embedded(prefix = "place_") val place: SessionLocation?,
    val eventDayId: Int,
    val agendaRatingOn: Boolean,
    val videoCallUrl: String?
)
