package com.quaderel.data.database.model.banner

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment
import com.quaderel.domain.model.banner.BannerPlacement

/** A banner of an event; a banner with a target component opens it when tapped. */
@Entity(tableName = "banners")
data class BannerDB(
    @PrimaryKey @ColumnInfo(name = "banner_id") val id: Int,
    val componentId: Int,
    val eventId: Int,
    val targetComponentId: Int?,
    val order: Int,
    val title: String?,
    val placement: BannerPlacement?,
    val redirectUrl: String?,
    @Embedded(prefix = "image_") val image: Attachment?
)
