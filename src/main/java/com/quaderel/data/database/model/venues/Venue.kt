package com.quaderel.data.database.model.venues

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** A venue of a venues category; coordinates are kept as text. */
@Entity(tableName = "venues")
data class Venue(
    @PrimaryKey @ColumnInfo(name = "venue_id") val venueId: Int,
    val venuesCategoryId: Int,
    @ColumnInfo(name = "venue_name") val name: String?,
    val websiteUrl: String?,
    val address: String?,
    val latitude: String?,
    val longitude: String?,
    val description: String?,
    @Embedded(prefix = "image_") val image: Attachment?
)
