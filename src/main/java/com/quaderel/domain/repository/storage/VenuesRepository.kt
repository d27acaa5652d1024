/*
 * Declares venue access in which every call except the loaded check takes its own body type: load,
 * categories with counts, component venues from the database, and search.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.venues.body.GetVenuesDomainBody
import com.quaderel.domain.venues.body.GetVenuesFromComponentFromDBDomainBody
import com.quaderel.domain.venues.body.ObserveVenuesCategoriesDomainBody
import com.quaderel.domain.venues.body.SearchVenuesDomainBody
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface VenuesRepository {

    fun loadVenues(argument: GetVenuesDomainBody): Single<Boolean>

    fun observeVenuesCategoriesWithCount(argument: ObserveVenuesCategoriesDomainBody): Observable<List<VenuesCategoryWithCountDomainModel>>

    /**
     * Returns an Observable despite the get prefix, so callers subscribe to it rather than read it
     * once.
     */
    fun getVenuesFromComponentFromDB(argument: GetVenuesFromComponentFromDBDomainBody): Observable<List<VenueDomainModel>>

    /**
     * Search, by contrast, is a one-shot Single.
     */
    fun searchVenues(argument: SearchVenuesDomainBody): Single<List<VenueDomainModel>>

    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
}
