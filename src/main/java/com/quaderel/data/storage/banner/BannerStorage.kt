/*
 * Keeps an event's banners in the local Room database and reads them back as domain models.
 * loadBanners fetches banners over REST, then in one transaction deletes that event's local
 * banners missing from the response and inserts the fetched list. The read methods query the DAOs
 * and convert rows through DataModelMapper, so they see only what an earlier load stored.
 */
package com.quaderel.data.storage.banner

import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.banners.BannerDao
import com.quaderel.data.database.component.ComponentDao
import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.banner.body.GetBannersFromEventDomainBody
import com.quaderel.domain.banner.body.LoadBannersDomainBody
import com.quaderel.domain.banner.body.ObserveBannersFromComponentDomainBody
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.BannerRepository
import io.reactivex.Observable
import io.reactivex.Single

class BannerStorage(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,
    private val _bannerDao: BannerDao,
    private val _componentDao: ComponentDao
) : BannerRepository {

    override fun loadBanners(domainBody: LoadBannersDomainBody): Single<Boolean> =
        _restDataRepository.loadBanners(domainBody)
            .doOnSuccess { banners: List<BannerDB> ->
                _roomDB.runInTransaction {
                    // Drop local banners that are no longer present remotely
                    val localIds = _bannerDao.getBannerIdsByEventId(domainBody.eventId)
                    // With local ids [1, 2, 3] and remote ids [2, 3, 4], the id to delete is 1;
                    // ids 2, 3 and 4 are then written by the insert below.
                    val idsToDelete = DBHelper.getLocalNotMatchingIds(
                        localIds, banners.map { it.id }
                    )

                    // An empty response still reaches the insert, but the delete call is skipped
                    // when nothing is stale.
                    if (idsToDelete.isNotEmpty()) {
                        _bannerDao.deleteBannersByIds(idsToDelete)
                    }

                    // Deleting and inserting in the same transaction keeps readers from seeing a
                    // partly replaced banner set.
                    _bannerDao.insert(banners)
                }
            }
            .map { true }

    override fun getBannersFromEvent(
        domainBody: GetBannersFromEventDomainBody
    ): Single<List<BannerDomainModel>> =
        _bannerDao.getBannersWithoutTargetByEventId(domainBody.eventId)
            .map(DataModelMapper::toDomainBanners)

    override fun observeBannersFromComponent(
        domainBody: ObserveBannersFromComponentDomainBody
    ): Observable<List<BannerDomainModel>> =
        _bannerDao.getBannersByTargetComponentId(domainBody.componentId)
            .map(DataModelMapper::toDomainBanners)

    override fun getBannerComponentForEvent(eventId: Int): Single<Optional<ComponentDomainModel>> =
        _componentDao.observeBannerComponents(eventId)
            .map {
                // No banner component gives an empty Optional; with several, only the first in the
                // list is mapped.
                if (it.isEmpty()) Optional(null)
                else Optional(DataModelMapper.toDomainComponent(it.first()))
            }

    /**
     * Returns true once any untargeted banner is stored for the component's event; the component's
     * own id is not checked.
     */
    override fun isComponentDataLoaded(
        domainBody: CheckIfComponentDataIsLoadedDomainBody
    ): Single<Boolean> =
        _bannerDao.getBannersWithoutTargetByEventId(domainBody.component.eventId)
            .map { it.isNotEmpty() }

}
