/*
 * Shows a treasure hunt screen: a leaderboard list, the current user's score and place, a button
 * that opens a QR scanner, and swipe-to-refresh. The treasure hunt view model is created on first
 * use in onCreate, and its observers are registered with the fragment as owner. Each LiveData then
 * feeds one UI method: the leaderboard, the user's result, refresh and load states, network state
 * and connectivity. The activity-scoped pusher view model is only touched at the end of
 * onActivityCreated, so its message observer starts then and passes messages back to the treasure
 * hunt view model. Going online triggers a load, and a successful scan or a user action reloads
 * both the points and the leaderboard.
 */
package com.quaderel.app.ui.event.treasurehunt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.treasurehunt.leaderboard.TreasureHuntLeaderBoardRecyclerAdapter
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntTreasuresParcelable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_treasure_hunt.*
import pl.letsmanageit.events.R

class TreasureHuntFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onActivityCreated, so it must not be read before the view hierarchy exists.
     */
    private lateinit var _networkCallUiHandler: NetworkCallUIHandler

    /**
     * Created and started in onAttach using the component id from the navigation arguments.
     */
    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer

    private val _args by navArgs<TreasureHuntFragmentArgs>()

    /**
     * Parsed once from the component data in the arguments; it supplies the onboarding and legend
     * flags and is passed on to navigation directions.
     */
    private val _componentInfo by lazy {
        ComponentInfoMapper.toTreasureHunt(_args.componentData)
    }

    /**
     * Every observer is attached inside this initializer, so they are registered exactly once, on
     * first access. That first access is setArgs in onCreate.
     */
    private val _treasureHuntViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TreasureHuntViewModel::class.java).apply {
            // Both refreshLiveData and stateLiveData go through updateFragmentState, which handles
            // whichever TreasureHuntUIModel subtype arrives.
            observe(this@TreasureHuntFragment, refreshLiveData) {
                updateFragmentState(it)
            }
            observe(this@TreasureHuntFragment, stateLiveData) {
                updateFragmentState(it)
            }
            observe(this@TreasureHuntFragment, networkLiveData) {
                updateNetworkState(it)
            }

            observe(this@TreasureHuntFragment, leaderBoardLiveData) { leaderBoard ->
                onLeaderBoardUpdate(leaderBoard)
            }

            observe(this@TreasureHuntFragment, currentUserResultLiveData) { myPoints ->
                onCurrentUserResultUpdate(myPoints)
            }
            observe(this@TreasureHuntFragment, connectionLiveData) { isConnected ->
                onConnectionStatusChange(isConnected)
            }
        }
    }

    /**
     * Scoped to the activity, so it is shared with other fragments; it supplies the event colors.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Also activity-scoped. The observer here is only registered when this property is first read,
     * which happens at the end of onActivityCreated.
     */
    private val _pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java)
            .apply {
                observe(this@TreasureHuntFragment, pusherMessageLiveData) { pusherData ->
                    updateComponent(pusherData)
                }
            }
    }

    /**
     * Identifies this screen to both the screen-time timer and the screen-displayed analytics
     * call.
     */
    private val viewTag: ViewTag.TreasureHuntViewTag
        get() = ViewTag.TreasureHuntViewTag

    private lateinit var _eventColors: EventColorsDomainModel

    private lateinit var _leaderBoardRecyclerAdapter: TreasureHuntLeaderBoardRecyclerAdapter

    override fun onAttach(context: Context) {
        // Injection must run first, because viewModelFactory is read by every lazy view model
        // property.
        AndroidSupportInjection.inject(this)
        _screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .withComponentId(_args.componentData.id)
            .build()
            .also {
                it.start(this)
            }
        Analytics.logAppScreenDisplayed(viewTag, _args.componentData.id)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access of the lazy view model, so it also registers its observers
        // before the arguments are handed over.
        _treasureHuntViewModel.setArgs(_args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_treasure_hunt, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(
            _args.componentData.name
        )

        // The info button starts hidden; enableLegendButton shows it again once the data is Loaded
        // and the component has a legend.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            ?.hideInfoButton()

        _networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            _treasureHuntViewModel.loadingScreenLiveData
        )

        setupViews()
        // The onboarding is shown only once, when the component enables it
        if (_componentInfo.isOnboardingEnabled && _treasureHuntViewModel.shouldShowOnBoarding()) {
            // The view model is told the onboarding was shown before navigating, so the check
            // above fails on later visits.
            _treasureHuntViewModel.isOnBoardingShown()
            showTreasureHuntOnboarding()
        }
        // Reading the lazy property forces it to initialize, which subscribes to pusher messages;
        // the value itself is unused.
        _pusherViewModel
    }

    private fun setupViews() {
        treasure_hunt_my_points_container_constraint_layout.clipToOutline = true
        // Must run before setupRecyclerView, because the adapter constructor reads the lateinit
        // _eventColors. In the other order it throws an uninitialized-property exception.
        setupEventColors()
        setupListeners()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        _leaderBoardRecyclerAdapter = TreasureHuntLeaderBoardRecyclerAdapter(_eventColors) {
            navigateToUserProfile(it)
        }
        // Fills the new adapter right away from any leaderboard the view model already holds, for
        // example after the view is recreated.
        _treasureHuntViewModel.leaderBoardLiveData.value?.apply {
            _leaderBoardRecyclerAdapter.submitList(this)
        }

        treasure_hunt_recycler_view.also { recyclerView ->
            val dividerItemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(
                recyclerView.context!!, R.drawable.item_space_divider_1dp
            )
            // Throws if the divider drawable cannot be resolved.
            dividerItemDecoration.setDrawable(drawable!!)
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.adapter = _leaderBoardRecyclerAdapter
        }
    }

    private fun setupListeners() {
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            ?.setOnInfoClickListener {
                showTreasureListPopup()
            }
        treasure_hunt_scanner_button.setOnClickListener {
            launchQrCodeScanner()
        }
        treasure_hunt_swipe_refresh_layout.setOnRefreshListener {
            // A swipe passes true, so the view model treats it as a refresh; this leads to a
            // RefreshSuccess or RefreshError state that stops the spinner.
            loadFragmentData(true)
        }
        // Tapping the empty placeholder retries the load as a plain load, not a refresh.
        treasure_hunt_empty_placeholder.setOnClickListener { loadFragmentData(false) }
    }

    private fun setupEventColors() {
        // Throws if the main view model has no event colors yet. Color.parseColor throws
        // IllegalArgumentException for strings it cannot parse, while a value like "#1A73E8"
        // parses.
        _eventColors = _mainViewModel.getEventColors()!!
        val backgroundColor = Color.parseColor(_eventColors.mainColor)
        val textColor = Color.parseColor(_eventColors.mainTextColor)

        treasure_hunt_scanner_button.run {
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setTextColor(textColor)
            iconTint = ColorStateList.valueOf(textColor)
        }
    }

    private fun loadFragmentData(isRefreshAction: Boolean) {
        // Both requests are issued together; their results arrive separately through
        // currentUserResultLiveData and leaderBoardLiveData.
        _treasureHuntViewModel.loadMyPoints()
        _treasureHuntViewModel.loadLeaderBoard(isRefreshAction)
    }

    private fun onLeaderBoardUpdate(leaderBoardList: List<TreasureHuntLeaderBoardEntryDomainModel>?) {
        // Submitting null clears the list. Either null or an empty list then swaps the recycler
        // for the empty placeholder.
        _leaderBoardRecyclerAdapter.submitList(leaderBoardList)

        when (leaderBoardList.isNullOrEmpty()) {
            true -> {
                treasure_hunt_recycler_view.hide()
                treasure_hunt_empty_placeholder.show()
            }
            false -> {
                treasure_hunt_recycler_view.show()
                treasure_hunt_empty_placeholder.hide()
            }
        }
    }

    private fun onCurrentUserResultUpdate(leaderBoardEntry: TreasureHuntLeaderBoardEntryDomainModel?) {
        // A null entry leaves the previously shown score and place unchanged.
        leaderBoardEntry?.let {
            treasure_hunt_score_text_view.text = leaderBoardEntry.score.toString()
            treasure_hunt_place_text_view.text = leaderBoardEntry.place.toString()
        }
    }

    private fun enableLegendButton() {
        if (_componentInfo.hasLegend) {
            // Only reached from the Loaded state, so the legend button appears only after data has
            // loaded.
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showInfoButton()
        }
    }

    private fun onRefreshSuccess() {
        // Stops the swipe spinner and shows a green confirmation snackbar.
        treasure_hunt_swipe_refresh_layout.isRefreshing = false
        getString(R.string.connection_refreshed_successfully).also { infoText ->
            showSnackbar(infoText, R.color.snackbar_green_background_color)
        }
    }

    private fun onRefreshError() {
        // Only stops the spinner; error messages are left to the network state handling.
        treasure_hunt_swipe_refresh_layout.isRefreshing = false
    }

    private fun navigateToUserProfile(user: UserDomainModel) {
        navigate(
            AppNavDirections.toUserProfile(user.id)
        )
    }

    private fun showTreasureListPopup() {
        // Nothing happens when the view model returns null. Otherwise the treasures are wrapped in
        // a parcelable so they can travel in the navigation arguments.
        _treasureHuntViewModel.getMyTreasures()?.let { treasureList ->
            navigate(
                TreasureHuntNavigator.getTreasureListDirections(
                    _args.componentData.id,
                    _componentInfo,
                    _eventColors,
                    TreasureHuntTreasuresParcelable(treasureList)
                )
            )
        }
    }

    private fun showTreasureHuntOnboarding() {
        navigate(
            TreasureHuntNavigator.getTreasureHuntDirections(
                _args.componentData.id,
                _componentInfo,
                _eventColors
            )
        )
    }

    private fun launchQrCodeScanner() {
        val scanActivityIntent = Intent(context, QrReaderActivity::class.java).apply {
            // The same request code goes both in the extra and to startActivityForResult, so the
            // scanner and onActivityResult agree on the request.
            putExtra("extra_qr_request_code", TREASURE_HUNT_QR_READER_REQUEST_CODE)
        }
        startActivityForResult(scanActivityIntent, TREASURE_HUNT_QR_READER_REQUEST_CODE)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and other request codes are ignored. A successful scan shows a green
        // snackbar and reloads the points and leaderboard as a non-refresh load.
        if (requestCode == TREASURE_HUNT_QR_READER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getString(R.string.treasure_hunt_qr_scan_success).also { infoText ->
                showSnackbar(infoText, R.color.snackbar_green_background_color)
            }
            loadFragmentData(false)
        }
    }

    private fun updateFragmentState(uiModel: TreasureHuntUIModel?) {
        // Null and any other state subtypes fall through without any effect.
        when (uiModel) {
            is TreasureHuntUIModel.Loaded -> enableLegendButton()
            is TreasureHuntUIModel.RefreshSuccess -> onRefreshSuccess()
            is TreasureHuntUIModel.RefreshError -> onRefreshError()
        }
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        // Null is ignored. True dismisses the offline snackbar and reloads the data; false shows a
        // snackbar that stays until the connection returns.
        isConnected?.let {
            when (it) {
                true -> {
                    dismissPermanentOfflineSnackbar()
                    loadFragmentData(false)
                }
                else -> showPermanentOfflineSnackbar()
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    private fun updateComponent(pusherMessageModel: PusherMessageModel?) {
        // The message is passed through unchanged, even when it is null; the view model decides
        // how it affects the treasure hunt.
        _treasureHuntViewModel.handlePusherUpdate(pusherMessageModel)
    }

    companion object {
        /**
         * The one request code this fragment uses to start the scanner and to recognize its
         * result.
         */
        private const val TREASURE_HUNT_QR_READER_REQUEST_CODE = 24421
    }
}
