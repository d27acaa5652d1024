/*
 * Passes an event id and user id straight to the exhibitors repository's contact-user lookup and
 * returns the Single it gives back. The facade's io and main schedulers are handed to the base use
 * case, and the repository's Single is wrapped with subscribeOnIO before it is returned.
 */
package com.quaderel.domain.exhibitors.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.exhibitors.body.GetExhibitorContactUserDomainBody
import com.quaderel.domain.repository.storage.ExhibitorsRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single

/**
 * The user an exhibitor names as its contact.
 */
class ExhibitorDetail(
    private val _exhibitorsRepository: ExhibitorsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetExhibitorContactUserDomainBody, UserDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: GetExhibitorContactUserDomainBody): Single<UserDomainModel> =
        _exhibitorsRepository.getExhibitorContactUser(argument).subscribeOnIO()
}
