/*
 * Feeds the dashboard fragment through LiveData fields. loadDashboardData follows the stored user
 * events and loadMyEvents refreshes them from the server. loadRemoteEvents and loadEventsNearYou
 * turn server lists and the device position into paged lists, and loadEvent fetches one stored
 * event to open. Every subscription made here, and the paging data source factories, share
 * _compositeDisposable, which onCleared clears. Rx results are observed on the main thread, so the
 * fields are set through value.
 */
package com.quaderel.app.ui.global.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.livedata.offline.ConnectionLiveData
import com.quaderel.app.model.event.EventListItem
import com.quaderel.app.model.event.PaginatedEventList
import com.quaderel.app.ui.global.dashboard.a.EventsByLocationDataSourceFactory
import com.quaderel.app.ui.global.dashboard.datasource.EventsByListDataSourceFactory
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.event.usecase.GetEventsNearYouUseCase
import com.quaderel.domain.event.usecase.GetEventsUseCase
import com.quaderel.domain.event.usecase.LoadMyEventsUseCase
import com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase
import com.quaderel.domain.event.usecase.ObserveMyEventsUseCase
import com.quaderel.domain.factories.InitializationUseCase
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import pl.letsmanageit.events.R

/**
 * The dashboard's sections: the user's events (from the database, refreshed from the server), the
 * server's event lists and the events near the user, each list paged 15 events at a time.
 */
