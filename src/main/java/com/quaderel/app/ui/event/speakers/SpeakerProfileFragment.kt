/*
 * Shows one speaker's profile and that speaker's sessions within an event. On attach the fragment
 * is injected, starts a screen-time timer and logs the screen. Once the view exists it asks the
 * speaker view model to load data. Creating that view model lazily also wires its speaker,
 * session, network and UI-state streams to the render methods here. Clicks from the profile widget
 * come back through the listener methods and either navigate, open an external profile or pass
 * session selection to the view model. The activity-scoped main view model supplies event colors
 * for binding.
 */
package com.quaderel.app.ui.event.speakers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkBuilder
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.person.profile.ProfileListener
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.speakers.SpeakerDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_speaker_profile.*
import pl.letsmanageit.events.R

class SpeakerProfileFragment : Fragment(), ProfileListener.SpeakerProfileListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onAttach and tagged with the speaker id and uuid from the navigation arguments,
     * the same values sent to the analytics log.
     */
    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer

    private val _args: SpeakerProfileFragmentArgs by navArgs()

    // Created on first use: hands over the fragment arguments and starts observing the view model
    private val _speakerProfileViewModel: SpeakerProfileViewModel by lazy {
        // The first access is in onViewCreated, so the arguments and the four observers are set up
        // once, just before loadSpeaker and loadSessions run.
        ViewModelProviders.of(this, viewModelFactory)[SpeakerProfileViewModel::class.java].apply {
            // Throws if the fragment was created without arguments.
            setArguments(arguments!!)
            observe(speaker, ::showSpeaker)
            observe(sessions, ::showSpeakerSessions)
            observe(networkState, ::updateNetworkState)
            observe(uiState, ::updateFragmentState)
        }
    }

    private val _mainViewModel: MainViewModel by lazy {
        // Scoped to the activity, so this is the host activity's MainViewModel rather than a
        // fragment-owned one; throws if the fragment is detached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private val viewTag: ViewTag.SpeakerProfileViewTag
        get() = ViewTag.SpeakerProfileViewTag.instance

    private lateinit var _speakerSessionsAdapter: SessionsRecyclerAdapter

    override fun onAttach(context: Context) {
        // Must run before either lazy view model is touched, because both read the lateinit
        // viewModelFactory.
        AndroidSupportInjection.inject(this)

        _screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .withComponentId(_args.speakerId)
            .withItemId(_args.speakerUuid)
            .build()
        _screenOnTimeTimer.start(this)
        Analytics.logAppScreenDisplayed(viewTag, _args.speakerId, _args.speakerUuid)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_speaker_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This first access creates the view model and registers its observers, so results from
        // both loads reach showSpeaker and showSpeakerSessions.
        _speakerProfileViewModel.loadSpeaker()
        _speakerProfileViewModel.loadSessions()
    }

    override fun onAvatarClick(person: IPerson) {
        navigate(AppNavDirections.personProfile(person))
    }

    override fun onFacebookClick(facebookProfileUrl: String) {
        context?.openFacebookProfile(facebookProfileUrl)
    }

    override fun onTwitterClick(twitterProfileUrl: String) {
        context?.openTwitterProfile(twitterProfileUrl)
    }

    override fun onLinkedInClick(linkedInProfileUrl: String) {
        context?.openLinkedInProfile(linkedInProfileUrl)
    }

    override fun onSessionSelectionChange(session: AgendaSessionDomainModel, isSelected: Boolean) {
        _speakerProfileViewModel.selectSession(session, isSelected)
    }

    override fun onSessionClick(session: AgendaSessionDomainModel) {
        // The deep link and the navigation action carry the same event and session ids, and both
        // request full-screen display.
        val deeplinkUrl = DeepLinkBuilder.Event.instance.buildAgendaDestination(
            _args.eventId,
            session.id,
            session.trackId,
            openInFullScreen = true
        )
        navigate(AppNavDirections.agendaSession(_args.eventId, session.id, deeplinkUrl, true))
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(this, networkUIModel)
    }

    private fun updateFragmentState(uiModel: SpeakersUIModel?) {
        // A null model, or any other subtype, falls through and leaves the screen unchanged.
        when (uiModel) {
            is SpeakersUIModel.StartAuthorizeActivity -> {
                // The cast throws if the host activity is not MainActivity.
                authorize(activity as MainActivity, viewTag)
            }
            is SpeakersUIModel.TicketLimitExceededError -> {
                showInvasiveError(getString(R.string.session_ticket_limit_exceeded_error))
            }
        }
    }

    private fun showInvasiveError(message: String) {
        // Throws when detached. Because the dialog cannot be cancelled, only the OK button closes
        // it.
        AlertDialog.Builder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun showSpeaker(model: SpeakerDomainModel?) {
        // A null emission is skipped, so the previous binding stays on screen.
        model ?: return
        user_profile_layout
            .bindSpeaker(this, _mainViewModel.eventColors, model)
    }

    private fun showSpeakerSessions(list: List<AgendaSessionDomainModel>?) {
        // Each emission builds a new adapter that replaces the previous one. Unlike showSpeaker,
        // this throws if the event colors are null.
        _speakerSessionsAdapter = SessionsRecyclerAdapter(
            _mainViewModel.eventColors!!,
            ::onSessionClick,
            true,
            ::onSessionSelectionChange
        )

        // A null list throws here instead of being skipped.
        user_profile_layout
            .setSessions(_speakerSessionsAdapter, list!!)
    }
}
