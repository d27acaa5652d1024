/*
 * Implements the user repository on top of REST calls, a local user table, a friend table and a
 * stored current-user id. Each remote fetch writes its result into the local tables before it is
 * mapped to a domain model, so later local reads see the same data. Streams that have both a local
 * and a remote source are built by LocalAndRemoteDataStreamBuilder from a pair of observables. The
 * stored current-user id links the methods: a successful current-user fetch or profile update
 * writes it, and the local current-user lookups and avatar deletion read it.
 */
package com.quaderel.data.storage.user

import com.quaderel.data.database.friends.FriendDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.model.friend.FriendEntity
import com.quaderel.data.database.model.user.FullUserWithIsFriendDB
import com.quaderel.data.database.model.user.UserWithUserDetailsDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.data.storage.LocalAndRemoteDataStreamBuilder
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.repository.storage.UserRepository
import com.quaderel.domain.settings.editprofile.EditProfileDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.UpdateMyProfileDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class UserStorage(
    private val _userDao: UserDao,
    private val _friendDao: FriendDao,
    private val _restDataRepository: RestDataRepository,
    private val _storageRepository: StorageRepository
) : UserRepository {

    override fun loadCurrentlyLoggedInUser(): Single<UserDomainModel> {
        // doOnSuccess runs before map, so the user row and the stored id are written before the
        // subscriber gets the model. If the upsert throws, the Single emits an error instead.
        return _restDataRepository.getCurrentUser().doOnSuccess { userWithUserDetails ->
            _userDao.upsertUserWithDetails(userWithUserDetails)
            _storageRepository.setCurrentLoggedInUserId(userWithUserDetails.user.id)
        }.map(LoggedInUserMapper)
    }

    override fun getLocalCurrentUser(): Single<Optional<UserDomainModel>> {
        // The id is read when this method is called, not when the Single is subscribed to. With no
        // stored id, the result is an empty Optional and the database is not queried.
        val userId = _storageRepository.getCurrentLoggedInUserId()
        return if (userId != null) {
            // The DAO returns a list; SingleUserOptionalMapper turns it into an Optional.
            _userDao.getSingleUserWithDetailsById(userId).map(SingleUserOptionalMapper)
        } else {
            Single.just(Optional(null))
        }
    }

    override fun getCurrentlyLoggedInUser(): Observable<UserDomainModel> {
        return object : LocalAndRemoteDataStreamBuilder<UserDomainModel>() {
            override fun localObservable(): Observable<UserDomainModel> {
                // The id is read when the builder asks for the local stream. With no stored id,
                // the local side emits nothing and completes.
                val userId = _storageRepository.getCurrentLoggedInUserId()
                return if (userId != null) {
                    _userDao.getUserWithDetailsById(userId).toObservable().map(UserDetailsMapper)
                } else {
                    Observable.empty<UserDomainModel>()
                }
            }

            override fun remoteObservable(): Observable<UserDomainModel> {
                // Reuses loadCurrentlyLoggedInUser, so the remote path also refreshes the user row
                // and the stored id.
                return loadCurrentlyLoggedInUser().toObservable()
            }
        }.build()
    }

    override fun updateCurrentlyLoggedInUser(domainBody: UpdateMyProfileDomainBody): Single<EditProfileDomainModel> {
        // Uses the same write-through as loadCurrentlyLoggedInUser. ProfileUpdateMapper then drops
        // the returned user and emits only ProfileUpdated.
        return _restDataRepository.updateCurrentlyLoggedInUser(domainBody).doOnSuccess { userWithUserDetails ->
            _userDao.upsertUserWithDetails(userWithUserDetails)
            _storageRepository.setCurrentLoggedInUserId(userWithUserDetails.user.id)
        }.map(ProfileUpdateMapper)
    }

    override fun getUserById(userId: String): Observable<UserDomainModel> {
        return object : LocalAndRemoteDataStreamBuilder<UserDomainModel>() {
            override fun localObservable(): Observable<UserDomainModel> {
                return _userDao.getUserWithDetailsById(userId).toObservable().map(UserByIdMapper)
            }

            override fun remoteObservable(): Observable<UserDomainModel> {
                // doOnNext writes the user row and the friend row before FullUserMapper emits the
                // model.
                return _restDataRepository.getUserById(userId).toObservable().doOnNext { fullUserWithIsFriendDB ->
                    _userDao.upsertUserWithDetails(fullUserWithIsFriendDB.userWithUserDetails)
                    // Keep the local friend list in line with the friendship flag from the server
                    if (fullUserWithIsFriendDB.isFriend) {
                        _friendDao.insertEntityItem(FriendEntity(fullUserWithIsFriendDB.userWithUserDetails.user.id))
                    } else {
                        _friendDao.deleteByUserId(fullUserWithIsFriendDB.userWithUserDetails.user.id)
                    }
                }.map(FullUserMapper)
            }
        }.build()
    }

    override fun deleteAvatarFromLoggedInUser(): Single<Boolean> {
        // fromCallable delays both the id read and the DAO call until subscription. If no id is
        // stored, the !! throws, and the Single emits an error rather than false.
        return Single.fromCallable {
            _userDao.deleteAvatarFromUser(_storageRepository.getCurrentLoggedInUserId()!!)
        }
            .map(UnitToTrueMapper)
    }

    /**
     * Does the same conversion as UserByIdMapper and UserDetailsMapper.
     */
    private object LoggedInUserMapper : Function<UserWithUserDetailsDB, UserDomainModel> {
        override fun apply(it: UserWithUserDetailsDB): UserDomainModel {
            return DataModelMapper.toUserDomainWithDetails(it)
        }
    }

    private object UserByIdMapper : Function<UserWithUserDetailsDB, UserDomainModel> {
        override fun apply(it: UserWithUserDetailsDB): UserDomainModel {
            return DataModelMapper.toUserDomainWithDetails(it)
        }
    }

    private object UserDetailsMapper : Function<UserWithUserDetailsDB, UserDomainModel> {
        override fun apply(it: UserWithUserDetailsDB): UserDomainModel {
            return DataModelMapper.toUserDomainWithDetails(it)
        }
    }

    private object FullUserMapper : Function<FullUserWithIsFriendDB, UserDomainModel> {
        override fun apply(it: FullUserWithIsFriendDB): UserDomainModel {
            // The plain conversion only sees userWithUserDetails, so copy sets isFriend from the
            // server flag. For example, a response with isFriend = true yields a model with
            // isFriend = true.
            return DataModelMapper.toUserDomainWithDetails(it.userWithUserDetails).copy(isFriend = it.isFriend)
        }
    }

    private object SingleUserOptionalMapper : Function<List<UserWithUserDetailsDB>, Optional<UserDomainModel>> {
        override fun apply(singleElementUserList: List<UserWithUserDetailsDB>): Optional<UserDomainModel> {
            // An empty list means no row exists for the id. When there are several rows, only the
            // first is used.
            return if(singleElementUserList.isEmpty()) {
                Optional(null)
            } else {
                Optional(DataModelMapper.toUserDomainWithDetails(
                        singleElementUserList.first())
                )
            }
        }
    }

    private object ProfileUpdateMapper : Function<UserWithUserDetailsDB, EditProfileDomainModel.ProfileUpdated> {

        /**
         * Ignores its argument and always returns the ProfileUpdated singleton.
         */
        override fun apply(it: UserWithUserDetailsDB): EditProfileDomainModel.ProfileUpdated {
            return EditProfileDomainModel.ProfileUpdated
        }
    }

    private object UnitToTrueMapper : Function<Unit, Boolean> {
        /**
         * Any completed delete maps to true; a failure reaches the subscriber as an error.
         */
        override fun apply(t: Unit): Boolean {
            return true
        }
    }
}
