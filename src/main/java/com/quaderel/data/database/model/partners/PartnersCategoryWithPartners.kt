/*
 * Room fills partners with each PartnerDB whose partnersCategoryId equals the category's id; with
 * none, the list is empty.
 */
package com.quaderel.data.database.model.partners

import androidx.room.Embedded
import androidx.room.Relation

data class PartnersCategoryWithPartners(
    @Embedded val category: PartnersCategory,
    @Relation(parentColumn = "id", entityColumn = "partnersCategoryId") val partners: List<PartnerDB>
)
