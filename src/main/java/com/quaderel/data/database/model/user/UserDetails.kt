package com.quaderel.data.database.model.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The profile details of a user, kept apart from the list data in `users`. */
@Entity(tableName = "user_details")
data class UserDetails(
    @PrimaryKey val userId: String,
    val email: String?,
    val country: String?,
    val biography: String?,
    val phoneNumber: String?,
    val whatIOffer: String?,
    val whatINeed: String?,
    val facebookUrl: String?,
    val twitterUrl: String?,
    val linkedInUrl: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    @ColumnInfo(name = "showContactDetails") val isShowContactDetails: Boolean,
    val externalUuid: String?
)
