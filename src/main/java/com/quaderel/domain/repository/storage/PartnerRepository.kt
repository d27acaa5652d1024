/*
 * Declares partner access per component: a Single<Boolean> load, streams of categories, of
 * partners and of one partner, contact persons as UserDomainModel, a phrase search and a loaded
 * check.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.partners.model.PartnersCategoryDomainModel
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface PartnerRepository {

    fun loadPartners(eventId: Int, componentId: Int): Single<Boolean>

    fun observePartnersCategories(componentId: Int): Observable<List<PartnersCategoryDomainModel>>

    /**
     * Keyed by component id; observePartner and observePartnerContactPersons take a partner id
     * instead.
     */
    fun observePartners(componentId: Int): Observable<List<PartnerDomainModel>>

    fun observePartner(partnerId: Int): Observable<PartnerDomainModel>

    /** The stored contact persons of a partner, as people. */
    fun observePartnerContactPersons(partnerId: Int): Observable<List<UserDomainModel>>

    /**
     * Search is a one-shot Single, so its results do not update as storage changes.
     */
    fun searchPartners(componentId: Int, phrase: String): Single<List<PartnerDomainModel>>

    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
}
