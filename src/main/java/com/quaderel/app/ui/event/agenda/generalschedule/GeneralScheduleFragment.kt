/*
 * Shows an event's general schedule. It has a spinner for choosing among agenda components, a row
 * of days, a list of sessions, and optional top and bottom banners. A fragment-scoped
 * GeneralScheduleViewModel and activity-scoped main, filter and pusher view models drive all of
 * it. The schedule view model is created on first access, and that same access subscribes the
 * fragment's handlers to its LiveData, so data flows from the view model into the on...Update
 * handlers, which fill, show and hide views. onActivityCreated builds colours and adapters before
 * loading or replaying data, pager visibility callbacks bind the toolbar filter and the analytics
 * timer, and atomic flags carry pending app bar states and a one-time scroll across asynchronous
 * callbacks.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quaderel.app.BooleanConstants
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.AppNavDirections
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.ViewPagerFragment
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.agenda.AgendaDirections
import com.quaderel.app.ui.event.agenda.AgendaFragmentArgs
import com.quaderel.app.ui.event.agenda.AgendaSpinnerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.app.ui.widget.dayslayout.DaysLayout
import com.quaderel.app.ui.widget.meetingappbar.AppBarElevationOffsetListener
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * Implements Searchable to set up global search while visible, and LifecycleObserver so that
 * process-level start events refresh the current agenda component.
 */
class GeneralScheduleFragment : ViewPagerFragment(), Searchable, LifecycleObserver {

	companion object {

		/**
		 * The bundle becomes the fragment's arguments unchanged, and argsLazy later reads
		 * AgendaFragmentArgs from them, so it must carry at least the event id.
		 */
		fun newInstance(args: Bundle?): GeneralScheduleFragment {
			return GeneralScheduleFragment().apply {
				arguments = args
			}
		}

	}

	/**
	 * Filled in onAttach. Every lazy view model below uses it, so none of them may be touched
	 * before onAttach.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	/**
	 * Built in onAttach with the agenda view tag, started in onVisible and stopped in onInVisible,
	 * so it only measures time while this page is visible.
	 */
	private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

	/**
	 * Created in onActivityCreated around the activity's main toolbar AppBarLayout. It is attached
	 * to this fragment's own app bar only between onResume and onPause.
	 */
	private lateinit var appBarElevationOffsetListener: AppBarElevationOffsetListener

	private lateinit var sessionsAdapter: SessionsRecyclerAdapter

	private lateinit var spinnerAdapter: AgendaSpinnerAdapter

	/**
	 * Taken from mainViewModel in setupEventColors and passed to the days layout, both adapters
	 * and the filters destination, so it must be set before any of them is built.
	 */
	private lateinit var eventColors: EventColorsDomainModel

	/**
	 * Resolved lazily from the fragment arguments. It supplies the event id used for loading and
	 * navigation, and the optional deep link.
	 */
	private val argsLazy: Lazy<AgendaFragmentArgs> = navArgs()

	/**
	 * Becomes true only after a deep-linked agenda is selected. If the linked component is not yet
	 * among the loaded components, it stays false and the next components update tries again.
	 */
	private var deepLinkHandled: Boolean = false

	/**
	 * Lets scrollToClosestSession run for the first non-empty session list only; empty lists leave
	 * it true.
	 */
	private val isFirstSessionLoad = AtomicBoolean(true)

	/**
	 * Set just before navigating to a session. The top banner's layout listener consumes it by
	 * expanding the app bar without animation.
	 */
	private val shouldExpandAppBar = AtomicBoolean(false)

	/**
	 * Set by the HideAppBar state and consumed in the same layout listener. It is checked first,
	 * so when both flags are set the bar collapses and the expand flag stays pending for a later
	 * pass.
	 */
	private val shouldHideAppBar = AtomicBoolean(false)

	/**
	 * Makes logAppScreenDisplayed fire only on the first onVisible of this fragment instance.
	 */
	private val isScreenDisplayedLogged = AtomicBoolean(false)

	/**
	 * Activity-scoped, so it is shared with other fragments of the same activity. activity!!
	 * throws if this is first read while detached.
	 */
	private val mainViewModelLazy = lazy {
		ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
	}

	private val mainViewModel by mainViewModelLazy

