/*
 * Displays one agenda session's details on a view-pager page and lets the user attend or leave the
 * session, set a reminder, rate it, open speakers and attendees, and use attachments. onAttach
 * injects dependencies and builds a screen-time timer from the navigation args. onActivityCreated
 * then applies the event colours, sets up both recycler views and asks SessionDescriptionViewModel
 * to load the session, its speakers and its attendees. After that, the view model's streams drive
 * every UI change through the on…Changed handlers, and each session that arrives also triggers a
 * rating load. Event colours come from the activity-scoped MainViewModel and must exist before any
 * view setup; without them the fragment navigates up.
 */
package com.quaderel.app.ui.event.agenda.session

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.ViewPagerFragment
import com.quaderel.app.common.adapters.person.PersonAdapter as PersonRecyclerAdapter
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.enqueueDownload
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.startVideoCall
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.agenda.AgendaDirections
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingUIModel
import com.quaderel.app.ui.event.agenda.session.reminder.SessionReminderOptionsPopup
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.user.PersonListItem
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.fragment_session_description.*
import pl.letsmanageit.events.R
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Serves as the attachment adapter's callback for downloadAttachment and showAttachment, and as
 * the reminder popup's callback for updateSessionReminder.
 */
class SessionDescriptionFragment: ViewPagerFragment(), SessionAttachmentAdapter.Callbacks, SessionReminderOptionsPopup.Callbacks {

    /**
     * Filled by AndroidSupportInjection in onAttach. Both lazy view-model getters depend on it, so
     * neither may be read before onAttach.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * eventId, componentId and itemId are used throughout. itemId is the session id passed to
     * every load, analytics and navigation call.
     */
    private val args: SessionFragmentArgs by navArgs()
    /**
     * Set only by onSessionChanged. onScheduleStatusChanged reads it in its not-in-schedule
     * branch, so session info must have arrived before that branch runs.
     */
    private lateinit var session: AgendaSessionDomainModel
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    /**
     * Assigned by setupEventColors. It stays uninitialized when MainViewModel has no colours, and
     * onActivityCreated tests for that case.
     */
    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var attachmentsAdapter: SessionAttachmentAdapter
    /**
     * Null until the first session arrives. It is kept so a recreated view can restore the toolbar
     * title, and it is passed on to the attendees screen.
     */
    private var sessionName: String? = null
    /**
     * getAndSet makes the screen-displayed analytics event fire at most once per fragment
     * instance, however many times the page becomes visible.
     */
    private val isScreenDisplayedLogged = AtomicBoolean(false)

    /**
     * Stored as a field so the adapter, which is built during property initialization, can already
     * hold it.
     */
    private val onSpeakerClickListener: (IPerson) -> Unit = { speaker -> onSpeakerClicked(speaker) }
    // Speakers recycler view
    private val speakersAdapter = PersonRecyclerAdapter(emptyList(), onSpeakerClickListener)

