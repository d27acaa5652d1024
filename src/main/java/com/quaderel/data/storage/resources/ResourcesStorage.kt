/*
 * Serves component resources by fetching categories with their resources over REST and storing
 * them in Room, then answering observe, search and lookup calls from the local DAOs. DAO rows pass
 * through DataModelMapper to become domain models. Reads reflect data only after loadResources has
 * stored it.
 */
package com.quaderel.data.storage.resources

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.resource.ResourceCategoryDao
import com.quaderel.data.database.resource.ResourceDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.ResourcesRepository
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.resources.SearchResourcesDomainBody
import com.quaderel.domain.resources.body.LoadResourcesDomainBody
import io.reactivex.Observable
import io.reactivex.Single

class ResourcesStorage(
    private val _restDataRepository: RestDataRepository,
    private val _roomDB: RoomDB,
    private val _resourceDao: ResourceDao,
    private val _resourceCategoryDao: ResourceCategoryDao
) : ResourcesRepository {

    /**
     * The fetched data is not emitted: success emits true only after the transaction in
     * doOnSuccess has finished, and an error thrown there fails the Single.
     */
    override fun loadResources(
        argument: LoadResourcesDomainBody
    ): Single<Boolean> = _restDataRepository.getResources(argument)
        .doOnSuccess { categoriesWithResources ->
            // Replace the stored categories and resources in one transaction
            _roomDB.runInTransaction(Runnable {
                // Deleting first drops categories the server no longer returns for this component,
                // and because it runs in the same transaction as the upserts, a failure rolls the
                // delete back too.
                _resourceCategoryDao.deleteCategoriesFromComponent(argument.componentId)

                _resourceCategoryDao.upsertAll(categoriesWithResources.categories)
                _resourceDao.upsertAll(categoriesWithResources.resources)
            })
        }
        .map { true }

    override fun observeResources(componentId: Int): Observable<List<ResourceCategoryDomainModel>> =
        _resourceCategoryDao.observeResourceCategoriesWithResources(componentId)
            .map { DataModelMapper.toDomainResourceCategories(it) }

    override fun searchResources(
        argument: SearchResourcesDomainBody
    ): Single<List<ResourceDomainModel>> {
        // When searchFromCategory is true, categoryId must be set; otherwise the !! throws at call
        // time, before any Single is returned.
        val resources = if (argument.searchFromCategory) {
            _resourceDao.searchResourcesInCategory(
                argument.text,
                argument.componentId,
                argument.categoryId!!
            )
        } else {
            _resourceDao.searchResources(argument.text, argument.componentId)
        }

        return resources.map { DataModelMapper.toDomainResources(it) }
    }

    override fun getResourcesFromComponents(
        argument: List<ComponentDomainModel>
    ): Single<List<ResourceDomainModel>> {
        val componentIds = argument.map { it.id }

        // Only the component ids reach the query, so other fields of the domain models play no
        // part in the lookup.
        return _resourceDao.findResourcesByEventComponents(componentIds)
            .map { DataModelMapper.toDomainResources(it) }
    }

    /**
     * Stored categories serve as the loaded marker, so a component whose load stored no categories
     * reads as not loaded.
     */
    override fun isComponentDataLoaded(
        domainBody: CheckIfComponentDataIsLoadedDomainBody
    ): Single<Boolean> =
        _resourceCategoryDao.getResourceCategories(domainBody.component.id)
            .map { categories -> categories.isNotEmpty() }
}
