/*
 * Screen for proposing, accepting or rescheduling a business-matching meeting with another
 * attendee, in one of two modes chosen by the component info in the navigation arguments. In semi
 * mode the user picks a suggested time slot and then a place from a spinner. In free mode the user
 * picks a day, a start time through a time picker, a duration on a range bar and a place from a
 * grid. Setup runs once the activity exists, data loading starts from onResume through the
 * connection status, and the send button hands the inputs to the active view model. A
 * MeetingCreated UI model then closes the screen, and a keyboard listener registered in onResume
 * and removed in onPause collapses the toolbar while the keyboard is open.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.quaderel.app.UserProfileDirections
import com.quaderel.app.common.keyboard.OnKeyboardVisibilityListener
import com.quaderel.app.extension.dp
import com.quaderel.app.extension.handleNetworkState
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.removeKeyboardVisibilityListener
import com.quaderel.app.extension.setKeyboardVisibilityListener
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingPlaceSlotItem
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingPlaceSlotsRecyclerAdapter
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingTimeSlotItem
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingTimeSlotsRecyclerAdapter
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.SpacingItemDecoration
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.spinner.MeetingSpinnerAdapter
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel as BusinessMatchingMeetingState
import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTimeSlotDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoMapper
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_business_matching_meeting.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import pl.letsmanageit.events.R

/**
 * Acts as the time picker callback itself, so the free-mode picker opened in openTimePicker
 * reports back through onTimeSet.
 */
