/*
 * Reads partner rows by id, by any of several component ids, or by name within one component.
 */
package com.quaderel.data.database.partners

import androidx.room.Dao
import androidx.room.Query
import com.quaderel.data.database.dao.GenericDao
import com.quaderel.data.database.model.partners.PartnerDB
import io.reactivex.Single

@Dao
abstract class PartnerDao : GenericDao<PartnerDB>() {

    @Query("SELECT * FROM partners WHERE id = :partnerId")
    abstract fun getPartner(partnerId: Int): Single<PartnerDB>

    @Query("SELECT * FROM partners WHERE componentId IN (:partnerComponentIds)")
    abstract fun getPartnersFromComponents(partnerComponentIds: List<Int>): Single<List<PartnerDB>>

    /**
     * searchQuery goes to LIKE exactly as given, so the caller must add wildcards such as % to get
     * a partial match.
     */
    @Query("SELECT * FROM partners WHERE name LIKE :searchQuery AND componentId = :componentId")
    abstract fun searchPartners(searchQuery: String, componentId: Int): Single<List<PartnerDB>>
}
