/*
 * Keeps a local copy of check-in users in step with the server. Each write method calls the REST
 * repository first, stores the user or page it returns through the DAO, and only then maps the
 * result to domain models. Paging works as a cursor. The first request has no last user id and
 * clears the stored users. Each response yields the last id and a has-more flag, which the caller
 * sends back to get the next page. Reads come from the DAO stream alone and never touch the
 * network.
 */
package com.quaderel.data.storage.checkin

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.checkin.CheckInDao
import com.quaderel.data.database.model.checkin.PagedCheckInUsersDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.admin.checkin.model.CheckInPageMetaDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInUserDomainBody
import com.quaderel.domain.admin.checkin.model.CheckInUserListItem
import com.quaderel.domain.admin.checkin.model.CheckOutUserDomainBody
import com.quaderel.domain.admin.checkin.model.LoadCheckInUsersDomainBody
import com.quaderel.domain.repository.storage.CheckInRepository
import com.quaderel.domain.user.UserDomainModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class CheckInStorage(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,
    private val _checkInDao: CheckInDao
) : CheckInRepository {

    /**
     * Emits each list that the DAO's getUsers produces, converted first to domain users and then
     * to list items.
     */
    override fun observeCheckInUsers(): Observable<List<CheckInUserListItem>> =
        _checkInDao.getUsers()
            .map(FunctionWrapper(DataModelMapper::toDomainUsers))
            .map(FunctionWrapper(DataModelMapper::toCheckInUserListItems))

    /**
     * doOnSuccess runs before map, so a page is stored before the caller gets its meta; if storing
     * throws, the Single fails instead of emitting.
     */
    override fun loadCheckInUsersPage(domainBody: LoadCheckInUsersDomainBody): Single<CheckInPageMetaDomainModel> =
        _restDataRepository.loadCheckInUsersPage(domainBody)
            .doOnSuccess { pagedUsers -> _roomDB.runInTransaction {
                // a request without a last user id loads the first page, so the stored users are replaced
                if (domainBody.lastUserId == null) {
                    _checkInDao.deleteAllUsers()
                }
                _checkInDao.insertUsers(pagedUsers.users)
            } }
            .map(PageMetaMapper)

    /**
     * The returned user is stored through the DAO before mapping, so the stored list takes the
     * server's new state for that user.
     */
    override fun checkInUserWithReservationToken(domainBody: CheckInUserDomainBody.CheckInTicketReservation): Single<UserDomainModel> =
        _restDataRepository.checkInUserWithReservationToken(domainBody)
            .doOnSuccess { _checkInDao.insertUser(it) }
            .map(FunctionWrapper(DataModelMapper::toDomainUser))

    override fun checkInUserWithUuid(domainBody: CheckInUserDomainBody.CheckIn): Single<UserDomainModel> =
        _restDataRepository.checkInUserWithUuid(domainBody)
            .doOnSuccess { _checkInDao.insertUser(it) }
            .map(FunctionWrapper(DataModelMapper::toDomainUser))

    /**
     * Check-out also calls insertUser and stores the returned user rather than removing it.
     */
    override fun checkOutUserWithUuid(domainBody: CheckOutUserDomainBody): Single<UserDomainModel> =
        _restDataRepository.checkOutUserWithUuid(domainBody)
            .doOnSuccess { _checkInDao.insertUser(it) }
            .map(FunctionWrapper(DataModelMapper::toDomainUser))

    /**
     * The cursor is the id of the last user on the page, or null if the page is empty; a page with
     * user ids 7 and 9 gives 9.
     */
    private object PageMetaMapper : Function<PagedCheckInUsersDB, CheckInPageMetaDomainModel> {

        override fun apply(it: PagedCheckInUsersDB) = CheckInPageMetaDomainModel(
            it.users.lastOrNull()?.id,
            it.hasMoreItems
        )
    }
}
