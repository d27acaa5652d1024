/*
 * RxJava BiFunction that pairs each event day with the business-matching sessions held on it,
 * keeping the days' order and count.
 */
package com.quaderel.data.storage.businessmatching

import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithSessionsDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingSessionDomainModel
import io.reactivex.functions.BiFunction

object BusinessMatchingDaysWithSessionsCombiner : BiFunction<List<EventDayDomainModel>,
        List<BusinessMatchingSessionDomainModel>, List<BusinessMatchingDayWithSessionsDomainModel>> {

    override fun apply(
        eventDays: List<EventDayDomainModel>,
        meetingSessions: List<BusinessMatchingSessionDomainModel>
    ): List<BusinessMatchingDayWithSessionsDomainModel> {
        val result = mutableListOf<BusinessMatchingDayWithSessionsDomainModel>()
        eventDays.forEach { day ->
            result.add(
                BusinessMatchingDayWithSessionsDomainModel(
                    day = day,
                    sessions = meetingSessions.filter { session ->
                        session.day.date == day.date
                    }
                )
            )
        }

        return result
    }

}
