/*
 * loadPartners makes the stored categories of one component match the server's, and upserts the
 * partners and contact people that came with them, all in one transaction. The observe and search
 * methods read only from the DAOs and convert rows with DataModelMapper. isComponentDataLoaded
 * treats any stored category for the component as loaded data.
 */
package com.quaderel.data.storage.partners

import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.partners.LocationDaoTwo
import com.quaderel.data.database.partners.EntityWriter
import com.quaderel.data.database.partners.PartnerDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.partners.model.PartnersCategoryDomainModel
import com.quaderel.domain.repository.storage.PartnerRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The partners of a partners component, by category: fetched from the server and kept in the
 * database.
 */
class PartnersStorage(
    private val _restDataRepository: RestDataRepository,
    private val _roomDB: RoomDB,
    private val _partnerDao: PartnerDao,
    private val _partnerCategoryDao: LocationDaoTwo,
    private val _partnerContactPersonDao: EntityWriter
) : PartnerRepository {

    /**
     * Categories the server no longer lists for the component are dropped.
     */
    override fun loadPartners(eventId: Int, componentId: Int): Single<Boolean> =
        _restDataRepository.getPartners(eventId, componentId)
            .doOnSuccess { categoriesWithPartners ->
                _roomDB.runInTransaction {
                    // Only this component's category ids are compared, so other components'
                    // categories are never touched. For example, stored 1, 2, 3 against server 2,
                    // 4 deletes 1.
                    val idsToDelete = DBHelper.getLocalNotMatchingIds(
                        _partnerCategoryDao.getCategoryIds(componentId),
                        categoriesWithPartners.partnersCategoriesDB.map { it.id }
                    )
                    // The delete is skipped when nothing is stale.
                    if (idsToDelete.isNotEmpty()) {
                        _partnerCategoryDao.deleteByIds(idsToDelete)
                    }
                    // Categories are upserted before the partners and contact people that belong
                    // to them.
                    _partnerCategoryDao.upsertAll(categoriesWithPartners.partnersCategoriesDB)
                    _partnerDao.upsertAll(categoriesWithPartners.partnersDB)
                    // This method never deletes partner or contact-person rows. Only categories
                    // are pruned.
                    _partnerContactPersonDao.insertAll(categoriesWithPartners.partnerContactPeople)
                }
            }
            .map(PartnersCategoriesTruePredicate)

    override fun observePartnersCategories(componentId: Int): Observable<List<PartnersCategoryDomainModel>> =
        _partnerCategoryDao.observeCategoriesWithPartners(componentId)
            .map { DataModelMapper.toDomainPartnersCategories(it) }

    /**
     * The one component id is wrapped in a list because the DAO query takes several ids.
     */
    override fun observePartners(componentId: Int): Observable<List<PartnerDomainModel>> =
        _partnerDao.getPartnersFromComponents(listOf(componentId))
            .map { DataModelMapper.toDomainPartners(it) }
            .toObservable()

    override fun observePartner(partnerId: Int): Observable<PartnerDomainModel> =
        _partnerDao.getPartner(partnerId)
            .map { DataModelMapper.toDomainPartner(it) }
            .toObservable()

    override fun observePartnerContactPersons(partnerId: Int): Observable<List<UserDomainModel>> =
        _partnerContactPersonDao.observeByPartner(partnerId)
            .map { persons -> persons.map { DataModelMapper.toDomainPartnerContactPerson(it) } }

    /**
     * The DAO takes the phrase first and the component id second, the reverse of this method's
     * parameters.
     */
    override fun searchPartners(componentId: Int, phrase: String): Single<List<PartnerDomainModel>> =
        _partnerDao.searchPartners(phrase, componentId)
            .map { DataModelMapper.toDomainPartners(it) }

    /**
     * True when at least one category is stored for the component.
     */
    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        _partnerCategoryDao.observeCategories(domainBody.component.id)
            .map { it.isNotEmpty() }
}
