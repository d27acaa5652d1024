package com.quaderel.data.database.model.exhibitor

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment
import com.quaderel.data.database.model.user.UserTag

/** An app user who is a contact of an exhibitor. */
@Entity(tableName = "exhibitor_contact_users")
data class ExhibitorContactUser(
    @PrimaryKey @ColumnInfo(name = "exhibitor_contact_user_id") val id: String,
    val exhibitorId: Int,
    val firstName: String?,
    val lastName: String?,
    val company: String?,
    val position: String?,
    val biography: String?,
    val phone: String?,
    val email: String?,
    val country: String?,
    val whatIOffer: String?,
    val whatINeed: String?,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val linkedInProfile: String?,
    val youtubeProfile: String?,
    val instagramProfile: String?,
    @ColumnInfo(name = "showContactDetails") val isShowContactDetails: Boolean,
    @Embedded(prefix = "attachment_") val attachment: Attachment?,
    val tags: List<UserTag>?
)