	private val filterViewModelLazy = lazy {
		ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java)
	}

	private val filterViewModel by filterViewModelLazy

	/**
	 * Because lazy runs its block once, the pusher messages are observed once per fragment
	 * instance, starting with the access in onActivityCreated.
	 */
	private val pusherViewModelLazy = lazy {
		ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).also {
			observe(it.pusherMessageLiveData, ::updateComponent)
		}
	}

	private val pusherViewModel by pusherViewModelLazy

	/**
	 * Scoped to this fragment. The first access subscribes all schedule handlers. The empty lambda
	 * keeps the days-with-sessions LiveData observed without updating any view.
	 */
	private val viewModelLazy = lazy {
		ViewModelProviders.of(this, viewModelFactory).get(GeneralScheduleViewModel::class.java).also {
			observe(it.getStateLiveData(), ::updateFragmentState)
			observe(it.getLoadingScreenLiveData(), ::handleNetworkState)
			observe(it.getAgendaComponentsLiveData(), ::onAgendaComponentsUpdate)
			observe(it.getCurrentlySelectedComponentLiveData(), ::onSelectedComponentUpdate)
			observe(it.getDaysLiveData(), ::onDaysUpdate)
			observe(it.getSessionsLiveData(), ::onSessionsUpdate)
			observe(it.getDaysWithSessionsLiveData()) { }
			observe(it.getFiltersStateLiveData(), ::onFiltersIndicatorStateUpdate)
			observe(it.getFiltersLiveData(), ::showFilterPopup)
			observe(it.getBottomBannerLiveData(), ::onBottomBannerUpdate)
			observe(it.getTopBannerLiveData(), ::onTopBannerUpdate)
		}
	}

	private val viewModel by viewModelLazy

	override fun onAttach(context: Context) {
		// viewModelFactory is populated here, before any lazy view model can be resolved.
		AndroidSupportInjection.inject(this)
		screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag()).build()
		super.onAttach(context)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_general_schedule, container, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The main toolbar lives in the activity layout, so it is looked up there rather than in
		// this fragment's view.
		val mainAppBarLayout = activity!!.findViewById<AppBarLayout>(R.id.main_toolbar)
		appBarElevationOffsetListener = AppBarElevationOffsetListener(mainAppBarLayout)
		// Must precede setupFragmentData. The replayed handlers use sessionsAdapter,
		// spinnerAdapter and eventColors, which are lateinit and throw if still unset.
		setupLayouts()
		setupFragmentData()
		// creates the pusher view model and starts observing its messages
		pusherViewModel

		// From here until onDestroy, onMoveToForeground runs whenever the whole process starts
		// again, even while this page is hidden.
		ProcessLifecycleOwner.get().lifecycle.addObserver(this)
	}

	private fun setupFragmentData() {
		// A null components value means nothing has loaded yet, so setup starts loading for the
		// event id. Otherwise, for example when the view is rebuilt while the view model survives,
		// the cached values are pushed through the handlers directly to fill the new views.
		if (viewModel.getAgendaComponentsLiveData().value == null) {
			viewModel.setup(argsLazy.value.eventId)
		} else {
			onAgendaComponentsUpdate(viewModel.getAgendaComponentsLiveData().value)
			onSelectedComponentUpdate(viewModel.getCurrentlySelectedComponentLiveData().value)
			onDaysUpdate(viewModel.getDaysLiveData().value)
			onSessionsUpdate(viewModel.getSessionsLiveData().value)
			onBottomBannerUpdate(viewModel.getBottomBannerLiveData().value)
			onTopBannerUpdate(viewModel.getTopBannerLiveData().value)
		}
	}

	/**
	 * Counterpart of onVisible: stops the screen timer and removes this fragment's observers from
	 * the filters LiveData.
	 */
	override fun onInVisible() {
		screenOnTimeTimer.stop()
		filterViewModel.filtersLiveData.removeObservers(this)
	}

	/**
	 * Runs on each return to this page. It rebinds the toolbar filter click to this view model,
	 * reconfigures search, refreshes the filter indicator and observes filter results again.
	 */
	override fun onVisible() {
		screenOnTimeTimer.start()
		if (!isScreenDisplayedLogged.getAndSet(true)) {
			Analytics.logAppScreenDisplayed(getViewTag())
		}
		setSearchListener()
		activity?.findViewById<MeetingAppBar>(ViewIds.main_toolbar)?.setOnFilterClickListener {
			viewModel.getSessionsFilters()
		}
		// The view model answers through the filters-state LiveData, which
		// onFiltersIndicatorStateUpdate turns into showing or hiding the toolbar indicator.
		viewModel.updateFiltersIndicatorState()
		observe(filterViewModel.filtersLiveData, ::onApplyFilters)
	}

	override fun onResume() {
		super.onResume()
		// Lets the elevation listener follow this fragment's app bar offset while it is resumed.
		// onPause removes it again.
		requireView().findViewById<AppBarLayout>(ViewIds.general_schedule_app_bar_layout).addOnOffsetChangedListener(appBarElevationOffsetListener)
	}

	override fun onPause() {
		requireView().findViewById<AppBarLayout>(ViewIds.general_schedule_app_bar_layout).removeOnOffsetChangedListener(appBarElevationOffsetListener)
		super.onPause()
	}

	override fun onDestroy() {
		ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
		super.onDestroy()
	}

	/**
	 * Triggered by the process lifecycle, not this fragment's, so it reloads the current component
	 * after every return from background.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onMoveToForeground() {
		viewModel.refreshCurrentAgendaComponent()
	}

	private fun setupLayouts() {
		setupEventColors()
		requireView().findViewById<DaysLayout>(ViewIds.general_schedule_days_layout)
			.setup(eventColors, ::onDayClick)
		// A session click opens its details without a deep link. A selection toggle hands the
		// session and its new state to the view model.
		sessionsAdapter = SessionsRecyclerAdapter(
			eventColors,
			onSessionClick = { session -> showSessionFragment(session.componentId, session.id, false) },
			enableItemOptions = true,
			onSessionSelectionChange = { session, isSelected -> viewModel.handleSessionSelection(session, isSelected) })

		val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
		// The non-null assertions throw if the fragment has no context or the drawable cannot be
		// loaded. The drawable replaces the default divider between session rows.
		val divider = ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
		itemDecoration.setDrawable(divider)
		requireView().findViewById<RecyclerView>(ViewIds.general_schedule_sessions_recycler_view).apply {
			addItemDecoration(itemDecoration)
			adapter = sessionsAdapter
		}
		spinnerAdapter = AgendaSpinnerAdapter(context!!, eventColors)
		requireView().findViewById<Spinner>(ViewIds.general_schedule_spinner).adapter = spinnerAdapter
		// Tapping the empty-state placeholder retries loading the current agenda component.
		requireView().findViewById<EmptyStatePlaceholder>(ViewIds.general_schedule_empty_placeholder).setOnClickListener {
			viewModel.refreshCurrentAgendaComponent()
		}

	}

	private fun setupEventColors() {
		// Throws if mainViewModel has no colours yet. Color.parseColor throws
		// IllegalArgumentException for strings it cannot parse, such as the five-digit "#12345".
		eventColors = mainViewModel.eventColors!!

		val primaryColor = Color.parseColor(eventColors.mainColor)
		val secondaryColor = Color.parseColor(eventColors.mainTextColor)
		// Collapsing behavior primary color
		requireView().findViewById<CollapsingToolbarLayout>(ViewIds.general_schedule_collapsing_toolbar_layout)
			.setContentScrimColor(primaryColor)
		// Top banner
		requireView().findViewById<ImageView>(ViewIds.general_schedule_top_banner_image_view)
			.setBackgroundColor(primaryColor)
		// Schedule chooser background
		requireView().findViewById<ConstraintLayout>(ViewIds.general_schedule_spinner_container)
			.setBackgroundColor(primaryColor)
		// Down arrow details
		requireView().findViewById<ImageView>(ViewIds.general_schedule_dropdown_arrow)
			.setColorFilter(secondaryColor)
		requireView().findViewById<TextView>(ViewIds.general_schedule_choose_agenda_text_view)
			.setTextColor(secondaryColor)
	}

	/**
	 * Branches are tested in order. A null or empty list only shows the placeholder. If
	 * BooleanConstants.ALIAS_TRUE is false, only the spinner container is hidden. A single
	 * component hides both the placeholder and the spinner. Otherwise the labels fill the spinner
	 * in list order, so for components [A, B, C], choosing B calls changeAgenda(1). Deep link
	 * handling follows every branch.
	 */
	internal fun onAgendaComponentsUpdate(agendaComponents: List<ComponentDomainModel>?) {
		if (agendaComponents == null || agendaComponents.isEmpty()) {
			requireView().findViewById<EmptyStatePlaceholder>(ViewIds.general_schedule_empty_placeholder).show()
		} else if (!BooleanConstants.ALIAS_TRUE) {
			requireView().findViewById<ConstraintLayout>(ViewIds.general_schedule_spinner_container).hide()
		} else if (agendaComponents.size == 1) {
			requireView().findViewById<EmptyStatePlaceholder>(ViewIds.general_schedule_empty_placeholder).hide()
			requireView().findViewById<ConstraintLayout>(ViewIds.general_schedule_spinner_container).hide()
		} else {
			spinnerAdapter.clear()
			spinnerAdapter.addAll(agendaComponents.map { agendaComponent -> agendaComponent.label })
			requireView().findViewById<EmptyStatePlaceholder>(ViewIds.general_schedule_empty_placeholder).hide()
			// The item-selected listener is assigned in a posted runnable, after the spinner has
			// been refilled and this call has returned, not immediately after addAll.
			requireView().findViewById<Spinner>(ViewIds.general_schedule_spinner).post {
				requireView().findViewById<Spinner>(ViewIds.general_schedule_spinner).onItemSelectedListener =
					object : AdapterView.OnItemSelectedListener {
						override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
							selectAgenda(position)
						}

						override fun onNothingSelected(parent: AdapterView<*>?) {
						}
					}
			}
			requireView().findViewById<ConstraintLayout>(ViewIds.general_schedule_spinner_container).show()
		}
		handleAgendaDeepLinkIfExists()
	}

	/**
	 * Null is ignored. The spinner position is found by label, and setSelection is called with
	 * animate set to false.
	 */
	internal fun onSelectedComponentUpdate(currentlySelectedComponent: ComponentDomainModel?) {
		if (currentlySelectedComponent != null) {
			setToolbarTitle(currentlySelectedComponent.label)
			requireView().findViewById<Spinner>(ViewIds.general_schedule_spinner).setSelection(
				spinnerAdapter.getPosition(currentlySelectedComponent.label), false)
		}
	}

	/**
	 * Null leaves the days layout untouched. An empty list is still passed to setDays before the
	 * layout is hidden.
	 */
	internal fun onDaysUpdate(days: List<DayListItem>?) {
		if (days != null) {
			val daysLayout = requireView().findViewById<DaysLayout>(ViewIds.general_schedule_days_layout)
			daysLayout.setDays(days)
			if (days.isNotEmpty()) {
				daysLayout.show()
			} else {
				daysLayout.hide()
			}
		}
	}

	/**
	 * Null is ignored. Items are handed to the adapter before visibility changes. An empty list
	 * swaps the list for the placeholder, and only the first non-empty list triggers the scroll to
	 * the closest session.
	 */
	internal fun onSessionsUpdate(sessions: List<SessionsListItem>?) {
		if (sessions != null) {
			sessionsAdapter.setItems(sessions)
			if (sessions.isEmpty()) {
				requireView().findViewById<RecyclerView>(ViewIds.general_schedule_sessions_recycler_view).hide()
				requireView().findViewById<EmptyStatePlaceholder>(ViewIds.general_schedule_empty_placeholder).show()
			} else {
				requireView().findViewById<EmptyStatePlaceholder>(ViewIds.general_schedule_empty_placeholder).hide()
				requireView().findViewById<RecyclerView>(ViewIds.general_schedule_sessions_recycler_view).show()
				if (isFirstSessionLoad.getAndSet(false)) {
					scrollToClosestSession(sessions)
				}
			}
		}
	}

	private fun selectAgenda(position: Int) {
		viewModel.changeAgenda(position)
	}

	private fun onDayClick(day: EventDayDomainModel) {
		viewModel.changeDay(day)
	}

	/**
	 * Only Update messages whose id equals the selected component's id reload it. With component 7
	 * selected, an update for id 7 reloads it and one for id 8 is ignored.
	 */
	internal fun updateComponent(pusherMessageModel: PusherMessageModel?) {
		if (pusherMessageModel is PusherMessageModel.PusherMessageUpdate) {
			viewModel.getCurrentlySelectedComponent()
				?.takeIf { it.id == pusherMessageModel.id }
				?.let { viewModel.loadAgendaComponent(it) }
		}
	}

	private fun onApplyFilters(filterList: List<FilterItem>?) {
		if (filterList != null) {
			viewModel.filterSessions(filterList)
		}
	}

	/**
	 * A false userVisibleHint returns early, so a hidden page leaves the activity toolbar's filter
	 * indicator unchanged.
	 */
	private fun onFiltersIndicatorStateUpdate(uiModel: GeneralScheduleUIModel.FiltersStateUpdate?) {
		if (!userVisibleHint) {
			return
		}
		if (uiModel != null) {
			if (uiModel.filtersApplied) {
				(activity?.findViewById<MeetingAppBar>(ViewIds.main_toolbar))?.showFilters()
			} else {
				(activity?.findViewById<MeetingAppBar>(ViewIds.main_toolbar))?.hideFiltersIndicator()
			}
		}
	}

	/**
	 * Nothing happens without a selected component id. Otherwise the filters, as an array, the
	 * event colours and the id converted to Int are passed to the filters destination.
	 */
	internal fun showFilterPopup(uiModel: GeneralScheduleUIModel.ShowFilterPopup?) {
		if (uiModel != null) {
			viewModel.getCurrentlySelectedComponentId()?.let { id ->
				val componentId = id.toInt()
				navigate(AppNavDirections.actionFilters(uiModel.filters.toTypedArray(),
					eventColors, componentId))
			}
		}
	}

	/**
	 * With a banner, the container is shown and BottomBannerLayoutListener is registered on the
	 * image's view tree with the list and container. Without one, the container is hidden and the
	 * list's padding is set to zero on all sides.
	 */
	internal fun onBottomBannerUpdate(bannerOptional: Optional<BannerDomainModel>?) {
		bannerOptional?.value?.let { bottomBanner ->
			requireView().findViewById<ConstraintLayout>(ViewIds.general_schedule_bottom_banner_container).show()
			val sessionsRecyclerView = requireView().findViewById<RecyclerView>(ViewIds.general_schedule_sessions_recycler_view)
			val bottomBannerContainer = requireView().findViewById<ConstraintLayout>(ViewIds.general_schedule_bottom_banner_container)
			val bottomImageView = requireView().findViewById<ImageView>(ViewIds.general_schedule_bottom_image_view)
			bottomImageView.viewTreeObserver.addOnGlobalLayoutListener(
				BottomBannerLayoutListener(bottomImageView, bottomBanner, sessionsRecyclerView, bottomBannerContainer)
			)
		} ?: run {
			requireView().findViewById<ConstraintLayout>(ViewIds.general_schedule_bottom_banner_container).hide()
			requireView().findViewById<RecyclerView>(ViewIds.general_schedule_sessions_recycler_view).setPadding(0, 0, 0, 0)
		}
	}

	/**
	 * A banner sets the Analytics event id to the banner's id, makes the image clickable and
	 * visible, and registers a one-shot layout listener for pending app bar changes. Without a
	 * banner, the image is hidden.
	 */
	internal fun onTopBannerUpdate(bannerOptional: Optional<BannerDomainModel>?) {
		bannerOptional?.value?.let { topBanner ->
			Analytics.setEventId(topBanner.id)
			requireView().findViewById<ImageView>(ViewIds.general_schedule_top_banner_image_view).setOnClickListener(TopBannerClickListener(topBanner))
			requireView().findViewById<ImageView>(ViewIds.general_schedule_top_banner_image_view).show()
			val appbarLayout = requireView().findViewById<AppBarLayout>(ViewIds.general_schedule_app_bar_layout)
			val topBannerImageView = requireView().findViewById<ImageView>(ViewIds.general_schedule_top_banner_image_view)
			// applies a pending app bar state once the banner is laid out
			topBannerImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
				override fun onGlobalLayout() {
					// Removing itself first makes each registered listener act on one layout pass
					// only.
					topBannerImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
					when {
						shouldHideAppBar.getAndSet(false) -> appbarLayout.setExpanded(false, false)
						shouldExpandAppBar.getAndSet(false) -> appbarLayout.setExpanded(true, false)
					}
				}
			})
		} ?: run {
			requireView().findViewById<ImageView>(ViewIds.general_schedule_top_banner_image_view).hide()
		}
	}

	/**
	 * Position 0 means no scroll at all. For position 5, a non-touch nested scroll is started if
	 * none is running, the app bar is expanded, and the list jumps to item 5.
	 */
	private fun scrollToClosestSession(sessions: List<SessionsListItem>) {
		val closestSessionPosition = viewModel.findClosestSessionPosition(sessions)
		if (closestSessionPosition != 0) {
			if (!requireView().findViewById<RecyclerView>(ViewIds.general_schedule_sessions_recycler_view)
					.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
				requireView().findViewById<RecyclerView>(ViewIds.general_schedule_sessions_recycler_view)
					.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
			}
			requireView().findViewById<AppBarLayout>(ViewIds.general_schedule_app_bar_layout).setExpanded(true)
			requireView().findViewById<RecyclerView>(ViewIds.general_schedule_sessions_recycler_view).scrollToPosition(closestSessionPosition)
		}
	}

	/**
	 * Each step must succeed: a deep link naming an agenda component, a component id, and a
	 * position among the loaded components. If the position is null, the flag stays false and a
	 * later components update retries. A session in the link is opened with the deep link passed
	 * on.
	 */
	private fun handleAgendaDeepLinkIfExists() {
		if (deepLinkHandled) {
			return
		}

		val argDeepLink = argsLazy.value.deepLink
		val deepLink = argDeepLink?.takeIf { DeepLinkHelper.Event.hasAgendaComponent(argDeepLink) }
		if (deepLink != null) {
			val agendaComponentId = DeepLinkHelper.Event.getComponentId(deepLink)
			if (agendaComponentId != null) {
				val agendaPosition = viewModel.getAgendaPosition(agendaComponentId)
				if (agendaPosition != null) {
					selectAgenda(agendaPosition)
					deepLinkHandled = true

					if (DeepLinkHelper.Event.hasAgendaSession(deepLink)) {
						val sessionId = DeepLinkHelper.Event.getAgendaSessionId(deepLink)
						if (sessionId != null) {
							showSessionFragment(agendaComponentId, sessionId, true)
						}
					}
				}
			}
		}
	}

	/**
	 * The dialog cannot be cancelled, so it closes only through its OK button, which
	 * OkClickListener handles.
	 */
	private fun showInvasiveError(message: String) {
		AlertDialog.Builder(context!!)
			.setMessage(message)
			.setPositiveButton(R.string.ok, OkClickListener)
			.setCancelable(false)
			.create()
			.show()
	}

	/**
	 * The expand flag is set before navigating, so the next layout pass of the top banner expands
	 * the app bar without animation. The deep link is forwarded only when withDeepLink is true.
	 */
	private fun showSessionFragment(agendaComponentId: Int, sessionId: Int, withDeepLink: Boolean) {
		shouldExpandAppBar.set(true)
		navigate(AgendaDirections.sessionDirections(
			argsLazy.value.eventId, agendaComponentId, sessionId, if (withDeepLink) argsLazy.value.deepLink else null))
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// result of the search screen
		if (requestCode == 427 && resultCode == Activity.RESULT_OK) {
			// data!! throws if a successful result carries no intent. Either id defaults to 0 when
			// its extra is missing.
			val agendaComponentId = data!!.getIntExtra("SEARCH_RESULT_COMPONENT", 0)
			val sessionId = data.getIntExtra("SEARCH_RESULT_SESSION", 0)
			showSessionFragment(agendaComponentId, sessionId, false)
		}
	}

	override fun getSearchConfig(): SearchConfig.GeneralScheduleSearchConfig = SearchConfig.GeneralScheduleSearchConfig

	override fun setSearchListener() {
		setupSearchListener(getSearchConfig())
	}

	private fun getViewTag(): ViewTag = ViewTag.AgendaViewTag

	internal fun handleNetworkState(networkUIModel: NetworkUIModel?) {
		networkUIModel?.let { handleNetworkUIModel(it) }
	}

	/**
	 * Null and unlisted states are ignored. HideAppBar only sets a flag, which takes effect on the
	 * next top-banner layout pass. The SessionSelectionNotAllowed branch casts the activity to
	 * MainActivity, which throws ClassCastException for any other activity.
	 */
	internal fun updateFragmentState(fragmentStateUIModel: GeneralScheduleUIModel?) {
		when (fragmentStateUIModel) {
			is GeneralScheduleUIModel.SessionLimitPlacesExceeded -> {
				val message = getString(R.string.session_ticket_limit_exceeded_error)
				showInvasiveError(message)
			}
			is GeneralScheduleUIModel.SessionSelectionNotAllowed -> {
				(activity as MainActivity).authorize(getViewTag())
			}
			is GeneralScheduleUIModel.HideAppBar -> {
				shouldHideAppBar.set(true)
			}
			else -> Unit
		}
	}

}
