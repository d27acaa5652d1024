/*
 * Stores one event per row under `event_id`, the column that EventWithComponentsDB uses to gather
 * components whose eventId matches.
 */
package com.quaderel.data.database.model.event

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/**
 * Two Attachment values are embedded, so the `logo_` and `banner_` prefixes give each its own set
 * of columns; isEntranceWithTicket is stored as `entranceWithTicket`, the same column name that
 * EventDisplayDB uses.
 */
@Entity(tableName = "events")
data class EventDB(
    @PrimaryKey @ColumnInfo(name = "event_id") val id: Int,
    val title: String?,
    val description: String?,
    val placeAddress: String?,
    val accessModeType: String?,
    val accessCodeRequired: Boolean,
    val startDateTimestamp: Long,
    val endDateTimestamp: Long,
    val updatedAt: String?,
    val formattedDate: String?,
    @ColumnInfo(name = "entranceWithTicket") val isEntranceWithTicket: Boolean,
    val hasUserTags: Boolean,
    @Embedded(prefix = "logo_") val logo: Attachment?,
    @Embedded(prefix = "banner_") val banner: Attachment?,
    val lat: Double,
    val lon: Double,
    val qrCode: String?,
    val timezone: String?,
    val website: String?,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val linkedInProfile: String?,
    val instagramProfile: String?,
    val youtubeProfile: String?,
    val mainColor: String?,
    val mainTextColor: String?,
    val menuItemTextColor: String?,
    val selectedMenuItemTextColor: String?,
    val selectedMenuItemBackgroundColor: String?
)
