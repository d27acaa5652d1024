package com.quaderel.data.database.model.exhibitor

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** A contact person of an exhibitor. */
@Entity(tableName = "exhibitor_contact_persons")
data class ExhibitorContactPerson(
    @PrimaryKey val id: Int,
    val exhibitorId: Int,
    val order: Int,
    val firstName: String?,
    val lastName: String?,
    val description: String?,
    val phone: String?,
    val email: String?,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val googleProfile: String?,
    val linkedProfile: String?,
    @Embedded(prefix = "attachment_") val attachment: Attachment?
)
