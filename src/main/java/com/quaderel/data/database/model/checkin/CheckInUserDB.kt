package com.quaderel.data.database.model.checkin

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** An attendee as the check-in list shows them. */
@Entity(tableName = "check_in_users")
data class CheckInUserDB(
    @PrimaryKey val id: String,
    val firstName: String?,
    val lastName: String?,
    val qrCode: String?,
    val position: String?,
    val company: String?,
    @Embedded(prefix = "picture_") val picture: Attachment?,
    val checkedIn: Boolean
)