class BusinessMatchingMeetingFragment :
    Fragment(),
    TimePickerDialog.OnTimeSetListener {

    /**
     * Filled by AndroidSupportInjection in onAttach, which runs before any of the lazy view models
     * below first use it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val _args: BusinessMatchingMeetingFragmentArgs by navArgs()

    /**
     * Mapped once on first use; its type decides, in every branch of this class, whether the semi
     * or the free view model is used.
     */
    private val _componentInfo: ComponentInfoDomainModel.BusinessMatching by lazy {
        val componentInfo = ComponentInfoMapper.toBusinessMatching(_args.component)
        componentInfo
    }

    /**
     * The view model is created on first access, but its LiveData is observed only in semi mode.
     * Other code such as setupTimeSlotsRecyclerView reads it in either mode, so in free mode it
     * can exist without any observers.
     */
    private val _semiMeetingViewModel: BusinessMatchingSemiMeetingViewModel by lazy {
        val vm = ViewModelProviders.of(this, viewModelFactory)[BusinessMatchingSemiMeetingViewModel::class.java]
        if (_componentInfo.type == BusinessMatchingMeetingState.SemiMeetingType) {
            observe(vm.networkUIModelLiveData, ::updateNetworkState)
            observe(vm.uiModelLiveData, ::updateFragmentState)
            observe(vm.daysLiveData, ::onDaysUpdate)
            observe(vm.commonTimeSlotsLiveData, ::onCommonTimeSlotsUpdate)
            observe(vm.otherTimeSlotsLiveData, ::onOtherTimeSlotsUpdate)
        }

        vm
    }

    /**
     * Free-mode counterpart of the semi view model: it observes a sessions duration description
     * and a place list instead of the other time slots list.
     */
    private val _freeMeetingViewModel: BusinessMatchingFreeMeetingViewModel by lazy {
        val vm = ViewModelProviders.of(this, viewModelFactory)[BusinessMatchingFreeMeetingViewModel::class.java]
        if (_componentInfo.type == BusinessMatchingMeetingState.FreeMeetingType) {
            observe(vm.networkUIModelLiveData, ::updateNetworkState)
            observe(vm.uiModelLiveData, ::updateFragmentState)
            observe(vm.daysLiveData, ::onDaysUpdate)
            observe(vm.commonTimeSlotsLiveData, ::onCommonTimeSlotsUpdate)
            observe(vm.sessionsDurationDescriptionLiveData, ::onFreeRideSessionsUpdate)
            observe(vm.placesLiveData, ::onFreeRidePlacesUpdate)
        }

        vm
    }

    /**
     * Scoped to the activity, so the event timezone, colors and connection status are shared with
     * it; activity!! means it must first be read while the fragment is attached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        val vm = ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
        observe(vm.connectionStatus, ::onConnectionStatusChanged)
        vm
    }

    /**
     * Built and started in onAttach, tagged with the component id and, for Accept or Reschedule,
     * the meeting id.
     */
    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer

    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Set at the start of setupFragment, which must run before setupTimeSlotsRecyclerView passes
     * it to both adapters.
     */
    private lateinit var _eventTimezone: String

    private lateinit var _networkCallUiHandler: NetworkCallUIHandler

    private lateinit var _otherTimeSlotsAdapter: BusinessMatchingTimeSlotsRecyclerAdapter

    private lateinit var _commonTimeSlotsAdapter: BusinessMatchingTimeSlotsRecyclerAdapter

    private lateinit var _freeRidePlacesAdapter: BusinessMatchingPlaceSlotsRecyclerAdapter

    private lateinit var _placesAdapter: MeetingSpinnerAdapter

    /**
     * Stored in onResume so that onPause can remove the same listener it registered.
     */
    private lateinit var _onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Only Accept and Reschedule carry an existing meeting, so Create logs no item id.
        val itemId: Int? = when (val type = _args.type) {
            is BusinessMatchingMeetingFragmentType.Accept -> type.meeting.id
            is BusinessMatchingMeetingFragmentType.Reschedule -> type.meeting.id
            is BusinessMatchingMeetingFragmentType.Create -> null
        }
        // The same tag, component id and item id are used for the on-screen timer and the
        // screen-displayed analytics event.
        this._screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(_args.component.id)
            .withItemId(itemId?.toString())
            .build()
        this._screenOnTimeTimer.start(this)
        Analytics.logAppScreenDisplayed(
            getViewTag(),
            _args.component.id,
            itemId?.toString()
        )
        // Injection and analytics run before super.onAttach, so viewModelFactory is already set
        // when any later lifecycle code reads a view model.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_business_matching_meeting, container, false)
    }

    /**
     * Reading the active view model's networkLiveData here forces its lazy initializer, which
     * attaches that view model's observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        _networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            if (_componentInfo.type == BusinessMatchingMeetingState.SemiMeetingType) {
                _semiMeetingViewModel.networkLiveData
            } else {
                _freeMeetingViewModel.networkLiveData
            }
        )

        // Applied to the root layout so the adjust-resize inset handling of the window does not
        // fight the collapsing toolbar behaviour set up in onResume.
        overrideInsetsWhenAdjustResized(bm_meeting_root_layout)

        setupFragment()
    }

    override fun onResume() {
        super.onResume()
        // Replays the current connection status on each resume, so a load starts even if the
        // status has not changed since the last observation.
        onConnectionStatusChanged(_mainViewModel.connectionStatus.value)
        val toolbar = bm_meeting_collapsing_toolbar_layout
        val toolbarParams = toolbar.layoutParams as AppBarLayout.LayoutParams
        // Zero scroll flags pin the collapsing toolbar while the keyboard is hidden.
        toolbarParams.scrollFlags = 0
        _onGlobalLayoutListener = (activity as MainActivity).setKeyboardVisibilityListener(
            object : OnKeyboardVisibilityListener {
                override fun onKeyboardVisibilityChanged(opened: Boolean) {
                    val toolbar = bm_meeting_collapsing_toolbar_layout
                    val params = toolbar.layoutParams as AppBarLayout.LayoutParams
                    // With the keyboard open, the toolbar is made scrollable and collapsed to free
                    // room for the inputs; when the keyboard closes it is pinned and expanded
                    // again. The params are reassigned because changing the flags alone does not
                    // apply them.
                    if (opened) {
                        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                        toolbar.layoutParams = params
                        bm_meeting_app_bar_layout.setExpanded(false, true)
                    } else {
                        params.scrollFlags = 0
                        toolbar.layoutParams = params
                        bm_meeting_app_bar_layout.setExpanded(true, true)
                    }
                }
            }
        )
    }

    override fun onPause() {
        (activity as MainActivity).removeKeyboardVisibilityListener(_onGlobalLayoutListener)
        hideKeyboard()
        super.onPause()
    }

    internal fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkState(networkUIModel)
    }

    /**
     * Each UI model event maps to one handler; CustomPlaceValidationError reuses the place
     * snackbar, and a null value matches no branch and does nothing.
     */
    internal fun updateFragmentState(uiModel: BusinessMatchingMeetingUIModel?) {
        when (uiModel) {
            is BusinessMatchingMeetingUIModel.MeetingCreated -> onMeetingCreated()
            is BusinessMatchingMeetingUIModel.TimeSlotValidationError -> onTimeSlotValidationError()
            is BusinessMatchingMeetingUIModel.PlaceValidationError -> onPlaceValidationError()
            is BusinessMatchingMeetingUIModel.CustomPlaceVisibilityChanged ->
                onCustomPlaceEditTextVisibilityUpdate(uiModel.isVisible)
            is BusinessMatchingMeetingUIModel.ChosenTimeChanged -> onChosenTimeUpdate(uiModel.buttonText)
            is BusinessMatchingMeetingUIModel.TimeValidationError -> onTimeValidationError()
            is BusinessMatchingMeetingUIModel.CustomPlaceValidationError -> onPlaceValidationError()
        }
    }

    /**
     * Loads only while the active mode has no data yet: semi mode checks the common time slots,
     * free mode checks the places. A true status loads, false shows the placeholder, and null does
     * nothing. For example, losing the connection in free mode after places have loaded leaves the
     * current content visible.
     */
    internal fun onConnectionStatusChanged(isConnected: Boolean?) {
        if (_componentInfo.type == BusinessMatchingMeetingState.SemiMeetingType &&
            _semiMeetingViewModel.commonTimeSlotsLiveData.value.isNullOrEmpty()
        ) {
            when (isConnected) {
                true -> _semiMeetingViewModel.loadSemiRideSuggestions(_args.user.id)
                false -> showPlaceholder()
            }
        } else if (_componentInfo.type == BusinessMatchingMeetingState.FreeMeetingType &&
            _freeMeetingViewModel.placesLiveData.value.isNullOrEmpty()
        ) {
            when (isConnected) {
                true -> _freeMeetingViewModel.loadMeetingSessions()
                false -> showPlaceholder()
            }
        }
    }

    private fun setupFragment() {
        // Requires MainViewModel to already hold the event timezone; a null value throws here.
        _eventTimezone = _mainViewModel.eventTimezone!!

        _networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            if (_componentInfo.type == BusinessMatchingMeetingState.FreeMeetingType) {
                _freeMeetingViewModel.networkLiveData
            } else {
                _semiMeetingViewModel.networkLiveData
            }
        )

        // The view model is set up before setupViews, which reads daysLiveData and
        // selectedTimeSlot right after. setupEventColors must run before the view and recycler
        // view setup because both read _eventColors.
        when (_componentInfo.type) {
            BusinessMatchingMeetingState.SemiMeetingType -> _semiMeetingViewModel.setup(_args.component)
            BusinessMatchingMeetingState.FreeMeetingType -> _freeMeetingViewModel.setup(_args.component, _args.user.id)
        }

        setupEventColors()
        setupViews()
        setupListeners()
        setupTimeSlotsRecyclerView()
    }

    private fun setupViews() {
        bm_meeting_person_view.setup(_args.user)
        when (_componentInfo.type) {
            BusinessMatchingMeetingState.SemiMeetingType -> setupViewsForSemiType()
            BusinessMatchingMeetingState.FreeMeetingType -> setupViewsForFreeType()
        }
    }

    private fun setupViewsForFreeType() {
        bm_meeting_free_time_picker_button.show()
        bm_meeting_free_time_duration_range_bar.show()
        bm_meeting_free_time_duration_title_text_view.show()
        bm_meeting_days_layout.setup(_eventColors, ::onDayChanged)
        // Shows days the view model already holds, for example when the view is recreated; later
        // changes arrive through onDaysUpdate.
        _freeMeetingViewModel.daysLiveData.value?.let { bm_meeting_days_layout.setDays(it) }
        bm_meeting_free_time_duration_range_bar.run {
            hideDeleteButton()
            setup(_eventColors, 360)
            setOnDurationUpdateListener(::onTimeDurationUpdate)
            // Sends the bar's starting duration to the view model so its stored duration matches
            // the bar before the user moves it.
            _freeMeetingViewModel.updateDuration(timeDurationInMilliseconds)
        }
        bm_meeting_places_recycler_view.run {
            _freeRidePlacesAdapter = BusinessMatchingPlaceSlotsRecyclerAdapter(
                _eventColors,
                ::onPlaceChanged
            )
            adapter = _freeRidePlacesAdapter
            // Places are laid out in a three-column grid with the same spacing as the time slot
            // grids.
            layoutManager = GridLayoutManager(context, 3)
            val spaceInPx = 16.dp
            val verticalSpaceInPx = 5.dp
            val horizontalSpaceInPx = 5.dp
            addItemDecoration(
                SpacingItemDecoration(
                    spaceInPx,
                    verticalSpaceInPx,
                    horizontalSpaceInPx
                )
            )
            itemAnimator = DefaultItemAnimator()
        }

        // The toolbar title and helper text depend on how the screen was opened. Accept hides the
        // message field, and Reschedule pre-fills it with the existing meeting's message.
        when (_args.type) {
            is BusinessMatchingMeetingFragmentType.Create -> {
                setToolbarTitle(getString(R.string.business_matching_new_meeting_title))
                bm_meeting_time_description_text_view.text =
                    getString(R.string.business_matching_free_custom_place_info) +
                        " " + getString(R.string.business_matching_propose_time)
            }

            is BusinessMatchingMeetingFragmentType.Accept -> {
                setToolbarTitle(getString(R.string.business_matching_accept_invitation_title))
                bm_meeting_time_description_text_view.text = getString(R.string.business_matching_free_custom_place_info)
                bm_meeting_send_button.text = getString(R.string.session_reminder_apply)
                bm_meeting_message_edit_text.hide()
            }

            is BusinessMatchingMeetingFragmentType.Reschedule -> {
                setToolbarTitle(getString(R.string.business_matching_reschedule_invitation_title))
                bm_meeting_time_description_text_view.text = String.format(
                    getString(R.string.business_matching_reschedule_info),
                    _args.user.name + " " + _args.user.surname
                ) + " " + getString(R.string.business_matching_free_custom_place_info)
                // The explicit cast is needed because _args is a delegated property, so Kotlin
                // cannot smart-cast _args.type from the enclosing when branch.
                bm_meeting_message_edit_text.setText((_args.type as BusinessMatchingMeetingFragmentType.Reschedule).meeting.message)
                bm_meeting_send_button.text = getString(R.string.business_matching_reschedule_uppercase)
            }
        }
    }

    private fun setupViewsForSemiType() {
        bm_meeting_days_layout.setup(_eventColors, ::onDayChanged)
        _semiMeetingViewModel.daysLiveData.value?.let { bm_meeting_days_layout.setDays(it) }
        bm_meeting_place_spinner.run {
            setEventColors(_eventColors)
            setTitle(R.string.business_matching_place_for_meeting)
            // The adapter is kept in a field because onTimeSlotClicked clears it before loading a
            // new slot's places.
            _placesAdapter = MeetingSpinnerAdapter(context!!, R.layout.item_spinner_place)
            setAdapter(_placesAdapter)
            // If the view model already has a selected slot, for example after the view is
            // recreated, its places are restored and the spinner is shown; otherwise the spinner
            // waits for a slot click.
            _semiMeetingViewModel.selectedTimeSlot?.let {
                setPlaces(it.places)
                show()
            }
            setOnItemSelectedListener(::onPlaceChanged)
        }

        when (_args.type) {
            is BusinessMatchingMeetingFragmentType.Create -> {
                setToolbarTitle(getString(R.string.business_matching_new_meeting_title))
                bm_meeting_time_description_text_view.text = getString(R.string.business_matching_propose_time)
            }

            is BusinessMatchingMeetingFragmentType.Accept -> {
                setToolbarTitle(getString(R.string.business_matching_accept_invitation_title))
                // Accepting only confirms the time and place, so the message and the descriptive
                // texts are hidden in semi mode.
                bm_meeting_message_edit_text.hide()
                bm_meeting_additional_details_text_view.hide()
                bm_meeting_time_description_text_view.hide()
                bm_meeting_time_place_text_view.hide()
                bm_meeting_send_button.text = getString(R.string.session_reminder_apply)
            }

            is BusinessMatchingMeetingFragmentType.Reschedule -> {
                setToolbarTitle(getString(R.string.business_matching_reschedule_invitation_title))
                bm_meeting_message_edit_text.setText((_args.type as BusinessMatchingMeetingFragmentType.Reschedule).meeting.message)
                bm_meeting_time_description_text_view.text = String.format(
                    getString(R.string.business_matching_reschedule_info),
                    _args.user.name + " " + _args.user.surname
                )
                bm_meeting_send_button.text = getString(R.string.business_matching_reschedule_uppercase)
            }
        }
    }

    private fun setupEventColors() {
        // Requires MainViewModel to hold event colors. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        _eventColors = _mainViewModel.eventColors!!
        val accentColor = Color.parseColor(_eventColors.primary)
        val textButtonColor = Color.parseColor(_eventColors.secondary)

        bm_meeting_message_edit_text.setPrimaryColor(accentColor)
        bm_meeting_free_custom_place_edit_text.setPrimaryColor(accentColor)
        bm_meeting_send_button.backgroundTintList = ColorStateList.valueOf(accentColor)
        bm_meeting_send_button.setTextColor(textButtonColor)
        bm_meeting_free_time_picker_button.strokeColor = ColorStateList.valueOf(accentColor)
        bm_meeting_free_time_picker_button.setTextColor(accentColor)
    }

    private fun setupListeners() {
        bm_meeting_person_view.setOnViewClickListener { navigateToUserProfile(_args.user.id) }
        bm_meeting_free_time_picker_button.setOnClickListener { openTimePicker() }
        // Reveals the other time slots once; the button stays hidden afterwards, and
        // onOtherTimeSlotsUpdate shows it again only while the list is not visible.
        bm_meeting_other_time_slots_button.setOnClickListener {
            it.requestFocus()
            bm_meeting_other_time_slots_button.hide()
            bm_meeting_other_title_text_view.show()
            bm_meeting_other_time_slots_recycler_view.show()
        }
        bm_meeting_send_button.setOnClickListener { view ->
            view.requestFocus()
            // Blank inputs become null, so an empty or whitespace-only message or custom place is
            // sent as absent.
            val message = bm_meeting_message_edit_text.text.toString().takeIf { it.isNotBlank() }
            val customPlace = bm_meeting_free_custom_place_edit_text.text.toString().takeIf { it.isNotBlank() }
            // Three arg types times two modes give six calls. The free view model also receives
            // the custom place text, and Accept passes no message because its message field is
            // hidden.
            when (val type = _args.type) {
                is BusinessMatchingMeetingFragmentType.Create -> {
                    if (_componentInfo.type == BusinessMatchingMeetingState.FreeMeetingType) {
                        _freeMeetingViewModel.createInvitation(_args.user.id, message, customPlace)
                    } else {
                        _semiMeetingViewModel.createInvitation(_args.user.id, message)
                    }
                }

                is BusinessMatchingMeetingFragmentType.Accept -> {
                    if (_componentInfo.type == BusinessMatchingMeetingState.FreeMeetingType) {
                        _freeMeetingViewModel.acceptInvitation(type.meeting, customPlace)
                    } else {
                        _semiMeetingViewModel.acceptInvitation(type.meeting)
                    }
                }

                is BusinessMatchingMeetingFragmentType.Reschedule -> {
                    if (_componentInfo.type == BusinessMatchingMeetingState.FreeMeetingType) {
                        _freeMeetingViewModel.rescheduleInvitation(type.meeting, message, customPlace)
                    } else {
                        _semiMeetingViewModel.rescheduleInvitation(type.meeting, message)
                    }
                }
            }
        }
        // Reloads unconditionally, unlike onConnectionStatusChanged, and stops the refresh spinner
        // at once instead of waiting for the result.
        bm_meeting_swipe_container.setOnRefreshListener {
            if (_componentInfo.type == BusinessMatchingMeetingState.SemiMeetingType) {
                _semiMeetingViewModel.loadSemiRideSuggestions(_args.user.id)
            } else {
                _freeMeetingViewModel.loadMeetingSessions()
            }
            bm_meeting_swipe_container.isRefreshing = false
        }
    }

    private fun setupTimeSlotsRecyclerView() {
        // Both grids share onTimeSlotClicked, so choosing a slot behaves the same in the suggested
        // list and in the other list.
        _commonTimeSlotsAdapter = BusinessMatchingTimeSlotsRecyclerAdapter(
            _eventColors,
            _eventTimezone,
            ::onTimeSlotClicked
        )
        _otherTimeSlotsAdapter = BusinessMatchingTimeSlotsRecyclerAdapter(
            _eventColors,
            _eventTimezone,
            ::onTimeSlotClicked
        )
        // Replays any slots the semi view model already holds into the new adapters so a recreated
        // view shows them before the next LiveData change.
        _semiMeetingViewModel.commonTimeSlotsLiveData.value?.let { onCommonTimeSlotsUpdate(it) }
        _semiMeetingViewModel.otherTimeSlotsLiveData.value?.let { onOtherTimeSlotsUpdate(it) }
        bm_meeting_suggested_time_slots_recycler_view.run {
            adapter = _commonTimeSlotsAdapter
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(SpacingItemDecoration(16.dp, 5.dp, 5.dp))
            itemAnimator = DefaultItemAnimator()
        }

        bm_meeting_other_time_slots_recycler_view.run {
            adapter = _otherTimeSlotsAdapter
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(SpacingItemDecoration(16.dp, 5.dp, 5.dp))
            itemAnimator = DefaultItemAnimator()
        }
    }

    internal fun onFreeRideSessionsUpdate(sessionsDurationDescription: String?) {
        hidePlaceholder()
        // A blank description hides the line and also clears its text, so old text cannot show if
        // the view is made visible elsewhere.
        if (sessionsDurationDescription.isNullOrBlank()) {
            bm_meeting_time_extra_description_text_view.hide()
            bm_meeting_time_extra_description_text_view.text = ""
        } else {
            bm_meeting_time_extra_description_text_view.text = String.format(
                getString(R.string.business_matching_free_info),
                sessionsDurationDescription
            )
            bm_meeting_time_extra_description_text_view.show()
        }
    }

    internal fun onFreeRidePlacesUpdate(places: List<BusinessMatchingPlaceSlotItem>?) {
        // The adapter always receives the list, including null; only the visibility of the section
        // depends on whether it has items.
        _freeRidePlacesAdapter.setItems(places)
        if (places.isNullOrEmpty()) {
            bm_meeting_place_title_text_view.hide()
            bm_meeting_places_recycler_view.hide()
        } else {
            bm_meeting_place_title_text_view.show()
            bm_meeting_places_recycler_view.show()
        }
    }

    internal fun onCommonTimeSlotsUpdate(list: List<BusinessMatchingTimeSlotItem>?) {
        _commonTimeSlotsAdapter.setItems(list)
        // A null or empty list does not show the placeholder here; that is left to onDaysUpdate
        // and onConnectionStatusChanged.
        if (!list.isNullOrEmpty()) {
            hidePlaceholder()
        }

        // Free mode shows the suggested section only for more than one slot: one slot keeps it
        // hidden and two show it. The list!! here means free mode expects a non-null list.
        if (_componentInfo.type == BusinessMatchingMeetingState.FreeMeetingType) {
            if (list!!.size > 1) {
                bm_meeting_suggested_title_text_view.show()
                bm_meeting_suggested_time_slots_recycler_view.show()
            } else {
                bm_meeting_suggested_title_text_view.hide()
                bm_meeting_suggested_time_slots_recycler_view.hide()
            }
        } else {
            if (list.isNullOrEmpty()) {
                bm_meeting_suggested_title_text_view.hide()
                bm_meeting_suggested_time_slots_recycler_view.hide()
            } else {
                bm_meeting_suggested_title_text_view.show()
                bm_meeting_suggested_time_slots_recycler_view.show()
            }
        }
    }

    internal fun onOtherTimeSlotsUpdate(list: List<BusinessMatchingTimeSlotItem>?) {
        _otherTimeSlotsAdapter.setItems(list)
        if (list.isNullOrEmpty()) {
            bm_meeting_other_time_slots_button.hide()
            bm_meeting_other_title_text_view.hide()
            bm_meeting_other_time_slots_recycler_view.hide()
        } else {
            // The expand button is shown only while the list itself is collapsed, so an already
            // expanded list is not hidden again.
            if (bm_meeting_other_time_slots_recycler_view.visibility != View.VISIBLE) {
                bm_meeting_other_time_slots_button.show()
            }
            // If a slot in the other list is selected, the list is expanded directly so the
            // selection is visible. For example, a Reschedule whose current slot falls there opens
            // expanded.
            if (list!!.any { it is BusinessMatchingTimeSlotItem.Selected }) {
                bm_meeting_other_time_slots_button.hide()
                bm_meeting_other_time_slots_recycler_view.show()
                bm_meeting_other_title_text_view.show()
            }
        }
    }

    /**
     * In semi mode the spinner is cleared and refilled with the clicked slot's places. In free
     * mode the slot fills the time button and the range bar; for example, a 10:00 to 10:30 slot
     * sets a duration of 1,800,000 ms.
     */
    private fun onTimeSlotClicked(timeSlot: BusinessMatchingTimeSlotDomainModel) {
        if (_componentInfo.type == BusinessMatchingMeetingState.SemiMeetingType) {
            _semiMeetingViewModel.selectTimeSlot(timeSlot)
            bm_meeting_place_spinner.run {
                _placesAdapter.clear()
                setPlaces(timeSlot.places)
                show()
            }
        } else {
            _freeMeetingViewModel.selectTimeSlot(timeSlot)
            bm_meeting_free_time_picker_button.text = DateUtils.format(
                timeSlot.start,
                DateFormat.is24HourFormat(context),
                _mainViewModel.eventTimezone!!
            )
            bm_meeting_free_time_duration_range_bar.timeDurationInMilliseconds = timeSlot.end - timeSlot.start
        }
    }

    internal fun onDaysUpdate(newItems: List<DayListItem>?) {
        // A null list is shown as no days, and the placeholder text depends on the mode.
        bm_meeting_days_layout.setDays(newItems ?: emptyList())
        if (newItems.isNullOrEmpty()) {
            when (_componentInfo.type) {
                BusinessMatchingMeetingState.SemiMeetingType -> {
                    bm_meeting_placeholder.setText(getString(R.string.business_matching_semi_empty_suggestions_placeholder))
                }

                BusinessMatchingMeetingState.FreeMeetingType -> {
                    bm_meeting_placeholder.setText(getString(R.string.business_matching_free_empty_dates_placeholder))
                }
            }
            showPlaceholder()
        } else {
            hidePlaceholder()
        }
    }

    /**
     * In semi mode the spinner is hidden because its places belong to the slot from the previous
     * day; it appears again when onTimeSlotClicked handles a new slot.
     */
    private fun onDayChanged(newDay: EventDayDomainModel) {
        when (_componentInfo.type) {
            BusinessMatchingMeetingState.SemiMeetingType -> {
                bm_meeting_place_spinner.hide()
                _semiMeetingViewModel.selectDay(newDay)
            }

            BusinessMatchingMeetingState.FreeMeetingType -> {
                _freeMeetingViewModel.selectDay(newDay)
            }
        }
    }

    /**
     * The selection, which may be null, goes to the active view model, which keeps the chosen
     * place for the later create, accept or reschedule call.
     */
    private fun onPlaceChanged(selectedPlace: BusinessMatchingPlaceTagDomainModel?) {
        when (_componentInfo.type) {
            BusinessMatchingMeetingState.SemiMeetingType -> _semiMeetingViewModel.selectPlace(selectedPlace)
            BusinessMatchingMeetingState.FreeMeetingType -> _freeMeetingViewModel.selectPlace(selectedPlace)
        }
    }

    private fun onChosenTimeUpdate(buttonText: String) {
        bm_meeting_free_time_picker_button.text = buttonText
    }

    /**
     * Hiding the field also clears it, so a custom place typed earlier is not picked up later by
     * the send button, which reads the text regardless of visibility.
     */
    private fun onCustomPlaceEditTextVisibilityUpdate(isVisible: Boolean) {
        bm_meeting_free_custom_place_edit_text.run {
            if (isVisible) {
                viewTreeObserver.addOnGlobalLayoutListener {
                }
                show()
            } else {
                hide()
                setText("")
            }
        }
    }

    /**
     * Builds today's date in the event timezone with the chosen hour and minute only to format the
     * button label; the view model receives just the hour and minute, and seconds are ignored.
     * updateUi runs after the new time is stored.
     */
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        val timezone = _mainViewModel.eventTimezone!!
        val chosenTime = DateTime()
            .withZone(DateTimeZone.forID(timezone))
            .withHourOfDay(hourOfDay)
            .withMinuteOfHour(minute)
        _freeMeetingViewModel.updateTime(hourOfDay, minute)
        bm_meeting_free_time_picker_button.text = DateUtils.format(
            chosenTime.millis,
            DateFormat.is24HourFormat(context),
            timezone
        )
        _freeMeetingViewModel.updateUi()
    }

    /**
     * Stores the range bar's new duration, then calls updateUi so the view model works with the
     * updated value.
     */
    private fun onTimeDurationUpdate(duration: Long) {
        _freeMeetingViewModel.updateDuration(duration)
        _freeMeetingViewModel.updateUi()
    }

    /**
     * Does nothing unless both the event timezone and a selected day are known.
     */
    private fun openTimePicker() {
        val timezone = _mainViewModel.eventTimezone
        val chosenDay = _freeMeetingViewModel.selectedDayLiveData.value
        if (timezone != null && chosenDay != null) {
            val timePickerColor = ContextCompat.getColor(context!!, R.color.button_text_red)
            val isToday = DateUtils.isToday(chosenDay, timezone, false)
            if (isToday) {
                // For example, 14:23 becomes 14:25, and 14:25 becomes 14:30, so the start is
                // always later than now. The picker also uses that time as its minimum.
                val currentTime = DateTime().withZone(DateTimeZone.forID(timezone))
                // next full five minutes from now
                val nextTime = currentTime.plusMinutes(5 - currentTime.minuteOfHour % 5)
                val incrementTimeMinute = nextTime.minuteOfHour
                TimePickerDialog.newInstance(
                    this@BusinessMatchingMeetingFragment,
                    nextTime.hourOfDay,
                    incrementTimeMinute,
                    DateFormat.is24HourFormat(context)
                ).apply {
                    setAccentColor(_eventColors.primary)
                    setOkColor(_eventColors.primary)
                    setCancelColor(timePickerColor)
                    // Hours step by one and minutes by five, matching the five-minute rounding of
                    // the minimum time.
                    setTimeInterval(1, 5)
                    setMinTime(nextTime.hourOfDay, incrementTimeMinute, 0)
                }.show(fragmentManager!!, "time_picker")
            } else {
                // On any day other than today the picker starts at 00:00 with no minimum time.
                TimePickerDialog.newInstance(
                    this@BusinessMatchingMeetingFragment,
                    0,
                    0,
                    DateFormat.is24HourFormat(context)
                ).apply {
                    setAccentColor(_eventColors.primary)
                    setOkColor(_eventColors.primary)
                    setCancelColor(timePickerColor)
                    setTimeInterval(1, 5)
                }.show(fragmentManager!!, "time_picker")
            }
        }
    }

    /**
     * The placeholder and the content, including the send button, are shown one at a time;
     * hidePlaceholder reverses all three views.
     */
    private fun showPlaceholder() {
        bm_meeting_placeholder.show()
        bm_meeting_nested_scroll_view.hide()
        bm_meeting_send_button.hide()
    }

    private fun hidePlaceholder() {
        bm_meeting_nested_scroll_view.show()
        bm_meeting_placeholder.hide()
        bm_meeting_send_button.show()
    }

    private fun onMeetingCreated() {
        // When the screen was reached from the person chooser, the back stack is popped to the
        // business matching screen, keeping that screen and skipping the chooser; otherwise the
        // app goes up one step.
        if (_args.origin == BusinessMatchingMeetingNavigationOrigin.BusinessMatchingChoosePerson) {
            findNavController().popBackStack(R.id.businessMatchingFragment, false)
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Validation errors from both view models appear as red snackbars; only the message text
     * differs.
     */
    private fun onTimeSlotValidationError() {
        showSnackbar(
            getString(R.string.business_matching_meeting_validation_time_slot_error),
            R.color.snackbar_red_background_color
        )
    }

    private fun onPlaceValidationError() {
        showSnackbar(
            getString(R.string.business_matching_select_place),
            R.color.snackbar_red_background_color
        )
    }

    private fun onTimeValidationError() {
        showSnackbar(
            getString(R.string.business_matching_free_time_error),
            R.color.snackbar_red_background_color
        )
    }

    private fun navigateToUserProfile(userId: String) {
        // Opens the other user's profile through a global action, triggered by tapping their
        // person view.
        navigate(UserProfileDirections.actionUserProfile(userId))
    }

    /**
     * One fixed tag is used for both the screen-time timer and the screen-displayed analytics
     * event.
     */
    private fun getViewTag(): ViewTag.BusinessMatchingMeetingViewTag = ViewTag.BusinessMatchingMeetingViewTag
}
