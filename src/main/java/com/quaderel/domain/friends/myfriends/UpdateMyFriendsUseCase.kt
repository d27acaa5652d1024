/*
 * Asks the repository for friend changes since the stored last-update time, then stores a new
 * update time. The old time travels in MyFriendsDomainBody and is replaced only if the repository
 * Single succeeds, so a failure keeps the old time for the next attempt.
 */
package com.quaderel.domain.friends.myfriends

import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.pref.MyFriendsSharedPreferencesRepository
import com.quaderel.domain.repository.storage.FriendsRepository
import io.reactivex.Single
import org.joda.time.DateTime

class UpdateMyFriendsUseCase(
    private val _friendsRepository: FriendsRepository,
    private val _myFriendsSharedPreferencesRepository: MyFriendsSharedPreferencesRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<PagedUsersDomainModel>(schedulersFacade.io(), schedulersFacade.main()) {

    override fun execute(): Single<PagedUsersDomainModel> {
        // Taken when execute() runs, not when the Single is subscribed, and it is this value that
        // gets saved.
        val currentTimestamp = DateTime().millis

        // fromCallable reads the stored timestamp at subscription time, not while the chain is
        // being built.
        val single = Single.fromCallable { MyFriendsDomainBody(_myFriendsSharedPreferencesRepository.getLastUpdateTimestamp()) }
            .flatMap { domainBody -> _friendsRepository.updateMyFriends(domainBody) }
            .doOnSuccess { _myFriendsSharedPreferencesRepository.saveLastUpdateTimestamp(currentTimestamp) }

        return single.subscribeOnIO()
    }

}
