package com.quaderel.data.database.model.partners

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** A partner of a partners category; contact and social data may be limited to logged users. */
@Entity(tableName = "partners")
data class PartnerDB(
    @PrimaryKey val id: Int,
    val partnersCategoryId: Int,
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
    @Embedded(prefix = "picture_") val picture: Attachment?
)
