/*
 * Each write method calls the REST repository and writes the response to Room inside doOnSuccess,
 * so the database changes only after a successful call, and before the caller receives the mapped
 * result. Every invitation response goes through replaceInvitations. Every friends page goes
 * through storeFriends. The observe, paged and isMyFriend methods read only from the DAOs, never
 * from the network, so screens show whatever these writes last stored.
 */
package com.quaderel.data.storage.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.friends.FriendDao
import com.quaderel.data.database.friends.FriendInvitationDao
import com.quaderel.data.database.model.friend.FriendEntity
import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.friends.invitations.InvitationsListItem
import com.quaderel.domain.friends.myfriends.GetMyFriendsParams
import com.quaderel.domain.friends.myfriends.MyFriendsDomainBody
import com.quaderel.domain.repository.storage.FriendsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.user.PersonListItem
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The signed-in user's friends and friend invitations: fetched from the server, kept in the
 * database and observed from there.
 */
class FriendsStorage(
    private val _roomDB: RoomDB,
    private val _friendDao: FriendDao,
    private val _userDao: UserDao,
    private val _friendInvitationDao: FriendInvitationDao,
    private val _restDataRepository: RestDataRepository,
    private val _storageRepository: StorageRepository
) : FriendsRepository, FriendsLiveDataProvider {

    /**
     * The server's full invitation list replaces the stored one before InvitationInsertTrueMapperA
     * turns the response into the Boolean result. A failed request leaves the database untouched.
     */
    override fun loadFriendInvitations(): Single<Boolean> =
        _restDataRepository.getFriendInvitations()
            .doOnSuccess { replaceInvitations(it) }
            .map(InvitationInsertTrueMapperA)

    /**
     * The response is taken as the complete current invitation list, so replaceInvitations deletes
     * any stored invitation that is missing from it, not just the one that changed.
     */
    override fun sendInvitation(userId: String): Single<Boolean> =
        _restDataRepository.sendFriendInvitation(userId)
            .doOnSuccess { replaceInvitations(it) }
            .map(InvitationInsertTrueMapperB)

    /**
     * The user becomes a friend and the server's remaining invitations replace the stored ones.
     */
    override fun acceptInvitation(userId: String): Single<Boolean> =
        _restDataRepository.acceptFriendInvitation(userId)
            .doOnSuccess {
                // Both writes share one transaction. Readers then never see the accepted
                // invitation gone while its friend row is absent. replaceInvitations opens its own
                // transaction, which here runs nested inside this one.
                _roomDB.runInTransaction {
                    replaceInvitations(it)
                    _friendDao.insertEntityItem(FriendEntity(userId))
                }
            }
            .map(InvitationInsertTrueMapperC)

    /**
     * Same pattern as sendInvitation: the list the server returns after cancelling replaces the
     * stored invitations.
     */
    override fun cancelInvitation(userId: String): Single<Boolean> =
        _restDataRepository.cancelFriendInvitation(userId)
            .doOnSuccess { replaceInvitations(it) }
            .map(InvitationInsertTrueMapperD)

    /**
     * The local friend row is deleted only when the server answers true. A false answer is passed
     * through as the result and leaves the database as it was.
     */
    override fun removeFriend(userId: String): Single<Boolean> =
        _restDataRepository.removeFriend(userId)
            .doOnSuccess { removed -> if (removed) _friendDao.deleteByUserId(userId) }

    override fun observeFriendInvitations(): Observable<List<InvitationsListItem>> =
        _friendInvitationDao.getFriendInvitations()
            .map(FriendsFunction(ToInvitationItemsFunction(DataModelMapper)))

    override fun observePendingFriendInvitationsCount(): Observable<Int> = _friendInvitationDao.getRequestedCount()

    /**
     * Without a last update the server sends every friend, and they replace the stored ones;
     * otherwise it sends the friends added since then.
     */
    override fun updateMyFriends(domainBody: MyFriendsDomainBody): Single<PagedUsersDomainModel> =
        _restDataRepository.updateMyFriends(domainBody)
            .doOnSuccess { page ->
                _roomDB.runInTransaction {
                    // A null timestamp means a full refresh. All friend rows are cleared in the
                    // same transaction as the insert, so friends removed on the server disappear.
                    // With a timestamp, existing rows stay and the returned friends are added on
                    // top.
                    if (domainBody.lastUpdateTimestamp == null) {
                        _friendDao.deleteAll()
                    }
                    storeFriends(page)
                }
            }
            .map(FriendsFunction(ToPagedUsersFunction(DataModelMapper)))

    /**
     * Unlike updateMyFriends, this never deletes. Fetched pages accumulate in the friend table
     * until a full update clears it.
     */
    override fun getMyFriends(params: GetMyFriendsParams): Single<PagedUsersDomainModel> =
        _restDataRepository.getMyFriends(params)
            .doOnSuccess { page -> _roomDB.runInTransaction { storeFriends(page) } }
            .map(FriendsFunction(ToPagedUsersFunction(DataModelMapper)))

    /**
     * Rows are read from the friend table PAGE_SIZE (40) at a time. Each row is mapped by
     * UserDomainMapper(null) and then wrapped as a PersonListItem.Person.
     */
    override fun getPagedFriends(): LiveData<PagedList<PersonListItem>> =
        LivePagedListBuilder(
            _friendDao.getFriends()
                .map(UserDomainMapper(null))
                .map(FriendsMapper<UserDomainModel, PersonListItem> { PersonListItem.Person(it) }),
            PAGE_SIZE
        ).build()

    /**
     * The stored row count for this user id is turned into a Boolean by CountPositiveMapper. A new
     * value is emitted whenever the count LiveData emits.
     */
    override fun isMyFriend(userUUID: String): LiveData<Boolean> =
        Transformations.map(_friendDao.countFriendsByUserId(userUUID), CountPositiveMapper)

    private fun storeFriends(page: PagedUsersDB) {
        // Users are written first, so each friend row inserted next already has its user row.
        _userDao.upsertUsers(page.users)
        // A friend row holds only the user id, and its details live in the user table.
        _friendDao.insertEntityList(page.users.map { FriendEntity(it.id) })
    }

    /**
     * Invitations the server no longer lists are dropped.
     */
    private fun replaceInvitations(invitations: FriendInvitationsInsertModel) {
        _roomDB.runInTransaction {
            // The ids to delete are the stored invitation user ids the server list lacks. For
            // example, stored a, b, c against server b, d deletes a. The user ids b and d are then
            // written by the insert below.
            val idsToDelete = DBHelper.getLocalNotMatchingStringIds(
                _friendInvitationDao.getInvitationUserIds(),
                invitations.friendInvitations.map { it.userId }
            )
            // The delete is skipped when nothing is stale, so no call is made with an empty id
            // list.
            if (idsToDelete.isNotEmpty()) {
                _friendInvitationDao.deleteByUserIds(idsToDelete)
            }
            // Invited users are upserted before the invitations that refer to them.
            _userDao.upsertUsers(invitations.users)
            _friendInvitationDao.insertEntityList(invitations.friendInvitations)
        }
    }

    companion object {
        /**
         * Page size for the friends paged list in getPagedFriends.
         */
        private const val PAGE_SIZE = 40
    }
}
