/*
 * Stores one category of a partners component with its level and sort order.
 */
package com.quaderel.data.database.model.partners

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "partners_categories")
data class PartnersCategory(
    @PrimaryKey val id: Int,
    val partnersComponentId: Int,
    val level: Int,
    val order: Int,
    val name: String?
)
