/*
 * Shows one event's interactive map: InteractiveMapViewModel loads the map data, and this fragment
 * observes its LiveData for map names, the current map, figures and one-off UI events, then
 * renders them into a spinner, an InteractiveMapSurfaceView it adds at runtime and an exhibitors
 * bottom sheet. Touch gestures on the surface view become view-model calls for tapping, moving and
 * scaling, and the view model replies with new figure lists or UI models that open or close the
 * sheet or navigate to exhibitor details. Calls must come in order: injection in onAttach fills
 * viewModelFactory before either lazy view model is read, and the first read of
 * interactiveMapViewModel registers all its observers. A deep-linked location from the arguments
 * is applied only on the first onActivityCreated of a fragment instance.
 */
package com.quaderel.app.ui.event.interactivemap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.transition.TransitionManager

import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hideToolbarElevation
import com.quaderel.app.extension.hideView
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showToolbarElevation
import com.quaderel.app.extension.showView
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.event.interactivemap.adapter.InteractiveMapSpinnerAdapter
import com.quaderel.app.ui.event.interactivemap.model.FigureUIModel
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.interactivemap.InteractiveMapSurfaceView
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_interactive_map.*

import pl.letsmanageit.events.R

/**
 * A Fragment that also implements Searchable, so the shared search setup receives a config scoped
 * to this map's id.
 */
class InteractiveMapFragment : Fragment(), Searchable {

