/*
 * Implements the venues repository by fetching venue data over REST into a Room database and
 * reading it back as domain models. Loading writes one component's categories and venues together;
 * the observe, get and search methods query the DAOs by component id and map the rows through
 * DataModelMapper. isComponentDataLoaded reports whether any categories are stored for a
 * component.
 */
package com.quaderel.data.storage.venues

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao.venues.VenueDao
import com.quaderel.data.database.dao.venues.VenuesCategoryDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.repository.storage.VenuesRepository
import com.quaderel.domain.venues.body.GetVenuesDomainBody
import com.quaderel.domain.venues.body.GetVenuesFromComponentFromDBDomainBody
import com.quaderel.domain.venues.body.ObserveVenuesCategoriesDomainBody
import com.quaderel.domain.venues.body.SearchVenuesDomainBody
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel
import io.reactivex.Observable
import io.reactivex.Single

class VenuesStorage (

    private val _restDataRepository : RestDataRepository,
    private val _roomDB : RoomDB,
    private val _venuesCategoryDao : VenuesCategoryDao,
    private val _venueDao: VenueDao

) : VenuesRepository {

    override fun loadVenues(
        argument: GetVenuesDomainBody
    ): Single<Boolean> {
        return _restDataRepository.getVenues(argument).doOnSuccess { venuesCategoriesWithVenues ->
            _roomDB.runInTransaction {
                // Clears this component's categories before the upsert, so categories absent from
                // the new response are dropped.
                _venuesCategoryDao.deleteFromComponent(argument.componentId)
                _venuesCategoryDao.upsertAll(venuesCategoriesWithVenues.venuesCategories)
                _venueDao.insertVenues(venuesCategoriesWithVenues.venues)
            }
        }.map{true}
    }

    override fun observeVenuesCategoriesWithCount(
        argument: ObserveVenuesCategoriesDomainBody
    ): Observable<List<VenuesCategoryWithCountDomainModel>> {
        return _venuesCategoryDao.observeVenuesCategoriesWithCountFromComponent(argument.componentId).map(
            DataModelMapper::toDomainVenuesCategoriesWithCount
        )
    }

    override fun getVenuesFromComponentFromDB(
        argument: GetVenuesFromComponentFromDBDomainBody
    ): Observable<List<VenueDomainModel>> {
        return _venueDao.getVenuesByComponent(argument.componentId).map(DataModelMapper::toDomainVenues)
    }

    override fun searchVenues(argument: SearchVenuesDomainBody): Single<List<VenueDomainModel>> {
        // The search is limited to venues of the given component.
        return _venueDao.searchVenues(argument.query, argument.componentId).map(DataModelMapper::toDomainVenues)
    }

    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> {
        // Data counts as loaded when at least one category row exists for the component; an empty
        // list gives false.
        return _venuesCategoryDao.getVenuesCategories(domainBody.component.id).map {
            it.isNotEmpty()
        }
    }
}
