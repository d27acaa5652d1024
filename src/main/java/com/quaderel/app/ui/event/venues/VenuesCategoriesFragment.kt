/*
 * Shows an event's venue categories in a two-column grid and opens the venues map for a chosen
 * category. Injection and analytics run in onAttach. onActivityCreated then sets up the loading
 * handler, the views and the data, and that is where the lazy view models and their observers are
 * first created. Each category update either shows an empty placeholder, jumps straight to the
 * only category, or fills the adapter and then tries a deep link once. Every path to the map goes
 * through openMapWithCategory, whose atomic flag lets one navigation through per view setup,
 * except the search-result path in onActivityResult.
 */
package com.quaderel.app.ui.event.venues

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as AppR
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.dpToPx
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
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.SpaceItemDecoration
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler as FragmentLoadingIndicator
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel
import dagger.android.support.AndroidSupportInjection
import pl.letsmanageit.events.R
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class VenuesCategoriesFragment : Fragment(), Searchable {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in setupVenuesRecyclerView and must exist before onVenuesCategoriesUpdate reaches
     * its last branch.
     */
    private lateinit var _venuesCategoriesAdapter: VenuesCategoriesRecyclerAdapter
    /**
     * Set by the first openMapWithCategory call and cleared in onActivityCreated, so a double tap,
     * or a tap plus a deep link, cannot navigate twice.
     */
    private val _navigateActionInProgress: AtomicBoolean = AtomicBoolean(false)
    /**
     * Not reset when the view is rebuilt, so a deep link is acted on at most once per fragment
     * instance, even if categories are delivered again.
     */
    private var _isDeepLinkHandled = false

    private val _args by navArgs<VenuesCategoriesFragmentArgs>()
    /**
     * Scoped to the activity so it shares MainViewModel and its eventColors; viewModelFactory must
     * already be injected.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }
    /**
     * Scoped to this fragment; both observers are registered the moment the view model is first
     * accessed.
     */
    private val _venuesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[VenuesViewModel::class.java].apply {
            observe(venueCategoriesLiveData, ::onVenuesCategoriesUpdate)

            observe(networkLiveData, ::updateNetworkState)
        }
    }

    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var _networkCallUiHandler: NetworkCallUIHandler

    override fun onAttach(context: Context) {
        // Injection must come before anything reads viewModelFactory through the lazy view models.
        AndroidSupportInjection.inject(this)

        // Timing starts on attach, keyed by the venues view tag and the event id from the
        // navigation arguments.
        _screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(_args.event.id)
            .build()
            .apply { start(this@VenuesCategoriesFragment) }

        Analytics.logAppScreenDisplayed(getViewTag(), _args.event.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_venues_categories, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reading loadingLiveData here creates the view model and its observers before setupViews
        // and setupFragmentData run.
        _networkCallUiHandler =
            NetworkCallUIHandler(this, FragmentLoadingIndicator(this), _venuesViewModel.loadingLiveData)
        // Cleared on each view setup so a recreated view, for example after returning from the
        // map, can navigate again.
        _navigateActionInProgress.set(false)
        setToolbarTitle(_args.event.name)

        setupViews()
        setupFragmentData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the venues search screen
        if (requestCode == 436 && resultCode == Activity.RESULT_OK) {
            // A missing extra yields -1. The map is then opened with category -1 and the chosen
            // venue id.
            val venueId = data!!.getIntExtra("SEARCH_RESULT_VENUES", -1)
            navigate(
                VenuesCategoriesFragmentDirections.actionToVenuesMap(
                    _args.event,
                    -1,
                    venueId = venueId
                )
            )
        }
    }

    override fun getSearchConfig(): SearchConfig {
        return SearchConfig.VenuesSearchConfig(_args.event.id)
    }

    override fun setSearchListener() {
        setupSearchListener(getSearchConfig())
    }

    private fun getViewTag(): ViewTag.VenuesViewTag {
        return ViewTag.VenuesViewTag
    }

    private fun setupViews() {
        setSearchListener()
        setupVenuesRecyclerView()

        // Tapping the empty placeholder asks the view model to load this event's categories again.
        view!!.findViewById<EmptyStatePlaceholder>(
            AppR.id.venues_categories_empty_placeholder
        ).setOnClickListener {
            _venuesViewModel.reloadVenueCategories(_args.event)
        }
    }

    private fun setupFragmentData() {
        // Categories the view model already holds are rendered at once with no new request. A load
        // is started only when there are none.
        val categories = _venuesViewModel.venueCategoriesLiveData.value
        categories?.let {
            onVenuesCategoriesUpdate(it)
        } ?: run {
            _venuesViewModel.loadVenueCategories(_args.event)
        }
    }

    private fun setupVenuesRecyclerView() {
        // eventColors must be set in MainViewModel before this runs, or the !! throws. A tap on a
        // cell opens the map without popping this screen and without the deep link.
        _venuesCategoriesAdapter =
            VenuesCategoriesRecyclerAdapter(
                _mainViewModel.eventColors!!
            ) {
                openMapWithCategory(it, false, false)
            }
        view!!.findViewById<RecyclerView>(AppR.id.venues_categories_recycler_view).apply {
            layoutManager = GridLayoutManager(context, 2)
            // Adds 4 dp of spacing, converted to pixels, between grid cells.
            addItemDecoration(SpaceItemDecoration(dpToPx(4)))
            adapter = _venuesCategoriesAdapter
        }
    }

    private fun onVenuesCategoriesUpdate(categories: List<VenuesCategoryWithCountDomainModel>?) {
        // An empty list shows the placeholder. A single category skips the grid and opens
        // directly, removing this screen from the back stack.
        if (categories.isNullOrEmpty()) {
            view!!.findViewById<EmptyStatePlaceholder>(
                AppR.id.venues_categories_empty_placeholder
            ).show()
            view!!.findViewById<RecyclerView>(AppR.id.venues_categories_recycler_view).hide()
        } else if (categories.size == 1) {
            // With exactly one category, the grid is skipped. takeFilterIfExists becomes false and
            // any deep link is passed on.
            openMapWithCategory(categories.first(), true, true)
        } else {
            view!!.findViewById<EmptyStatePlaceholder>(
                AppR.id.venues_categories_empty_placeholder
            ).hide()
            view!!.findViewById<RecyclerView>(AppR.id.venues_categories_recycler_view).show()
            _venuesCategoriesAdapter.setCategories(categories)
            // The deep link is checked only after the grid is filled. A map opened from it leaves
            // this screen on the back stack.
            handleDeepLinkIfExists(categories)
        }
    }

    private fun handleDeepLinkIfExists(categories: List<VenuesCategoryWithCountDomainModel>) {
        if (_isDeepLinkHandled) return
        _isDeepLinkHandled = true

        val deepLink = _args.deepLink
        // The category is matched by id. If no loaded category matches, nothing opens, but the
        // link still counts as handled.
        if (deepLink != null && DeepLinkHelper.hasVenueCategory(deepLink)) {
            val categoryId = DeepLinkHelper.getVenueCategoryId(deepLink)
            val category = categories.firstOrNull { it.category.id == categoryId }
            category?.let { openMapWithCategory(it, false, true) }
        }
    }

    private fun openMapWithCategory(
        venuesCategoryWithCount: VenuesCategoryWithCountDomainModel,
        popupCurrentFragment: Boolean,
        withDeepLink: Boolean
    ) {
        // takeFilterIfExists is the inverse of popupCurrentFragment. The single-category call
        // (true, true) gives false plus the deep link, and a grid tap (false, false) gives true
        // and no link.
        val directions = VenuesCategoriesFragmentDirections.actionToVenuesMap(
            _args.event,
            venuesCategoryWithCount.category.id,
            takeFilterIfExists = !popupCurrentFragment,
            deepLink = if (withDeepLink) _args.deepLink else null
        )

        // Only the first navigation request is handled until the view is recreated
        if (_navigateActionInProgress.getAndSet(true)) return
        // Popping venuesCategoriesFragment inclusively removes this screen, so going back from the
        // map skips it.
        val options = if (popupCurrentFragment) {
            NavOptions.Builder().setPopUpTo(R.id.venuesCategoriesFragment, true).build()
        } else {
            null
        }
        // Category views are logged for grid taps and deep links, but not for the automatic
        // single-category jump.
        if (!popupCurrentFragment) {
            Analytics.logShowVenueCategory(_args.event.id, venuesCategoryWithCount.category.id)
        }
        navigate(directions, navOptions = options)
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        // Loading, error and offline display are delegated to the shared fragment extension.
        handleNetworkUIModel(networkUIModel)
    }
}
