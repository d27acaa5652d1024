/*
 * Implements the interactive-map repository on a Room database fed by a REST source.
 * loadInteractiveMap fetches a component's maps, then rewrites the local tables in one
 * transaction. The observe, search and loaded-check methods all read only the local map DAO by
 * component id and convert rows through DataModelMapper. These reads therefore reflect whatever
 * the last successful load stored, so isComponentDataLoaded stays false until one has run.
 */
package com.quaderel.data.storage.interactivemap

import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.exhibitorcontact.ExhibitorDao
import com.quaderel.data.database.interactivemap.InteractiveMapDao
import com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao
import com.quaderel.data.database.interactivemap.BaseJoinDao as InteractiveMapLocationExhibitorJoinDao
import com.quaderel.data.database.interactivemap.InteractiveMapShapeDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.body.GetInteractiveMapComponentDomainBody
import com.quaderel.domain.interactivemaps.body.LoadInteractiveMapsDomainBody
import com.quaderel.domain.interactivemaps.body.ObserveInteractiveMapsDomainBody
import com.quaderel.domain.interactivemaps.body.SearchForInteractiveMapLocationsDomainBody
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.repository.storage.InteractiveMapRepository
import io.reactivex.Observable
import io.reactivex.Single

class InteractiveMapStorage constructor(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,
    private val _mapDao: InteractiveMapDao,
    private val _locationDao: InteractiveMapLocationDao,
    private val _shapeDao: InteractiveMapShapeDao,
    private val _exhibitorDao: ExhibitorDao,
    private val _locationExhibitorJoinDao: InteractiveMapLocationExhibitorJoinDao
) : InteractiveMapRepository {

    override fun getInteractiveMapComponent(domainBody: GetInteractiveMapComponentDomainBody): Single<ComponentDomainModel> {
        return _mapDao.observeComponentByMapId(domainBody.componentId).map { DataModelMapper.toDomainComponent(it) }
    }

    override fun loadInteractiveMap(domainBody: LoadInteractiveMapsDomainBody): Single<Boolean> {
        return _restDataRepository.loadInteractiveMaps(domainBody).doOnSuccess {
            // Every delete and insert below commits together or not at all, so a failure part-way
            // leaves the previously stored data intact.
            _roomDB.runInTransaction {
                // Maps stored locally but missing from the fetched data are removed
                val mapIdsInDB = _mapDao.getMapIdsByComponentId(domainBody.componentId)
                val fetchedMapIds = it.maps.map { it.id }
                val mapIdsToDelete = DBHelper.getLocalNotMatchingIds(mapIdsInDB, fetchedMapIds)
                _mapDao.deleteByIds(mapIdsToDelete)
                _mapDao.insertAll(it.maps)
                // Locations are wholly replaced for the component rather than matched by id as the
                // maps are.
                _locationDao.deleteByComponentId(domainBody.componentId)
                _locationDao.insert(it.locations)
                // Shapes are upserted with no prior delete, so existing shape rows are updated in
                // place.
                _shapeDao.upsertAll(it.shapes)
                _exhibitorDao.insertEntityList(it.exhibitors)
                _locationExhibitorJoinDao.insert(it.locationExhibitorJoins)
            }
        }.map {
            // The value is always true. Fetch failures and exceptions thrown in the transaction
            // arrive as a Single error instead.
            true
        }
    }

    override fun observeInteractiveMaps(domainBody: ObserveInteractiveMapsDomainBody): Observable<List<InteractiveMapDomainModel>> {
        return _mapDao.observeMapsByComponentId(domainBody.componentId).map {
            DataModelMapper.toDomainInteractiveMap(it)
        }
    }

    override fun searchForInteractiveMapLocations(domainBody: SearchForInteractiveMapLocationsDomainBody): Single<List<InteractiveMapLocationDomainModel>> {
        // Matching runs in memory over every location of every map of the component.
        return _mapDao.fetchMapsByComponentId(domainBody.componentId).map {
            it.flatMap {
                it.locations
            }.filter {
                // A location matches on its own name or on any exhibitor's name or uuid,
                // case-insensitively. For example, "hall" matches "Main Hall". Null fields become
                // empty, so they never match a non-empty query, while an empty query matches every
                // location.
                it.location.name.orEmpty().contains(domainBody.query, ignoreCase = true) ||
                it.exhibitors.any {
                    it.name.orEmpty().contains(domainBody.query, ignoreCase = true) || it.uuid.orEmpty().contains(domainBody.query, ignoreCase = true)
                }
            }.map {
                DataModelMapper.toDomainInteractiveMapLocation(it)
            }
        }
    }

    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> {
        // This only checks that map rows exist; it does not check locations or shapes.
        return _mapDao.fetchMapsByComponentId(domainBody.component.id).map { it.isNotEmpty() }
    }
}
