/*
 * Turns a day's list of unavailable periods into the free periods left in that day. execute wraps
 * the request in a Single, runs AvailabilityMapper on it between the base class's observeOnIO and
 * observeOnMain switches, and emits the resulting list. The mapper starts from the full day range
 * and subtracts each unavailability in turn. Each subtraction splits, trims, keeps or drops every
 * current free period.
 */
package com.quaderel.domain.unavailability.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.unavailability.body.UnavailabilityToAvailabilityDomainBody
import com.quaderel.domain.unavailability.model.AvailabilityDomainModel
import io.reactivex.Single

class TransformUnavailabilityToAvailabilityUseCase(
    schedulersFacade: SchedulersFacade
) : SingleUseCase<UnavailabilityToAvailabilityDomainBody, List<AvailabilityDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: UnavailabilityToAvailabilityDomainBody): Single<List<AvailabilityDomainModel>> {
        // The map step comes after observeOnIO, so the subtraction runs on the scheduler that call
        // selects rather than on the subscribing thread.
        val singleAvailability = Single.just(argument).observeOnIO()
            .map(AvailabilityMapper::mapToAvailability)

        return singleAvailability.observeOnMain()
    }

    /**
     * Holds the mapping as a stateless function so it can be passed to map as a reference.
     */
    private object AvailabilityMapper {

        // Cuts every unavailable period out of the day's available time ranges.
        fun mapToAvailability(unavailabilityToAvailabilityDomainBody: UnavailabilityToAvailabilityDomainBody): List<AvailabilityDomainModel> {
            // Reassigned once per unavailability with the list that flatMap builds, so each pass
            // works on the result of the one before.
            var availabilities: List<AvailabilityDomainModel>
            // The day and time zone give the day's start and end bounds, which form the initial
            // single availability.
            val rangeTime = DateUtils.getDayRange(
                unavailabilityToAvailabilityDomainBody.day,
                unavailabilityToAvailabilityDomainBody.timeZone
            )

            val startDay = rangeTime.first
            val endDay = rangeTime.second
            // With no unavailabilities, the whole day is returned as one availability. The other
            // branch starts from the same range and then narrows it.
            if (unavailabilityToAvailabilityDomainBody.unavailabilities.isEmpty()) {
                availabilities = listOf(
                    AvailabilityDomainModel(
                        unavailabilityToAvailabilityDomainBody.day,
                        startDay,
                        endDay
                    )
                )
            } else {
                availabilities = mutableListOf(
                    AvailabilityDomainModel(
                        unavailabilityToAvailabilityDomainBody.day,
                        startDay,
                        endDay
                    )
                )
                // Unavailabilities are applied in list order. Each one maps every current
                // availability to zero, one or two pieces, and flatMap keeps the pieces in the
                // order of the ranges they came from.
                unavailabilityToAvailabilityDomainBody.unavailabilities.forEach { unavailability ->
                    availabilities =
                        availabilities.flatMap {
                            val availability = Pair(it.start, it.end)
                            val unavailabilities = Pair(
                                unavailability.start,
                                unavailability.end
                            )
                            when (
                                DateUtils.isOverlapping(
                                    availability,
                                    unavailabilities
                                )
                            ) {
                                // An overlapping unavailability that matches none of the three
                                // shapes below yields an empty list, which removes that range from
                                // the result.
                                true -> {
                                    when {
                                        // An unavailability strictly inside the range splits it in
                                        // two around the gap. For example, range 0..24 with
                                        // unavailability 10..12 gives 0..10 and 12..24.
                                        unavailabilities.first > availability.first
                                                && unavailabilities.second < availability.second -> {
                                            listOf(
                                                AvailabilityDomainModel(
                                                    unavailabilityToAvailabilityDomainBody.day,
                                                    availability.first,
                                                    unavailabilities.first
                                                ),
                                                AvailabilityDomainModel(
                                                    unavailabilityToAvailabilityDomainBody.day,
                                                    unavailabilities.second,
                                                    availability.second
                                                )
                                            )
                                        }
                                        // An unavailability that starts at or before the range and
                                        // ends inside it, per isInRange, trims the front. For
                                        // example, range 0..24 with 0..6 leaves 6..24.
                                        unavailabilities.first <= availability.first
                                                && DateUtils.isInRange(
                                            unavailabilities.second,
                                            availability
                                        ) -> {
                                            listOf(
                                                AvailabilityDomainModel(
                                                    unavailabilityToAvailabilityDomainBody.day,
                                                    unavailabilities.second,
                                                    availability.second
                                                )
                                            )
                                        }
                                        // An unavailability that starts inside the range and ends
                                        // at or after its end trims the back. For example, range
                                        // 12..24 with 20..24 leaves 12..20.
                                        DateUtils.isInRange(
                                            unavailabilities.first,
                                            availability
                                        ) && unavailabilities.second >= availability.second -> {
                                            listOf(
                                                AvailabilityDomainModel(
                                                    unavailabilityToAvailabilityDomainBody.day,
                                                    availability.first,
                                                    unavailabilities.first
                                                )
                                            )
                                        }
                                        else -> emptyList()
                                    }
                                }
                                // Ranges that isOverlapping does not report as touched by this
                                // unavailability pass through unchanged.
                                false -> {
                                    listOf(it)
                                }
                            }
                        }
                }
            }
            // Holds the pieces left after every unavailability has been applied. An empty list
            // means no part of the day remained free.
            return availabilities
        }
    }
}
