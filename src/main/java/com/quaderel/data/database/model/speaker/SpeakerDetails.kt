package com.quaderel.data.database.model.speaker

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Tag

/** A speaker's profile details. */
@Entity(tableName = "speaker_details")
data class SpeakerDetails(
    @PrimaryKey val speakerId: String,
    val description: String?,
    val country: String?,
    @ColumnInfo(name = "showPublicData") val isShowPublicData: Boolean,
    val phone: String?,
    val email: String?,
    val biography: String?,
    val phoneNumber: String?,
    val facebookProfile: String?,
    val linkedInProfile: String?,
    val twitterProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    val tags: List<Tag>?
)
