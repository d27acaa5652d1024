/*
 * Stores one contact person of a partner, linked by partnerId and sorted by order, with the
 * picture embedded in picture_-prefixed columns.
 */
package com.quaderel.data.database.model.partners

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

@Entity(tableName = "partner_contact_persons")
data class PartnerContactPersonDB(
    @PrimaryKey val id: Int,
    val partnerId: Int,
    val firstName: String?,
    val lastName: String?,
    val description: String?,
    val phone: String?,
    val email: String?,
    @Embedded(prefix = "picture_") val picture: Attachment?,
    val order: Int
)
