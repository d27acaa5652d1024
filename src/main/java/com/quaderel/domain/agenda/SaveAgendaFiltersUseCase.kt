/*
 * Saves agenda filters to preferences storage and returns a Single that emits true.
 */
package com.quaderel.domain.agenda

import com.quaderel.domain.common.filter.FilterItemDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository
import io.reactivex.Single

class SaveAgendaFiltersUseCase(
    private val _agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository,
    facade: SchedulersFacade
) : SingleUseCase<List<FilterItemDomainModel>, Boolean>(
    facade.io(), facade.main()
) {

    override fun execute(filters: List<FilterItemDomainModel>): Single<Boolean> {
        val loadAllAgendaUseCaseCall = Single.just(filters)
        // saveFilters runs inside map, so it runs only when the Single is subscribed, once per
        // subscription. If it throws, the Single errors and does not emit true.
        val map = loadAllAgendaUseCaseCall.map {
            _agendaSharedPreferencesRepository.saveFilters(filters)
            true
        }
        return map.subscribeOnIO()
    }

}