class DashboardViewModel(
    private val context: Context,
    private val _initializationUseCase: InitializationUseCase,
    private val _getEventsUseCase: GetEventsUseCase,
    private val _observeMyEventsUseCase: ObserveMyEventsUseCase,
    private val _loadMyEventsUseCase: LoadMyEventsUseCase,
    private val _getEventsNearYouUseCase: GetEventsNearYouUseCase,
    private val _observeEventWithComponentsUseCase: ObserveEventWithComponentsUseCase,
    private val _authorizationRepository: AuthorizationRepository,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    /**
     * Placeholders are off and the initial load equals the page size instead of the Paging default
     * of three pages (45), so each list asks for 15 events first and 15 per further page.
     */
    private val _pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(15)
        .setPageSize(15)
        .build()

    private val _compositeDisposable = CompositeDisposable()
    /**
     * The latest loadEvent subscription, kept apart so a new call can dispose the previous one.
     */
    private var _eventDisposable: Disposable? = null
    /**
     * Returned by getNetworkLiveData instead of networkState; loadRemoteEvents passes both to its
     * NetworkSingleObserver.
     */
    private val _loadingLiveData = NetworkLiveData()

    /**
     * Set only by loadDashboardData.
     */
    val authorizationStatus = MutableLiveData<Boolean>()
    /**
     * Receives MyEventsLoaded from both loadDashboardData and loadMyEvents;
     * getDashboardUIModelLiveData returns this same object.
     */
    val fragmentStatus = MutableLiveData<DashboardUIModel>()
    val myEventsStatus = MutableLiveData<DashboardUIModel>()
    val headerStatus = MutableLiveData<DashboardUIModel>()
    val eventsNearYouStatus = MutableLiveData<DashboardUIModel>()
    val remoteEventsStatus = MutableLiveData<DashboardUIModel>()
    val loadingStatus = MutableLiveData<DashboardUIModel>()
    val eventWithComponents = MutableLiveData<EventWithComponentsDomainModel>()
    val networkState = NetworkLiveData()
    val connectionStatus = ConnectionLiveData(context)

    fun getNetworkLiveData(): NetworkLiveData = _loadingLiveData

    fun getDashboardUIModelLiveData(): MutableLiveData<DashboardUIModel> = fragmentStatus

    fun isAuthorized(): Boolean = _authorizationRepository.isAuthorized()

    /** Reports who is signed in and starts following the user's events in the database. */
    fun loadDashboardData() {
        // Each call adds one more subscription without dropping earlier ones, so after a second
        // call every database emission posts twice.
        authorizationStatus.value = isAuthorized()
        _compositeDisposable.add(
            _observeMyEventsUseCase.execute().observeOn(AndroidSchedulers.mainThread()).subscribe({ myEvents ->
                myEventsStatus.value = DashboardUIModel.MyEvents(myEvents)
                fragmentStatus.value = DashboardUIModel.MyEventsLoaded(myEvents)
            }, { networkState.handleError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    /** Refreshes the signed-in user's events from the server, then hands on those stored (MyEventsLoaded). */
    fun loadMyEvents() {
        // Signed out: both fields get empty lists at once and the server is not asked.
        if (!isAuthorized()) {
            myEventsStatus.value = DashboardUIModel.MyEvents(emptyList())
            fragmentStatus.value = DashboardUIModel.MyEventsLoaded(emptyList())
            return
        }
        // After the refresh completes, the first value from the database observation is taken, so
        // the fragment gets the stored list as it stands then; myEventsStatus is not set here.
        _compositeDisposable.add(
            _loadMyEventsUseCase.execute().flatMap { _observeMyEventsUseCase.execute().firstOrError() }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fragmentStatus.value = DashboardUIModel.MyEventsLoaded(it) }, { networkState.handleError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    /** The server's event lists, each as a paged list that starts with the events it came with. */
    fun loadRemoteEvents() {
        _compositeDisposable.add(
            _initializationUseCase.execute()
                .map { eventLists -> eventLists.map { EventListItem(it.id, it.title, it.events) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : NetworkSingleObserver<List<EventListItem>>(networkState, _loadingLiveData) {
                    override fun doExtraOnSuccess(response: List<EventListItem>) {
                        // Each remote list becomes its own paged list; an empty response posts
                        // RemoteEvents with an empty list.
                        remoteEventsStatus.value = DashboardUIModel.RemoteEvents(response.map(::toPaginatedEventList))
                        loadingStatus.value = DashboardUIModel.Finished
                    }

                    // Loading ends on error too, so the fragment sees Finished whichever way the
                    // call settles.
                    override fun doExtraOnError(error: Throwable) {
                        loadingStatus.value = DashboardUIModel.Finished
                    }
                })
        )
    }

    /**
     * eventGroupId is passed to the data source factory and also becomes the result's listId.
     */
    private fun toPaginatedEventList(eventList: EventListItem): PaginatedEventList = PaginatedEventList(
        LivePagedListBuilder(
            EventsByListDataSourceFactory(_getEventsUseCase, eventList.eventGroupId, eventList.events, _compositeDisposable),
            _pagedListConfig
        ).build(),
        title = eventList.title,
        listId = eventList.eventGroupId
    )

    /**
     * Pages the events near the device's last known position. The caller holds the location
     * permission; without a known position nothing is shown.
     */
    @SuppressLint("MissingPermission")
    fun loadEventsNearYou(activity: Activity) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Takes the newest fix among enabled providers, and providers without a fix are skipped; a
        // gps fix with time 1000 and a network fix with time 2000 give the network fix.
        val location = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxBy { it.time } ?: return
        // Latitude first, longitude second; the same pair goes to the data source factory and to
        // the PaginatedEventList.
        val coordinates = location.latitude to location.longitude
        val data = LivePagedListBuilder(
            EventsByLocationDataSourceFactory(_getEventsNearYouUseCase, coordinates, emptyList(), _compositeDisposable),
            _pagedListConfig
        ).build()
        eventsNearYouStatus.value = DashboardUIModel.EventsNearYou(
            PaginatedEventList(data, title = context.getString(R.string.dashboard_events_near_you), coordinates = coordinates)
        )
    }

    /**
     * Posts the stored event with its components to eventWithComponents, once: each post opens it
     * (a later change to it reaches the open event's screens through MainViewModel).
     */
    fun loadEvent(eventId: Int) {
        // Disposing the previous request keeps two quick calls from opening two events; take(1)
        // makes one call post at most once even if the stored event changes later.
        _eventDisposable?.dispose()
        _eventDisposable = _observeEventWithComponentsUseCase.execute(EventIdDomainBody(eventId)).take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ eventWithComponents.value = it }, { networkState.handleError(it) })
            .also { _compositeDisposable.add(it) }
    }

    override fun onCleared() {
        // clear disposes every subscription added here, including _eventDisposable and any that
        // the data source factories added.
        _compositeDisposable.clear()
        super.onCleared()
    }
}
