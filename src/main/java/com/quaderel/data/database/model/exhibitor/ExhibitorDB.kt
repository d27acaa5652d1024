package com.quaderel.data.database.model.exhibitor

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment
import com.quaderel.data.database.model.Tag

/** An exhibitor of an exhibitors component; VIP exhibitors have a second picture. */
@Entity(tableName = "exhibitors")
data class ExhibitorDB(
    @PrimaryKey val id: Int,
    val uuid: String?,
    val eventComponentId: Int,
    val vip: Boolean,
    val order: Int,
    val name: String?,
    val subname: String?,
    val description: String?,
    val forLoggedContact: Boolean,
    val phone: String?,
    val email: String?,
    val www: String?,
    val forLoggedSocialMedia: Boolean,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val googleProfile: String?,
    val linkedProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    @Embedded(prefix = "picture_") val picture: Attachment?,
    @Embedded(prefix = "vippicture_") val vipPicture: Attachment?,
    val tags: List<Tag>?,
    val videoCallUrl: String?
)