    /**
     * The first access, from onActivityCreated, fetches the view model and registers all
     * observers, so they are registered once per fragment instance. reminderEvent shares
     * onFragmentStateChanged with fragmentState, so both streams carry SessionDescriptionUIModel
     * values.
     */
    private val sessionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SessionDescriptionViewModel::class.java).apply {
            observe(sessionInfo) { onSessionChanged(it) }
            observe(attendees) { onAttendeesChanged(it) }
            observe(speakers) { onSpeakersChanged(it) }
            observe(rating) { onRatingChanged(it) }
            observe(fragmentState) { onFragmentStateChanged(it) }
            observe(networkState) { onNetworkStateChanged(it) }
            observe(reminderEvent) { onFragmentStateChanged(it) }
            observe(attachments) { onAttachmentsChanged(it) }
            observe(scheduleStatus) { onScheduleStatusChanged(it) }
        }
    }

    /**
     * Scoped to the activity so that event colours are shared with other screens. activity!!
     * throws if the fragment is not attached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * The same tag keys the screen-time timer, the displayed-screen analytics event and the
     * authorize call.
     */
    private val viewTag: ViewTag.AgendaSessionDescriptionView
        get() = ViewTag.AgendaSessionDescriptionView

    /**
     * Injection must run before super.onAttach, and args must be readable here, because the timer
     * is built from componentId and from itemId converted to a string.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
                .withComponentId(args.componentId)
                .withItemId(args.itemId.toString())
                .build()

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_session_description, container, false)
    }

    /**
     * The title is restored first from the name saved by an earlier onSessionChanged, so a
     * recreated view shows it before any reload finishes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        sessionName?.let { setToolbarTitle(it) }

        setupEventColors()
        // When setupEventColors found no colours it has already called navigateUp, so all
        // remaining setup and loading is skipped.
        if (!::eventColors.isInitialized) return
        setupSpeakersRecyclerView()
        setupAttachmentsRecyclerView()
        setupListeners()

        // The rating is not requested here; onSessionChanged requests it once the session itself
        // has loaded.
        with(sessionViewModel) {
            loadSessionInfo(args.eventId, args.itemId)
            loadSpeakers(args.itemId)
            loadAttendees(args.componentId, args.itemId)
        }
    }

    private fun setupListeners() {
        session_desc_reminder_button.setOnClickListener { showReminderOptionsPopup() }
    }

    /**
     * The timer runs only between onVisible and onInVisible, which measures how long this page is
     * actually shown.
     */
    override fun onVisible() {
        if (!isScreenDisplayedLogged.getAndSet(true))
            Analytics.logAppScreenDisplayed(viewTag, args.componentId, args.itemId.toString())

        screenOnTimeTimer.start()
        activity?.main_toolbar?.hideElevation()
    }

    override fun onInVisible() {
        screenOnTimeTimer.stop()
    }

    /**
     * Hides the toolbar elevation again on resume, but only when this page is the one the user
     * sees.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) activity?.main_toolbar?.hideElevation()
    }

    private fun setupEventColors() {
        // When getEventColors returns null, the run block navigates up and its return leaves
        // setupEventColors, so eventColors stays unset.
        mainViewModel.getEventColors()?.let { eventColors = it } ?: run { findNavController().navigateUp(); return }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Both
        // colour strings must therefore be in a format Android accepts.
        val primaryColor = Color.parseColor(eventColors.mainColor)
        val textColor = Color.parseColor(eventColors.mainTextColor)

        session_desc_rating_layout.setEventColors(eventColors)
        session_desc_attendees_view.setEventColors(eventColors)

        session_desc_attend_session_button.apply {
            setTextColor(textColor)
            backgroundTintList = ColorStateList.valueOf(primaryColor)
        }

        session_desc_live_stream_button.imageTintList = ColorStateList.valueOf(primaryColor)

        session_desc_reminder_button.apply {
            strokeColor = ColorStateList.valueOf(primaryColor)
            rippleColor = ColorStateList.valueOf(primaryColor)
        }
    }

    /**
     * Gives the speakers list a vertical linear layout and a 1dp spacing divider; speakersAdapter
     * already exists from property initialization.
     */
    private fun setupSpeakersRecyclerView() {
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        session_desc_speakers_recycler_view.apply {
            this.layoutManager = layoutManager
            addItemDecoration(divider)
            adapter = speakersAdapter
        }
    }

    /**
     * The adapter needs eventColors, so this must run after setupEventColors. No layout manager is
     * set here.
     */
    private fun setupAttachmentsRecyclerView() {
        attachmentsAdapter = SessionAttachmentAdapter(eventColors, this)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
        session_desc_attachments_recycler_view.apply {
            addItemDecoration(divider)
            adapter = attachmentsAdapter
        }
    }

    /**
     * Turns view-model results into feedback: snackbars, the attendee count, a blocking dialog, or
     * the authorization flow.
     */
    private fun onFragmentStateChanged(state: SessionDescriptionUIModel) {
        when (state) {
            is SessionDescriptionUIModel.ScheduleSuccess -> {
                showSnackbar(getString(R.string.session_reminder_schedule_success), R.color.snackbar_green_background_color)
            }
            is SessionDescriptionUIModel.DeleteSuccess -> {
                showSnackbar(getString(R.string.session_reminder_delete_success), R.color.snackbar_green_background_color)
            }
            is SessionDescriptionUIModel.AttendeesCount -> {
                session_desc_attendees_view.setAttendeesCount(state.count)
            }
            is SessionDescriptionUIModel.TicketLimitExceeded -> {
                showInvasiveError(getString(R.string.session_ticket_limit_exceeded_error))
            }
            is SessionDescriptionUIModel.Unauthorized -> {
                (activity as MainActivity).authorize(ViewTag.AgendaSessionDescriptionView)
            }
        }
    }

    private fun onNetworkStateChanged(networkUIModel: NetworkUIModel) {
        handleNetworkUIModel(networkUIModel)
    }

    /**
     * Decides which actions appear. Example: in the schedule, the attend button and ticket text
     * are hidden and the reminder, reminder icon and leave button are shown. Otherwise, an
     * availability with ticketClassId 0 and seatsLeft 3 shows the attend button and a seats-left
     * text formatted with 3. seatsLeft 0 hides the attend button and shows the no-seats text. An
     * empty list, or one with no such entry, shows the button and hides the text.
     */
    private fun onScheduleStatusChanged(isInMySchedule: Boolean?) {
        // A null status throws a NullPointerException here.
        if (isInMySchedule!!) {
            session_desc_tickets_description_text_view.hide()
            session_desc_attend_session_button.hide()

            session_desc_reminder_button.show()
            session_desc_reminder_icon_image_view.show()
            session_desc_leave_session_button.show()
        } else {
            session_desc_reminder_button.hide()
            session_desc_reminder_icon_image_view.hide()
            session_desc_leave_session_button.hide()

            with (session) {
                if (availabilities.isNotEmpty()) {
                    availabilities.find { it.ticketClassId == 0 }?.let { ticketStatus ->
                        if (ticketStatus.seatsLeft > 0) {
                            session_desc_attend_session_button.show()

                            session_desc_tickets_description_text_view.apply {
                                show()
                                text = String.format(getString(R.string.session_ticket_seats_left), ticketStatus.seatsLeft)
                            }
                        } else {
                            session_desc_attend_session_button.hide()
                            session_desc_tickets_description_text_view.apply {
                                show()
                                text = getString(R.string.session_ticket_no_seats_left)
                            }
                        }
                    } ?: session_desc_attend_session_button.show().also {
                        session_desc_tickets_description_text_view.hide()
                    }
                } else {
                    session_desc_attend_session_button.show()
                    session_desc_tickets_description_text_view.hide()
                }
            }
        }
    }

    /**
     * A null emission is ignored. Every non-null session replaces the stored one, the title and
     * the saved name, and starts another rating load.
     */
    private fun onSessionChanged(newSession: AgendaSessionDomainModel?) {
        newSession?.let { session ->
            this.session = session
            val sessionName = session.name.orEmpty()
            setToolbarTitle(sessionName)
            this.sessionName = sessionName

            sessionViewModel.loadRating(args.itemId)

            if (session.hasTabs)
                activity?.main_toolbar?.tabLayout?.show() else
                activity?.main_toolbar?.tabLayout?.hide()

            // A session without a path is drawn in none (the path's colour is then blank).
            with (session.colors) {
                // Only a non-blank colour is parsed and applied as a tint; a blank colour leaves
                // the tint as it was.
                if (color.isNotBlank())
                    ViewCompat.setBackgroundTintList(session_desc_path_rectangle_view, ColorStateList.valueOf(Color.parseColor(color)))
                session_desc_path_name_text_view.text = name
            }

            session_desc_name_text_view.text = session.name
            session_desc_time_text_view.text = sessionViewModel.formatTime(session.startTimestamp, session.endTimestamp, android.text.format.DateFormat.is24HourFormat(context))
            // A session without a place shows null text rather than a placeholder.
            session_desc_place_text_view.text = session.place?.name?.toUpperCase()

            if (session.description.isNullOrBlank())
                session_desc_description_text_view.hide() else {
                session_desc_description_text_view.apply {
                    show()
                    text = session.description
                }
            }

            if (session.isRatingEnabled)
                session_desc_rating_layout.show() else
                session_desc_rating_layout.hide()

            val liveStreamUrl = session.liveStreamUrl
            if (liveStreamUrl != null) {
                session_desc_live_stream_button.apply {
                    clipToOutline = true
                    // The button is shown only when a URL exists, and its click opens that URL
                    // through startVideoCall.
                    setOnClickListener { context.startVideoCall(liveStreamUrl) }
                    show()
                }
            } else
                session_desc_live_stream_button.hide()

            // The listeners are reassigned on every emission and capture that emission's session,
            // so attend and leave always send the latest session.
            session_desc_attend_session_button.setOnClickListener { sessionViewModel.attendSession(args.eventId, session, true) }
            session_desc_leave_session_button.setOnClickListener { sessionViewModel.attendSession(args.eventId, session, false) }
            session_desc_rating_layout.setOnClickListener { showRatingFragment() }
        }
    }

    /**
     * Any rating model other than these two cases throws IllegalStateException.
     */
    private fun onRatingChanged(uiModel: SessionRatingUIModel) {
        when (uiModel) {
            is SessionRatingUIModel.RatingLoaded -> session_desc_rating_layout.setRating(uiModel.averageRatingAgenda)
            is SessionRatingUIModel.RatingNotAvailableYet -> {
                // Example: a start timestamp formatted as "14:00" is placed into the
                // session_rating_available_from string, and the rating layout shows that text
                // instead of a rating.
                val sessionStartTimeText = sessionViewModel.formatTime(uiModel.sessionStartTimestamp, android.text.format.DateFormat.is24HourFormat(context))
                val text = String.format(getString(R.string.session_rating_available_from), sessionStartTimeText)
                session_desc_rating_layout.setupUnavailableRating(text)
            }
            else -> throw IllegalStateException("Unknown SessionRatingUIModel!")
        }
    }

    /**
     * A null list throws a NullPointerException. An empty list hides the whole speakers section
     * and leaves the adapter's previous items unchanged.
     */
    private fun onSpeakersChanged(speakers: List<SpeakerDomainModel>?) {
        if (speakers!!.isNotEmpty()) {
            session_desc_speakers_section.show()
            speakersAdapter.setItems(toPersonRows(speakers))
            speakersAdapter.notifyDataSetChanged()
        } else
            session_desc_speakers_section.hide()
    }

    /**
     * Speakers are listed as people: a speaker's uuid is the user the row opens.
     */
    private fun toPersonRows(speakers: List<SpeakerDomainModel>): List<PersonListItem> = speakers.map { speaker ->
        PersonListItem.Person(
            UserDomainModel(
                id = speaker.uuid,
                firstName = speaker.firstName.orEmpty(),
                lastName = speaker.lastName,
                company = speaker.company,
                position = speaker.position,
                picture = speaker.picture
            )
        )
    }

    /**
     * A null list throws a NullPointerException. A non-empty list fills the avatar view, and a tap
     * on it opens the full attendees screen.
     */
    private fun onAttendeesChanged(attendees: List<IPerson>?) {
        if (attendees!!.isNotEmpty()) {
            session_desc_attendees_section.show()
            session_desc_attendees_view.setAttendees(attendees) { showAttendeesFragment() }
        } else
            session_desc_attendees_section.hide()
    }

    /**
     * Called by the reminder popup. A null delay is forwarded unchanged to the view model.
     */
    override fun updateSessionReminder(delayFromStartMillis: Long?) {
        sessionViewModel.updateSessionReminder(delayFromStartMillis)
    }

    /**
     * The adapter always receives the list, null included. Both the label and the list are hidden
     * when the list is null or empty.
     */
    private fun onAttachmentsChanged(attachments: List<AgendaSessionAttachmentDomainModel>?) {
        attachmentsAdapter.setItems(attachments)
        if (attachments?.isNotEmpty() == true) {
            session_desc_attachments_label_text_view.show()
            session_desc_attachments_recycler_view.show()
        } else {
            session_desc_attachments_label_text_view.hide()
            session_desc_attachments_recycler_view.hide()
        }
    }

    /**
     * Logs the attachment id, queues a download of fileUrl under fileName, and confirms with a
     * green snackbar.
     */
    override fun downloadAttachment(attachment: AgendaSessionAttachmentDomainModel) {
        Analytics.logShowAgendaSessionAttachment(args.componentId, args.itemId, attachment.id)
        context?.enqueueDownload(attachment.fileName, attachment.fileUrl)
        showSnackbar(getString(R.string.download_started), R.color.snackbar_green_background_color)
    }

    /**
     * Logs a link-view event, then opens the attachment's URL in a browser instead of downloading
     * it.
     */
    override fun showAttachment(attachment: AgendaSessionAttachmentDomainModel) {
        Analytics.logShowAgendaSessionLink(args.componentId, args.itemId, attachment.id)
        context?.openWebsite(attachment.fileUrl)
    }

    /**
     * The dialog cannot be cancelled by back or outside taps; only the OK button, which does
     * nothing else, closes it.
     */
    private fun showInvasiveError(message: String) {
        AlertDialog.Builder(context!!)
                .setMessage(message)
                .setPositiveButton(R.string.ok){ _, _ -> }
                .setCancelable(false)
                .create()
                .show()
    }

    private fun onSpeakerClicked(speaker: IPerson) {
        // For rows built by toPersonRows, speaker.id is the speaker's uuid, so the profile opened
        // is that user's.
        val action = AppNavDirections.toUserProfile(userId = speaker.id, eventId = args.eventId, componentId = args.componentId)
        navigate(action)
    }

    private fun showRatingFragment() {
        val action = AgendaDirections.sessionRating(eventId = args.eventId, componentId = args.componentId, sessionId = args.itemId)
        navigate(action)
    }

    private fun showAttendeesFragment() {
        // sessionName is still null when the session has not loaded yet, and the null is passed
        // through as is.
        val action = AppNavDirections.sessionAttendees(args.eventId, args.componentId, sessionName, null, args.itemId)
        navigate(action)
    }

    private fun showReminderOptionsPopup() {
        // inflate with a non-null root attaches the layout to main_root_view and returns that root
        // view.
        val popupView = layoutInflater.inflate(R.layout.popup_session_reminder_options, main_root_view)

        // The popup receives the view model's current reminder value and the event colours, and
        // sends the user's choice back through updateSessionReminder.
        val popup = SessionReminderOptionsPopup.newInstance(activity!!, this, eventColors, sessionViewModel.getReminderMillis(), popupView)
        popup.isTouchable = true
        popup.setBackgroundDrawable(ColorDrawable())
        // The popup is its own touch interceptor, so it handles touches before the window does.
        popup.setTouchInterceptor(popup)
        popup.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    companion object {
        /**
         * navArgs reads the fragment's arguments, so the bundle must carry the SessionFragmentArgs
         * keys, or args fails on first access.
         */
        fun newInstance(bundle: Bundle?) = SessionDescriptionFragment().apply { arguments = bundle }
    }
}
