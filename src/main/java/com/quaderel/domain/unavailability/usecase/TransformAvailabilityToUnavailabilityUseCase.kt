package com.quaderel.domain.unavailability.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.unavailability.body.AvailabilityToUnavailabilityDomainBody
import com.quaderel.domain.unavailability.model.UnavailabilityDomainModel
import io.reactivex.Single

/**
 * The reverse of TransformUnavailabilityToAvailabilityUseCase: the parts of the day not covered by
 * any free period become unavailable periods. For example, 9–12 and 13–17 free leave the day's
 * start to 9, 12–13 and 17 to the day's end.
 */
class TransformAvailabilityToUnavailabilityUseCase(
    schedulersFacade: SchedulersFacade
) : SingleUseCase<AvailabilityToUnavailabilityDomainBody, List<UnavailabilityDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: AvailabilityToUnavailabilityDomainBody): Single<List<UnavailabilityDomainModel>> =
        Single.just(argument)
            .observeOnIO()
            .map(::toUnavailability)
            .observeOnMain()

    private fun toUnavailability(body: AvailabilityToUnavailabilityDomainBody): List<UnavailabilityDomainModel> {
        val (dayStart, dayEnd) = DateUtils.getDayRange(body.day, body.timeZone)
        val unavailabilities = mutableListOf<UnavailabilityDomainModel>()
        // The start of the part of the day not yet covered.
        var from = dayStart
        body.availabilities.sortedBy { it.start }.forEach { availability ->
            if (availability.start > from) {
                unavailabilities.add(UnavailabilityDomainModel(from, availability.start))
            }
            from = maxOf(from, availability.end)
        }
        if (from < dayEnd) {
            unavailabilities.add(UnavailabilityDomainModel(from, dayEnd))
        }
        return unavailabilities
    }
}
