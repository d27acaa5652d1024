/*
 * Checks the two transforms between a day's busy periods and its free periods. Every instant is an
 * offset in hours from a fixed UTC midnight, and the helpers turn hour numbers into epoch
 * milliseconds and models. Each case asserts the single list that is emitted, ordered by start
 * time even where the input is not.
 */
package com.quaderel.domain.unavailability

import com.quaderel.domain.DAY
import com.quaderel.domain.testSchedulers
import com.quaderel.domain.unavailability.body.AvailabilityToUnavailabilityDomainBody
import com.quaderel.domain.unavailability.body.UnavailabilityToAvailabilityDomainBody
import com.quaderel.domain.unavailability.model.AvailabilityDomainModel
import com.quaderel.domain.unavailability.model.UnavailabilityDomainModel
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase
import org.joda.time.DateTime
import org.junit.Test

/** The business-matching availability screen: busy periods of a day against its free periods. */
class AvailabilityTransformTest {

    private val dayStart = DateTime.parse("2024-06-10T00:00:00Z").millis
    /**
     * This is the last millisecond of the day: 24 hours after dayStart, minus one. A free period
     * that runs to the end of the day ends here, not at the next midnight.
     */
    private val dayEnd = dayStart + 24 * HOUR - 1

    /**
     * Fractional hours work, so at(10.5) is dayStart + 37,800,000. A negative hour, or one over
     * 24, reaches into the next or previous day.
     */
    private fun at(hour: Double) = dayStart + (hour * HOUR).toLong()
    private fun period(from: Double, to: Double) = AvailabilityDomainModel(DAY, at(from), at(to))
    private fun busy(from: Double, to: Double) = UnavailabilityDomainModel(at(from), at(to))
    private fun free(vararg busy: UnavailabilityDomainModel) =
        TransformUnavailabilityToAvailabilityUseCase(testSchedulers)
            .execute(UnavailabilityToAvailabilityDomainBody(busy.toList(), DAY, "UTC")).test()

    @Test
    fun busyPeriodsSplitTheDayAndCutItsHeadAndTail() {
        // The busy periods come in no order, and two of them spill past midnight on either side.
        // Only 9–12 and 13–17 stay free, so nothing before 9 or after 17 survives.
        free(busy(12.0, 13.0), busy(-1.0, 9.0), busy(17.0, 25.0))
            .assertValue(listOf(period(9.0, 12.0), period(13.0, 17.0)))
    }

    @Test
    fun aFreePieceCoveredByABusyPeriodIsDroppedAndOthersAreKept() {
        // The busy periods -1..10.5 and 10..11 overlap, so together they stay busy until 11. The
        // only free period left runs from 11 to dayEnd.
        free(busy(10.0, 11.0), busy(-1.0, 10.5))
            .assertValue(listOf(AvailabilityDomainModel(DAY, at(11.0), dayEnd)))
    }

    @Test
    fun freePeriodsTurnIntoTheGapsOfTheDay() {
        // The reverse transform takes free periods given out of order. It returns the gaps between
        // them, starting at dayStart and ending at dayEnd.
        TransformAvailabilityToUnavailabilityUseCase(testSchedulers)
            .execute(AvailabilityToUnavailabilityDomainBody(listOf(period(13.0, 17.0), period(9.0, 12.0)), DAY, "UTC"))
            .test()
            .assertValue(listOf(
                UnavailabilityDomainModel(dayStart, at(9.0)),
                UnavailabilityDomainModel(at(12.0), at(13.0)),
                UnavailabilityDomainModel(at(17.0), dayEnd)
            ))
    }

    private companion object {
        const val HOUR = 3_600_000L
    }
}
