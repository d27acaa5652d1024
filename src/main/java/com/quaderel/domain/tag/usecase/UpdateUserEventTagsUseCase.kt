/*
 * Replaces the current user's tags in one group with new ones and saves the result through the
 * profile update. The locally stored user is read first, tags with argument.groupId are dropped,
 * argument.tags are appended, and only their ids are sent to UpdateMyProfileUseCase.
 */
package com.quaderel.domain.tag.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.tag.body.UpdateUserEventTagsDomainBody
import com.quaderel.domain.user.GetLocalCurrentUserUseCase
import com.quaderel.domain.user.UpdateMyProfileUseCase
import com.quaderel.domain.user.body.UpdateMyProfileDomainBody
import io.reactivex.Single

class UpdateUserEventTagsUseCase(
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val _updateMyProfileUseCase: UpdateMyProfileUseCase,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<UpdateUserEventTagsDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: UpdateUserEventTagsDomainBody): Single<Boolean> {
        val single = _getLocalCurrentUserUseCase.execute()
            .flatMap {
                // With no stored user the chain ends with false and the update is skipped.
                if (it.value == null) {
                    return@flatMap Single.just(false)
                } else {
                    val user = it.value!!
                    // Replace the user's tags of the argument's group with the new ones
                    val filteredCurrentTags = (user.tags?.toMutableList() ?: mutableListOf())
                        .apply { removeAll { tagDomainModel -> tagDomainModel.groupId == argument.groupId } }
                    // Example: current tags A(g1) and B(g2), groupId g1 and new tag C give B, C;
                    // duplicates are kept.
                    filteredCurrentTags.addAll(argument.tags)
                    val updateMyProfileDomainBody =
                        UpdateMyProfileDomainBody(user, filteredCurrentTags.map { tagModel -> tagModel.id })
                    // The update's own value is dropped, so success maps to true, while its errors
                    // propagate.
                    _updateMyProfileUseCase.execute(updateMyProfileDomainBody).map { true }
                }
            }
        return single.subscribeOnIO().observeOnMain()
    }

}