    /**
     * Filled by AndroidSupportInjection in onAttach; both lazy view models read it, so neither may
     * be touched before onAttach.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<InteractiveMapFragmentArgs>()

    /**
     * The lazy block creates the view model and also subscribes to it, so each observer is
     * registered exactly once per fragment instance, on first access in onActivityCreated, with
     * the fragment itself as lifecycle owner.
     */
    private val interactiveMapViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[InteractiveMapViewModel::class.java].apply {
            observe(this@InteractiveMapFragment, getFigures(), ::onFiguresUpdate)
            observe(this@InteractiveMapFragment, getCurrentMapId()) { this@InteractiveMapFragment.currentMapId = it }
            observe(this@InteractiveMapFragment, getInteractiveMapNames(), ::onInteractiveMapNamesUpdate)
            observe(this@InteractiveMapFragment, getMap(), ::onInteractiveMapUpdate)
            observe(this@InteractiveMapFragment, getUiModel(), ::updateFragmentState)
        }
    }

    /**
     * Scoped to the activity through activity!!, so it is shared with other screens and throws if
     * read while the fragment is detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    /**
     * Stays null until the first non-null map arrives, and onResume resets it to null when its
     * figure subscription has been disposed, so that the next map update builds a fresh surface
     * view.
     */
    private var surfaceView: InteractiveMapSurfaceView? = null

    private lateinit var namesSpinnerAdapter: InteractiveMapSpinnerAdapter
    private lateinit var exhibitorsRecyclerAdapter: InteractiveMapExhibitorsRecyclerAdapter

    /**
     * Lives on the fragment instance rather than the view, so it stays true when onActivityCreated
     * runs again for the same instance, and the deep-linked location is then not passed a second
     * time.
     */
    private var isDeepLinkHandled = false
    /**
     * Set when the sheet is shown and cleared on hide, so hideExhibitorsBottomSheet runs its
     * constraint transition only once per show.
     */
    private var isBottomSheetVisible = false
    private var currentMapId: Int? = null

    override fun getSearchConfig(): SearchConfig =
        SearchConfig.InteractiveMapSearchConfig(args.interactiveMap.id)

    override fun setSearchListener() {
        setupSearchListener(getSearchConfig())
    }

    private fun getViewTag() = ViewTag.InteractiveMapViewTag

    /**
     * Injection comes before super.onAttach as in the usual Dagger Android pattern; the screen
     * timer and the screen-displayed event are both keyed to the map id from the navigation
     * arguments.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.interactiveMap.id)
            .build()
        screenOnTimeTimer.start(this)
        Analytics.logAppScreenDisplayed(getViewTag(), args.interactiveMap.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_interactive_map, container, false)

    /**
     * The view model is first read at the NetworkCallUIHandler line, which registers its
     * observers; LiveData delivers values only once the owner is started, so setupViews has built
     * the adapters before any callback can run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(args.interactiveMap.title)
        loadFragmentData()
        networkCallUiHandler =
            NetworkCallUIHandler(this, FragmentUiHandler(this), interactiveMapViewModel.getNetworkObservable())
        setupViews()
        // The first pass sends args.selectedLocation along with the map, and every later pass
        // loads the same map without it, so returning to this screen does not jump to the
        // deep-linked location again.
        if (isDeepLinkHandled) {
            interactiveMapViewModel.loadInteractiveMapData(args.interactiveMap, false)
        } else {
            isDeepLinkHandled = true
            interactiveMapViewModel.loadInteractiveMapData(
                args.interactiveMap,
                false,
                args.selectedLocation
            )
        }
        interactiveMapViewModel.start()
    }

    override fun onResume() {
        super.onResume()
        hideToolbarElevation()
        // If the surface view's figure subscription is disposed, the view is removed and
        // forgotten, so the next onInteractiveMapUpdate creates and constrains a new one; when
        // that subscription is null the view is kept.
        surfaceView?.let {
            if (
                it.disposableFiguresObserver != null
                && it.disposableFiguresObserver!!.isDisposed
            ) {
                interactive_map_container_constraint_layout.removeView(it)
                surfaceView = null
            }
        }
    }

    /**
     * Restores the toolbar elevation that onResume hid, so other screens do not inherit the flat
     * toolbar.
     */
    override fun onPause() {
        showToolbarElevation()
        super.onPause()
    }

    private fun setupViews() {
        setupEventColors()
        setupFragment()
        // Tapping the empty placeholder retries by calling start again, the same call that
        // onActivityCreated makes.
        interactive_map_empty_placeholder.setOnClickListener {
            interactiveMapViewModel.start()
        }
    }

    private fun setupEventColors() {
        // The !! requires that the activity-scoped view model already holds event colors, and
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as an
        // empty one.
        eventColors = mainViewModel.getEventColors()!!
        val primaryBackgroundColor = Color.parseColor(eventColors.primary)
        val primaryTextColor = Color.parseColor(eventColors.onPrimary)
        with(interactive_map_choose_names_text_view) {
            setTextColor(primaryTextColor)
            setBackgroundColor(primaryBackgroundColor)
        }
        interactive_map_spinner_background_view
            .backgroundTintList = ColorStateList.valueOf(primaryBackgroundColor)
    }

    /** Setup Fragment with all necessary data */
    private fun setupFragment() {
        // Spinner
        namesSpinnerAdapter = InteractiveMapSpinnerAdapter(context!!, eventColors)
        interactive_map_names_spinner.apply {
            // The listener is detached while the adapter is set and the saved selection restored.
            // It is attached again below; when the spinner reports the restored position during
            // layout, setCurrentMapId ignores the map already shown.
            onItemSelectedListener = null
            adapter = namesSpinnerAdapter

            // The current LiveData value is null on the first creation, so the spinner stays empty
            // until onInteractiveMapNamesUpdate fills it; when the view is recreated, the stored
            // names and selected position are restored here.
            interactiveMapViewModel.getInteractiveMapNames().value?.let { mapsData ->
                namesSpinnerAdapter.addAll(mapsData)
                interactiveMapViewModel.getSelectedMapPosition()?.let { selectedPosition ->
                    setSelection(selectedPosition)
                }
            }

            // Set listener again
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Only the spinner position is sent, with null as the second argument; the
                    // view model resolves which map that position refers to.
                    interactiveMapViewModel.setCurrentMapId(position, null)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Nothing to do here
                }
            }
        }

        // Recycler
        exhibitorsRecyclerAdapter = InteractiveMapExhibitorsRecyclerAdapter {
            // The adapter's locationId is read when the click happens, so it carries whichever
            // location showExhibitorsBottomSheet set last.
            interactiveMapViewModel.onExhibitorItemClick(it, exhibitorsRecyclerAdapter.locationId)
        }
        im_bottom_sheet_recycler_view.apply {
            adapter = exhibitorsRecyclerAdapter

            // The divider drawable must exist, because the !! throws if getDrawable returns null.
            val itemDecoration =
                DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.item_space_divider_1dp)!!)
                }
            this.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this.context,
                    R.color.background
                )
            )
            this.addItemDecoration(itemDecoration)
        }
    }

    /** Fill names spinner with provided list of names and show or hide the names views */
    private fun onInteractiveMapNamesUpdate(names: List<String>?) {
        // A null list is ignored. An empty list shows the placeholder, a single map hides the
        // whole selector because there is nothing to choose, and for example ["A", "B"] clears the
        // adapter, adds both names and shows the selector; the adapter is left unfilled in the
        // single-map case.
        names?.let {
            when {
                names.isEmpty() -> {
                    //EmptyState
                    interactive_map_empty_placeholder.showView()
                    showToolbarElevation()
                }
                names.size == 1 -> {
                    //Hide whole names view group
                    interactive_map_empty_placeholder.hideView()
                    interactive_map_choose_names_text_view.hideView()
                    interactive_map_names_spinner.hideView()
                    showToolbarElevation()
                }
                else -> {
                    //Set names
                    interactive_map_empty_placeholder.hideView()
                    namesSpinnerAdapter.clear()
                    namesSpinnerAdapter.addAll(names)
                    interactive_map_choose_names_text_view.showView()
                    interactive_map_names_spinner.showView()
                    hideToolbarElevation()
                }
            }
        }
    }

    /** Add surface view for the map, or draw the map on it if it is already present */
    private fun onInteractiveMapUpdate(interactiveMap: InteractiveMapDomainModel?) {
        interactiveMap?.let {
            //set currently shown map in spinner
            interactiveMapViewModel.getSelectedMapPosition()?.let { selectedNamePosition ->
                interactive_map_names_spinner.setSelection(selectedNamePosition)
            }
            if (surfaceView == null) {
                // A new surface view receives both gesture listeners; they are property
                // initializers that run at construction, so they already exist here.
                surfaceView = InteractiveMapSurfaceView(
                    context!!,
                    scaleListener,
                    gestureListener
                ).apply {
                    viewTreeObserver.addOnGlobalLayoutListener(
                        InteractiveMapLayoutListener(this, it, this@InteractiveMapFragment, it)
                    )
                    // ConstraintSet works only with view ids, so a runtime view needs a generated
                    // id before any connect call.
                    id = View.generateViewId()
                    // MATCH_CONSTRAINT gives a size of zero until the constraints below set its
                    // bounds.
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    )
                    // The view has to be added before the clone, or the cloned set would hold no
                    // entry for it and the connect calls would not place it.
                    interactive_map_container_constraint_layout.addView(this)

                    val constraints =
                        ConstraintSet().apply { clone(interactive_map_container_constraint_layout) }
                    with(constraints) {
                        connect(
                            id,
                            ConstraintSet.TOP,
                            interactive_map_names_spinner.id,
                            ConstraintSet.BOTTOM,
                            0
                        )
                        connect(
                            id,
                            ConstraintSet.START,
                            interactive_map_container_constraint_layout.id,
                            ConstraintSet.START,
                            0
                        )
                        connect(
                            id,
                            ConstraintSet.END,
                            interactive_map_container_constraint_layout.id,
                            ConstraintSet.END,
                            0
                        )
                        connect(
                            id,
                            ConstraintSet.BOTTOM,
                            interactive_map_container_constraint_layout.id,
                            ConstraintSet.BOTTOM,
                            0
                        )
                        // This last connect links the spinner's bottom back to the surface top, so
                        // the two views are constrained to each other in both directions.
                        connect(
                            interactive_map_names_spinner.id,
                            ConstraintSet.BOTTOM,
                            id,
                            ConstraintSet.TOP,
                            0
                        )
                        applyTo(interactive_map_container_constraint_layout)
                    }
                }
            } else {
                // The map is drawn into the surface view's current pixel size with the display
                // metrics, so this branch assumes the view has already been laid out; a size of 0
                // would be passed otherwise.
                interactiveMapViewModel.drawMap(
                    interactiveMap,
                    surfaceView!!.width,
                    surfaceView!!.height,
                    context!!.resources.displayMetrics
                )
            }
        }
    }

    /** Update all figures displayed on the surface view */
    private fun onFiguresUpdate(figures: List<FigureUIModel>?) {
        // Figures go to the surface view's subject only if a surface view exists; lists that
        // arrive before one is created are not kept here.
        surfaceView?.figuresBehaviourSubject?.onNext(figures!!)
    }

    private fun showExhibitorsBottomSheet(location: InteractiveMapLocationDomainModel) {
        isBottomSheetVisible = true
        // The title is tinted with the color of the location's map, so the sheet header matches
        // the map it came from.
        im_bottom_sheet_title.apply {
            text = location.name
            setTextColor(Color.WHITE)
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(location.mapDomainModel.color))
        }
        // The locationId is set before the items, so exhibitor clicks and the navigation analytics
        // report this location.
        exhibitorsRecyclerAdapter.locationId = location.id
        exhibitorsRecyclerAdapter.setItems(UIMapper.mapToUiModel(location.exhibitors, context!!, false))

        // The recycler is laid out again after the new items are set, so its sheet handling is
        // delegated to BottomSheetLayoutListener through a global layout listener.
        im_bottom_sheet_recycler_view.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetLayoutListener(
                im_bottom_sheet_recycler_view,
                this
            )
        )
    }

    private fun hideExhibitorsBottomSheet() {
        if (isBottomSheetVisible) {
            isBottomSheetVisible = false

            val constraintSet = ConstraintSet().apply { clone(interactive_map_container_constraint_layout) }
            // The sheet is hidden by removing its bottom anchor and pinning its top to the
            // container's bottom, which places it just below the visible area.
            constraintSet.clear(interactive_map_bottom_sheet_dialog.id, ConstraintSet.BOTTOM)
            constraintSet.connect(
                interactive_map_bottom_sheet_dialog.id,
                ConstraintSet.TOP,
                interactive_map_container_constraint_layout.id,
                ConstraintSet.BOTTOM,
                0
            )
            // The delayed transition must begin before applyTo, so that the constraint change
            // animates instead of jumping.
            TransitionManager.beginDelayedTransition(interactive_map_container_constraint_layout)
            constraintSet.applyTo(interactive_map_container_constraint_layout)
        }
    }

    /**
     * A single tap hides the sheet at once through onSingleTapUp, and onSingleTapConfirmed fires
     * only after the double-tap timeout has passed, so a double tap never reaches
     * handleClickEvent.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            hideExhibitorsBottomSheet()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            interactiveMapViewModel.handleClickEvent(e.x, e.y)
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            // onDoubleTapEvent is called for the down, move and up events of the second tap, so
            // checking for ACTION_UP zooms exactly once, by 1.5 around the tap point.
            if (e.actionMasked == MotionEvent.ACTION_UP) {
                interactiveMapViewModel.scaleMap(e.x, e.y, 1.5f)
            }
            return true
        }

        override fun onLongPress(e: MotionEvent?) {
            hideExhibitorsBottomSheet()
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX and distanceY are the change since the previous scroll callback, measured
            // as previous minus current, and they are passed to moveMap without conversion.
            interactiveMapViewModel.moveMap(distanceX, distanceY)
            return true
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // scaleFactor is the ratio of the current finger span to the previous one for each event,
        // for example 1.02, so the view model applies small steps around the focus point.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            interactiveMapViewModel.scaleMap(
                detector.focusX,
                detector.focusY,
                detector.scaleFactor
            )
            return true
        }
    }

    private fun navigateToExhibitorDetailsFragment(
        exhibitorId: Int,
        component: ComponentDomainModel,
        interactiveMapLocationId: Int
    ) {
        // The logged location comes from the adapter's locationId and not from the
        // interactiveMapLocationId parameter; only exhibitorId and component go to the
        // destination.
        Analytics.logNavigateFromStandToExhibitor(
            args.interactiveMap.id,
            exhibitorsRecyclerAdapter.locationId,
            component.id,
            exhibitorId
        )
        navigate(InteractiveMapFragmentDirections.actionInteractiveMapFragmentToExhibitorDetailsFragment(exhibitorId, component))
    }

    /** Set up the search for this fragment */
    private fun loadFragmentData() {
        setSearchListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the search screen with the position of the chosen map
        if (requestCode == 439 && resultCode == Activity.RESULT_OK) {
            // A missing extra defaults to -1, and takeIf turns that into null, so a result without
            // a position does nothing, while 2 hides the sheet and shows the map at position 2.
            val selectedMapPosition =
                data?.getIntExtra("SEARCH_RESULT_INTERACTIVE_MAP", -1)?.takeIf { it != -1 }
            selectedMapPosition?.let {
                hideExhibitorsBottomSheet()
                interactiveMapViewModel.showMapAtPosition(it)
            }
        }
    }

    /** Handle new network state (such as Loading or Error) to update ui */
    private fun updateNetworkState(networkUiModel: NetworkUIModel) {
        handleNetworkUIModel(networkUiModel)
    }

    /** Handle single events to update the fragment such as showing the bottom sheet */
    private fun updateFragmentState(uiModel: InteractiveMapUIModel) {
        // Each UI model maps to one action: the Names case hands its names value, a location, to
        // the bottom sheet, NavigateToExhibitor opens exhibitor details, and HideBottomSheet
        // closes the sheet.
        when (uiModel) {
            is InteractiveMapUIModel.Names -> showExhibitorsBottomSheet(uiModel.names)
            is InteractiveMapUIModel.NavigateToExhibitor ->
                navigateToExhibitorDetailsFragment(
                    uiModel.exhibitorId,
                    uiModel.componentDomainModel,
                    uiModel.interactiveMapLocationId
                )
            is InteractiveMapUIModel.HideBottomSheet -> hideExhibitorsBottomSheet()
        }
    }
}
