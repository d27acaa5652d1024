/*
 * Shows an event's venues both as markers on a Google map and as a horizontal list beneath it, and
 * keeps the two in step. Venue lists from VenuesMapViewModel fill the adapter at once but reach
 * the map only once onMapReady has run, whichever of the two comes later. Filtering runs as a
 * loop: the toolbar filter button asks the view model for a popup, and the filter screen's choice
 * comes back through the activity-scoped FilterViewModel to applyFilters. Location display goes
 * through EasyPermissions, and a venue id or deep link in the arguments picks a venue to
 * highlight.
 */
package com.quaderel.app.ui.event.venues.map

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.quaderel.app.AppNavDirections
import com.quaderel.app.common.deeplink.DeepLinkHelper.Event
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.extension.dp
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.venues.VenuesMapViewModel
import com.quaderel.app.ui.event.venues.VenuesUIModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.SpacingItemDecoration
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.fragment_venues_map.*
import pl.letsmanageit.events.R
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import kotlin.math.roundToInt

class VenuesMapFragment : Fragment(), OnMapReadyCallback {

    /**
     * AndroidSupportInjection fills this in onAttach, and every lazy view model below needs it, so
     * none of them may be read before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the fragment; the apply block runs only on first read, so its observers are
     * registered once per fragment instance.
     */
    private val venuesMapViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[VenuesMapViewModel::class.java].apply {
            observe(venues, ::onVenuesUpdate)
            observe(filtersIndicator, ::onFiltersIndicatorStateUpdate)
            observe(filterPopup, ::showFilterPopup)
        }
    }
    /**
     * Scoped to the activity, so it shares state with the host; eventColors is read from it and
     * must be non-null by onActivityCreated.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }
    /**
     * Scoped to the activity so that the filter screen and this fragment share one instance; its
     * filterUpdates carry the chosen filters back here.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[FilterViewModel::class.java].apply {
            observe(filterUpdates, ::onApplyFilters)
        }
    }

    private val args: VenuesMapFragmentArgs by navArgs()
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var venuesAdapter: VenuesHorizontalAdapter
    private lateinit var googleMap: GoogleMap
    /**
     * Makes sure the deep link is acted on only for the first venue list placed on the map, not
     * for later filtered lists.
     */
    private var isDeepLinkHandled = false
    /**
     * Set at the end of checkIfGPSIsTurnedOn, so the GPS check runs at most once per fragment
     * instance.
     */
    private var wasAskedForPermissions: Boolean = false

    /**
     * Injection has to happen before anything reads viewModelFactory. Navigation arguments are
     * already readable here, so the timer and the analytics event can use the event id and item
     * id.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.event.id)
            .withItemId(args.itemId.toString())
            .build()
        screenOnTimeTimer.start(this)
        Analytics.logAppScreenDisplayed(getViewTag(), componentId = args.event.id, itemId = args.itemId.toString())
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_venues_map, container, false)

        (childFragmentManager.findFragmentById(R.id.venues_map_fragment) as SupportMapFragment).getMapAsync(this)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(args.event.title)
        eventColors = mainViewModel.eventColors!!
        setupRecyclerView()
        setupFilterListener()

        // As the root screen, the back button is also set up here. The venue list is always loaded.
        if (args.isRootScreen)
            activity!!.main_toolbar.showBackButton()
        venuesMapViewModel.loadVenues(args.event.id)

        // Reading venuesMapViewModel for the first time also registers its observers.
        venuesMapViewModel.loadVenueFilters(args.event.id, args.itemId)
    }

    override fun onResume() {
        super.onResume()
        // The listener is added only while the fragment is resumed and removed in onPause, so it
        // never outlives the visible state.
        findNavController().addOnDestinationChangedListener(onDestinationChangedListener)
    }

    override fun onPause() {
        findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        super.onPause()
    }

    /**
     * When navigation returns to this destination and it is the root screen, the back button is
     * shown again.
     */
    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.venuesMapFragment && args.isRootScreen) {
            activity?.main_toolbar?.showBackButton()
        }
    }

    private fun setupFilterListener() {
        // Touching the lazy view model registers its observer
        filterViewModel
        activity?.main_toolbar?.apply {
            setOnFilterClickListener {
                venuesMapViewModel.onFilterClicked()
            }
        }
    }

    private fun setupRecyclerView() {
        // Clicking a list item opens that venue's details through showVenueDetailsPopup.
        venuesAdapter = VenuesHorizontalAdapter(::showVenueDetailsPopup)

        venues_map_recycler_view.apply {
            adapter = venuesAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    8.dp,
                    0.dp,
                    16.dp
                )
            )
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Reserves 108dp at the bottom of the map, so map controls and the camera's centre sit
        // above that strip.
        googleMap.setPadding(0, 0, 0, 108.dp)
        googleMap.setMapStyle(MapStyleOptions(getString(R.string.json_map_style)))
        googleMap.setMinZoomPreference(googleMap.minZoomLevel)
        googleMap.setOnMarkerClickListener {
            // Marker tags hold the venue ids set in onVenuesUpdate, which is what makes this cast
            // hold. Scrolling to that venue's index keeps the list in step with the map. Returning
            // false keeps the map's default behaviour of centring the marker and opening its info
            // window.
            val markerTag = it.tag as Int
            venues_map_recycler_view.smoothScrollToPosition(
                venuesAdapter.indexOf(markerTag)
            )
            false
        }
        // This uses googleMap, so it can only run here, once the map exists.
        showMyLocation()
        // Venues that came before the map get their markers now
        venuesMapViewModel.venues.value?.let { onVenuesUpdate(it) }
    }

    private fun onVenuesUpdate(venues: List<VenueDomainModel>?) {
        venues ?: return
        // The list is filled even when the map is not yet ready.
        venuesAdapter.submitList(venues)
        // The map may come later than the venues (onMapReady places them then)
        if (!::googleMap.isInitialized) return

        // Every earlier marker is removed, so a filtered list leaves no stale pins behind.
        googleMap.clear()
        val builder = LatLngBounds.Builder()
        val markers = mutableListOf<Marker>()
        venues.forEach {
            val position = LatLng(it.latitude, it.longitude)
            builder.include(position)
            val marker = googleMap.addMarker(
                MarkerOptions()
                    .position(position)
                    .title(it.title)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_google_map_pin))
            )
            marker.tag = it.id
            markers.add(marker)
        }

        when {
            venues.size == 1 -> {
                val position = LatLng(venues.first().latitude, venues.first().longitude)
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        position,
                        13f
                    )
                )
            }
            venues.size > 1 -> {
                val padding = (resources.displayMetrics.widthPixels * 0.20).roundToInt()
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        padding
                    )
                )
            }
        }

        // The search result is applied on every update. The deep link comes afterwards, so its
        // zoom on one venue follows the overall camera move.
        handleSearchResultIfExists(markers)
        handleDeepLinkIfExists(venues, markers)
    }

    private fun onApplyFilters(filterList: List<FilterItem>?) {
        // Null filter lists are ignored.
        filterList ?: return
        venuesMapViewModel.applyFilters(filterList)
    }

    private fun onFiltersIndicatorStateUpdate(uiModel: VenuesUIModel.FiltersStateUpdate?) {
        // A null model counts as inactive and hides the indicator.
        if (uiModel == null || !uiModel.isActive)
            activity?.main_toolbar?.hideFiltersIndicator()
        else
            activity?.main_toolbar?.showFilters()
    }

    /**
     * EasyPermissions calls this method again once request code 567 is granted. That code must
     * match the one passed to requestPermissions below, and onRequestPermissionsResult must
     * forward the result for the call to happen.
     */
    @AfterPermissionGranted(567)
    private fun showMyLocation(): Unit = context!!.let { context ->
        if (EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if (!wasAskedForPermissions) {
                checkIfGPSIsTurnedOn()
            }
            // Turns on the map's own location layer, then asks the view model for the current
            // location using the activity.
            googleMap.isMyLocationEnabled = true
            venuesMapViewModel.loadCurrentLocation(activity!!)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.venues_location_permission_rationale),
                567,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    private fun checkIfGPSIsTurnedOn() {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The dialog can't be cancelled, so the user has to pick: Yes opens the system
            // location settings, and No only closes it.
            AlertDialog.Builder(activity)
                .setMessage(getString(R.string.venues_turn_on_gps_rationale))
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }

        // The flag is set whether or not the dialog appeared, so later grants or calls skip the
        // GPS check.
        wasAskedForPermissions = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions trigger the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun handleSearchResultIfExists(markers: List<Marker>) {
        val deepLinkVenue = args.venueId
        // A value of -1 means no venue was passed. Otherwise that venue's marker opens its info
        // window and the list jumps to it without animation, on every venue update, filtered ones
        // included.
        if (deepLinkVenue != -1) {
            markers.firstOrNull { it.tag == deepLinkVenue }?.showInfoWindow()
            venues_map_recycler_view.scrollToPosition(venuesAdapter.indexOf(deepLinkVenue))
        }
    }

    private fun handleDeepLinkIfExists(venues: List<VenueDomainModel>, markers: List<Marker>) {
        // The flag is set before the link is inspected, so this body runs once even when there is
        // no link or the venue is unknown.
        if (isDeepLinkHandled) return
        isDeepLinkHandled = true

        // Only links that Event recognises as carrying a venue location are used. The extracted id
        // is looked up in the current list and gets the same zoom of 13 as a single venue.
        args.deepLink?.toString()?.takeIf { Event.hasVenueLocation(it) }?.let {
            val id = Event.getVenueLocationId(it)

            venues.firstOrNull { it.id == id }?.let {
                val position = LatLng(it.latitude, it.longitude)
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        position,
                        13f
                    )
                )
            }
            markers.firstOrNull { it.tag == id }?.showInfoWindow()
        }
    }

    private fun showFilterPopup(uiModel: VenuesUIModel.ShowFilterPopup?) {
        uiModel ?: return
        // The filter screen receives the items along with the event colors and id; its choice
        // comes back through filterViewModel.
        navigate(
            this,
            AppNavDirections.actionShowFilters(
                uiModel.items.toTypedArray(),
                eventColors,
                args.event.id
            )
        )
    }

    private fun showVenueDetailsPopup(venue: VenueDomainModel) {
        navigate(
            this,
            VenueDetailsFactory.create(args.event.id, venue, eventColors)
        )
    }

    /**
     * The timer and the analytics event both use this same tag.
     */
    private fun getViewTag(): ViewTag.VenueMapViewTag = ViewTag.VenueMapViewTag
}
