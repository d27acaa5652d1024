package com.quaderel.app.ui.global.profile.userprofile

import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingState
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.component.info.ComponentInfoParser
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.usecase.GetCommonComponentListDomainBody
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class UserProfileViewModel {
    /**
     * Errors are dropped here, with no event or state change.
     */
    private object ThrowableIgnoringConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    private object EmptyThrowableConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    private inner class AttendeeComponentsObserver(
        private val eventId: Int,
        private val userId: Int
    ) : Consumer<List<ComponentDomainModel>> {
        /**
         * An empty list sends no event, so the screen stays where it is.
         */
        override fun accept(attendeeComponents: List<ComponentDomainModel>) {
            if (attendeeComponents.isNotEmpty()) {
                dashboardViewModel.value = UserProfileEvent.NavigateToAttendees(
                    eventId = eventId,
                    userId = userId
                )
            }
        }
    }

    private inner class BusinessMatchingComponentsMapper(
        private val eventId: Int,
        private val userUuid: String,
        private val includeAll: Boolean
    ) : Function<List<ComponentDomainModel>, Single<List<ComponentDomainModel>>> {
        /**
         * Calls the common-component lookup only when the event has local business-matching
         * components; otherwise it emits an empty list and makes no call.
         */
        override fun apply(localBusinessMatchingComponents: List<ComponentDomainModel>): Single<List<ComponentDomainModel>> {
            return if (localBusinessMatchingComponents.isNotEmpty()) {
                getCommonComponentListUseCase.execute(
                    GetCommonComponentListDomainBody(
                        eventId = eventId,
                        userUuid = userUuid
                    )
                )
            } else {
                Single.just(listOf())
            }
        }
    }

    private object BusinessMatchingComponentFilter :
        Function<List<ComponentDomainModel>, List<ComponentDomainModel>> {
        override fun apply(commonComponents: List<ComponentDomainModel>): List<ComponentDomainModel> {
            // Matches on the exact component name string, so a differently spelled name is
            // filtered out.
            return commonComponents.filter { it.componentName == "BusinessMatchingComponent" }
        }
    }

    private object ExcludeBusinessMatchingComponentsFilter :
        Function<List<ComponentDomainModel>, List<ComponentDomainModel>> {
        override fun apply(businessMatchingComponents: List<ComponentDomainModel>): List<ComponentDomainModel> {
            // Keeps only components whose parsed meeting state is not Accepted, so already
            // accepted matches drop out.
            return businessMatchingComponents.filterNot { component ->
                ComponentInfoParser.parseBusinessMatchingInfo(component).meetingState == BusinessMatchingMeetingState.Accepted
            }
        }
    }

    private object EmptyJoinErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private class EventProfileTagsMapper(
        private val tags: List<ProfileTagDomainModel>
    ) : Function<Optional<EventDomainModel>, List<ProfileTagDomainModel>> {
        override fun apply(optionalCurrentEvent: Optional<EventDomainModel>): List<ProfileTagDomainModel> {
            val event = optionalCurrentEvent.value
            // With no current event the result is empty, not the full tag list. Example: tags for
            // events 3 and 5 with current event 5 keep only the event 5 tags.
            return if (event != null) {
                tags.filter { it.eventId == event.id }
            } else {
                listOf()
            }
        }
    }

    private inner class JoinVideoCallObserver(
        private val toUserUuid: String,
        liveData: NetworkLiveData,
        multiLiveData: NetworkLiveData,
        mode: NetworkObserverMode
    ) : NetworkSingleObserver<Boolean>(liveData, multiLiveData, mode) {
        /**
         * Any success launches the call, even a false response. viewCache must be set by then, or
         * the !! throws.
         */
        override fun doExtraOnSuccess(response: Boolean) {
            dashboardViewModel.value =
            UserProfileEvent.LaunchExternal(launchTo = viewCache!!, toUserUuid = toUserUuid)
        }
    }
}
