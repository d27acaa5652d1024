package com.quaderel.app.ui.main

import androidx.navigation.ActivityNavigator
import com.quaderel.domain.event.model.EventDomainModel

/**
 * States and one-off requests of the main screen, posted by MainViewModel.
 */
sealed class MainUIModel {
    /** The start checks are done; the dashboard may load. */
    object Ready : MainUIModel()

    /** The event is stored locally with its components and can be opened. */
    data class EventPrepared(val eventId: Int) : MainUIModel()

    /** The event is not joined yet: its details (join screen) are shown. */
    data class ShowEventDetails(
        val event: EventDomainModel,
        val sharedElementNavigatorExtras: ActivityNavigator.Extras?,
        val transitionName: String?
    ) : MainUIModel()

    object EventClosed : MainUIModel()

    object LoggedOut : MainUIModel()

    data class ShowBanner(val eventId: Int) : MainUIModel()

    data class ShowEventTagPicker(val eventId: Int) : MainUIModel()
}
