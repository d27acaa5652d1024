/*
 * Emits the repository's country list once, wrapped in a CountriesList model, as a Single built
 * with the io and main schedulers.
 */
package com.quaderel.domain.settings.editprofile

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.CommonDataRepository
import io.reactivex.Single

class CountriesListUseCase(
    schedulersFacade: SchedulersFacade,
    private val commonDataRepository: CommonDataRepository
) : SingleUseCaseArgumentless<EditProfileDomainModel.CountriesList>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(): Single<EditProfileDomainModel.CountriesList> {
        // Single.just takes a value that has already been computed, so getCountriesList() runs
        // when execute() is called, not at subscription.
        return Single.just(
            EditProfileDomainModel.CountriesList(
                commonDataRepository.getCountriesList()
            )
        ).subscribeOnIO()
    }

}
