/*
 * Synchronises one event component's exhibitors, their contact persons and their contact users
 * from the REST repository into Room, and serves Room reads mapped to domain models.
 * loadExhibitors fetches the remote payload and then, in one transaction, handles the three tables
 * in order: it finds removable ids from the local and remote id lists, deletes those ids, and
 * inserts the remote rows. The exhibitor step runs first because its remote ids select which local
 * contact rows are compared. The other methods query a DAO and map the rows through
 * DataModelMapper.
 */
package com.quaderel.data.storage.exhibitors

import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao
import com.quaderel.data.database.exhibitorcontact.ExhibitorDao
import com.quaderel.data.database.model.exhibitor.ExhibitorContactPerson as ExhibitorContactPersonDB
import com.quaderel.data.database.model.exhibitor.ExhibitorContactUser as ExhibitorContactUserDB
import com.quaderel.data.database.model.exhibitor.ExhibitorDB
import com.quaderel.data.database.model.exhibitors.ExhibitorsDBInsertModel
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.exhibitors.body.GetExhibitorContactUserDomainBody
import com.quaderel.domain.exhibitors.body.LoadExhibitorsDomainBody
import com.quaderel.domain.exhibitors.body.ObserveExhibitorDomainBody
import com.quaderel.domain.exhibitors.body.SearchExhibitorsDomainBody
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.repository.storage.ExhibitorsRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import io.reactivex.functions.Function

class ExhibitorsStorage(
    private val restDataRepository: RestDataRepository,
    private val roomDB: RoomDB,
    private val exhibitorDao: ExhibitorDao,
    private val exhibitorContactPersonDao: ExhibitorContactPersonDao,
    private val exhibitorContactUserDao: ExhibitorContactUserDao
) : ExhibitorsRepository {

    /**
     * Yields true when at least one exhibitor is stored for the component, which lets
     * isComponentDataLoaded report whether a sync has left data behind.
     */
    private object NotEmptyChecker : Function<List<ExhibitorDB>, Boolean> {
        override fun apply(it: List<ExhibitorDB>) = it.isNotEmpty()
    }

    /**
     * Emits true after a successful sync. A failed fetch or a failed transaction reaches the
     * subscriber as an error, never as false.
     */
    private object AlwaysTrueMapper : Function<ExhibitorsDBInsertModel, Boolean> {
        override fun apply(it: ExhibitorsDBInsertModel) = true
    }

    override fun loadExhibitors(argument: LoadExhibitorsDomainBody): Single<Boolean> {
        return restDataRepository.getExhibitors(argument)
            .doOnSuccess {
                // Running every delete and insert in one Room transaction commits all three tables
                // together or none of them.
                roomDB.runInTransaction(Runnable {

                    // Exhibitors.
                    val localExhibitorsIds =
                        exhibitorDao.getIdsByEventComponentId(argument.componentId)
                    val remoteExhibitorsIds =
                        it.exhibitors.map(ExhibitorDB::id)
                    // The ids that DBHelper returns from the local and remote lists are the ones
                    // deleted before the remote rows are inserted.
                    val removableExhibitorsIds =
                        DBHelper.getLocalNotMatchingIds(localExhibitorsIds, remoteExhibitorsIds)

                    // Skips the delete call when there is nothing to remove.
                    if (removableExhibitorsIds.isNotEmpty())
                        exhibitorDao.deleteByIds(removableExhibitorsIds)

                    exhibitorDao.insertEntityList(it.exhibitors)

                    // Exhibitor Contact people.
                    val localExhibitorContactPersonIds =
                        exhibitorContactPersonDao.findIdsByExhibitorIds(remoteExhibitorsIds)
                    // Local contact-person ids are looked up by the remote exhibitor ids. Contacts
                    // that belong only to exhibitors absent from the payload are therefore left
                    // out of this comparison.
                    val remoteExhibitorContactPersonIds =
                        it.contactPersons.map(ExhibitorContactPersonDB::id)
                    val removableExhibitorContactPersonIds =
                        DBHelper.getLocalNotMatchingIds(
                            localExhibitorContactPersonIds, remoteExhibitorContactPersonIds
                        )

                    if (removableExhibitorContactPersonIds.isNotEmpty())
                        exhibitorContactPersonDao.deleteByIds(removableExhibitorContactPersonIds)

                    exhibitorContactPersonDao.insertAll(it.contactPersons)

                    // Users.
                    val localExhibitorContactUserIds =
                        exhibitorContactUserDao.findIdsByExhibitorIds(remoteExhibitorsIds)
                    val remoteUserIds =
                        it.contactUsers.map(ExhibitorContactUserDB::id)
                    // Contact-user ids are compared with the string variant of the helper, while
                    // the two other tables use getLocalNotMatchingIds.
                    val removableUserIds =
                        DBHelper.getLocalNotMatchingStringIds(localExhibitorContactUserIds, remoteUserIds)

                    if (removableUserIds.isNotEmpty())
                        exhibitorContactUserDao.deleteByIds(removableUserIds)

                    exhibitorContactUserDao.insertAll(it.contactUsers)
                })
            }
            .map(AlwaysTrueMapper)
    }

    /**
     * Maps each list that Room emits for the component to domain exhibitors through the RxJava
     * adapter.
     */
    override fun observeExhibitors(componentId: Int) = exhibitorDao.observeExhibitorsByEventComponentId(componentId).map(
        ExhibitorsFunction1Adapter(DataModelMapper::toDomainExhibitors)
    )

    override fun observeExhibitor(domainBody: ObserveExhibitorDomainBody) =
        exhibitorDao.observeExhibitorWithRelations(domainBody.exhibitorId)
            .map {
                // The event id from the request body is passed into the mapping together with the
                // exhibitor and its relations.
                DataModelMapper.toDomainExhibitor(it, domainBody.eventId)
            }

    override fun searchExhibitorsByPhrase(argument: SearchExhibitorsDomainBody): Single<List<ExhibitorDomainModel>> {
        // Wraps the user's phrase in asterisks before the query, so "art" becomes "*art*".
        val phrase = String.format("*%s*", argument.phrase)
        return exhibitorDao.searchExhibitors(argument.componentId, phrase).map(
            ExhibitorsFunction1Adapter(DataModelMapper::toDomainExhibitors)
        )
    }

    /**
     * Loads the component's stored exhibitors and reduces the list to a boolean.
     */
    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody) =
        exhibitorDao.getExhibitorsByEventComponentId(domainBody.component.id).map(NotEmptyChecker)

    override fun getExhibitorContactUser(argument: GetExhibitorContactUserDomainBody): Single<UserDomainModel> =
        exhibitorContactUserDao.findById(argument.userId).map {
            // Maps the stored contact user to a domain user, using the event id from the request.
            DataModelMapper.toDomainUser(it, argument.eventId)
        }
}
