/*
 * Turns a user's select or deselect of an agenda session into the matching backend action and
 * emits whether that action succeeded. Sessions with no availabilities are handled through
 * ChangeMyScheduleUseCase, which gets an addition or removal attendance. Sessions with
 * availabilities are handled through the buy or delete ticket use cases, and only for an
 * authorized user. The branch is picked from two inputs, whether availabilities is empty and
 * isSelected, and the picked use case's Single becomes the result.
 */
package com.quaderel.domain.agenda.factories

import com.quaderel.domain.agenda.factory.session.ChangeMyScheduleUseCase
import com.quaderel.domain.agenda.myschedule.body.ChangeMyScheduleDomainBody
import com.quaderel.domain.agenda.ticket.BuyAgendaSessionTicketDomainBody
import com.quaderel.domain.agenda.ticket.DeleteAgendaSessionTicketDomainBody
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionDomainBody
import com.quaderel.domain.agenda.myschedule.SessionAttendanceUtils
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Gets its io and main schedulers from the facade through the SingleUseCase constructor. The
 * repositories are read only when the returned Single is subscribed.
 */
class HandleAgendaSessionSelectionUseCase(
    private val _storageRepository: StorageRepository,
    private val _authorizationRepository: AuthorizationRepository,
    private val _changeMyScheduleUseCase: ChangeMyScheduleUseCase,
    private val _buyAgendaSessionTicketUseCase: BuyAgendaSessionTicketUseCase,
    private val _deleteAgendaSessionTicketUseCase: DeleteAgendaSessionTicketUseCase,
    facade: SchedulersFacade
) : SingleUseCase<HandleAgendaSessionSelectionDomainBody, Boolean>(
    facade.io(),
    facade.main()
) {

    /**
     * Emits the Boolean of whichever inner use case runs, or false when no suitable availability
     * exists. For an unauthorized user on a session with availabilities, the Single fails with
     * IllegalStateException.
     */
    override fun execute(argument: HandleAgendaSessionSelectionDomainBody):
            Single<Boolean> {
        // Wrapping the argument in Single.just and branching inside flatMap delays the user id
        // lookup, the authorization check and the timestamps until subscription. It also turns the
        // thrown exceptions into onError rather than letting them escape from execute.
        return (
            Single.just(argument)
                .flatMap { domainBody ->
                    val availabilities = domainBody.session.availabilities
                    when {
                        // A session without availabilities is being selected, so an addition
                        // attendance is recorded, stamped with the current time as a DateTime
                        // string.
                        availabilities.isEmpty() && domainBody.isSelected -> {
                            _changeMyScheduleUseCase.execute(
                                ChangeMyScheduleDomainBody(
                                    _storageRepository.getCurrentLoggedInUserId(),
                                    domainBody.eventId,
                                    listOf(
                                        SessionAttendanceUtils.createAdditionSessionAttendance(
                                            domainBody.session.id,
                                            DateTime.now().toString()
                                        )
                                    )
                                )
                            )
                        }
                        // A session without availabilities is being deselected, so a removal
                        // attendance is recorded for the same session, also stamped with the
                        // current time.
                        availabilities.isEmpty() && !domainBody.isSelected -> {
                            _changeMyScheduleUseCase.execute(
                                ChangeMyScheduleDomainBody(
                                    _storageRepository.getCurrentLoggedInUserId(),
                                    domainBody.eventId,
                                    listOf(
                                        SessionAttendanceUtils.createRemovalSessionAttendance(
                                            domainBody.session.id,
                                            DateTime.now().toString()
                                        )
                                    )
                                )
                            )
                        }
                        availabilities.isNotEmpty() && domainBody.isSelected -> {
                            // Authorization is checked before any availability lookup, so an
                            // unauthorized user fails even when no ticket could be bought.
                            if (_authorizationRepository.isAuthorized()) {
                                // Only the first availability with purchasedCount 0 is looked at.
                                // For [A(purchased 1), B(purchased 0, available 0), C(purchased 0,
                                // available 3)], B is picked, its availableCount is 0, and the
                                // result is false without C being checked.
                                val availability = availabilities
                                    .firstOrNull { it.purchasedCount == 0 }
                                if (availability != null && availability.availableCount > 0) {
                                    _buyAgendaSessionTicketUseCase.execute(
                                        BuyAgendaSessionTicketDomainBody(
                                            domainBody.eventId,
                                            domainBody.session.componentId,
                                            domainBody.session.id,
                                            availability.id
                                        )
                                    )
                                } else {
                                    Single.just(false)
                                }
                            } else {
                                throw IllegalStateException("User is not authorized")
                            }
                        }
                        // A session with availabilities is being deselected, and the same
                        // authorization rule as the purchase branch applies.
                        availabilities.isNotEmpty() && !domainBody.isSelected -> {
                            if (_authorizationRepository.isAuthorized()) {
                                // Uses the same lookup as the purchase branch but without the
                                // availableCount check, so the first availability with
                                // purchasedCount 0 is passed to the delete use case.
                                val availability = availabilities
                                    .firstOrNull { it.purchasedCount == 0 }
                                if (availability != null) {
                                    _deleteAgendaSessionTicketUseCase.execute(
                                        DeleteAgendaSessionTicketDomainBody(
                                            domainBody.eventId,
                                            domainBody.session.componentId,
                                            domainBody.session.id,
                                            availability.id
                                        )
                                    )
                                } else {
                                    // No availability has purchasedCount 0, so nothing is deleted
                                    // and false is emitted.
                                    Single.just(false)
                                }
                            } else {
                                throw IllegalStateException("User is not authorized")
                            }
                        }
                        else -> Single.just(false)
                    }
                }
        ).subscribeOnIO()
    }

}
