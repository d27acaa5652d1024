/*
 * Backs the notifications screen: it loads pages from the server, refreshes, deletes swiped rows,
 * marks notifications read and keeps the type filter. The list the screen shows is a paged
 * LiveData built by the storage provider for the selected types. Server calls only report their
 * outcome through the state, network and loading LiveData. Every subscription goes into one
 * CompositeDisposable, which onCleared clears. After applyFilters the screen must fetch
 * pagedNotifications() again, because the field then points to a new LiveData.
 */
package com.quaderel.app.ui.global.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.data.storage.notifications.NotificationsLiveDataProvider
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationType
import com.quaderel.domain.notifications.NotificationsMetaDomainModel
import com.quaderel.domain.notifications.NotificationsUseCase
import com.quaderel.domain.notifications.UpdateNotificationsIsReadStatusUseCase
import com.quaderel.domain.notifications.UpdateNotificationsUseCase
import com.quaderel.domain.repository.storage.NotificationsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NotificationsViewModel(
    private val _context: Context,
    private val _notificationsUseCase: NotificationsUseCase,
    private val _updateNotificationsUseCase: UpdateNotificationsUseCase,
    private val _notificationsRepository: NotificationsRepository,
    private val _updateNotificationsIsReadStatusUseCase: UpdateNotificationsIsReadStatusUseCase,
    private val _notificationsLiveDataProvider: NotificationsLiveDataProvider
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    private val _stateLiveData = SingleLiveEvent<NotificationsUIModel>()
    private val _filtersLiveData = SingleLiveEvent<NotificationsUIModel.ShowFilterPopup>()
    private val _filtersAppliedLiveData = SingleLiveEvent<NotificationsUIModel.FiltersApplied>()
    private val _networkLiveData = NetworkLiveData()
    /**
     * This is handed to the page loader as its second LiveData. The screen reads it through
     * networkLiveData(), while _networkLiveData is exposed as networkState().
     */
    private val _loadingLiveData = NetworkLiveData()

    /**
     * Every type is shown until the user picks some in the filter popup.
     */
    private var _filters: List<FilterItem> =
        UIMapper.toNotificationFilterItems(_context, NotificationType.values().toList())
            .onEach { it.isSelected = true }

    /**
     * This must stay below _filters: property initializers run top to bottom, so selectedTypes()
     * would read an uninitialized list if this came first. At start it holds every type.
     */
    private var _pagedNotifications = _notificationsLiveDataProvider.getPagedNotifications(selectedTypes())

    fun notifications(): LiveData<NotificationsUIModel> = _stateLiveData

    fun networkState(): LiveData<NetworkUIModel> = _networkLiveData

    fun networkLiveData(): NetworkLiveData = _loadingLiveData

    fun filters(): LiveData<NotificationsUIModel.ShowFilterPopup> = _filtersLiveData

    fun uiModel(): LiveData<NotificationsUIModel.FiltersApplied> = _filtersAppliedLiveData

    fun pagedNotifications(): LiveData<PagedList<NotificationDomainModel>> = _pagedNotifications

    /**
     * The screen is only open to signed-in users, so the filter button is offered.
     */
    fun initialize() {
        _filtersAppliedLiveData.value = NotificationsUIModel.FiltersApplied(true)
    }

    /**
     * A null timestamp loads the newest page, with the loading screen; later pages load quietly.
     */
    fun loadNotifications(lastNotificationTimestamp: Long?) {
        // The cursor changes only the observer mode here; the request is the same use case, with
        // the cursor wrapped in Optional and null for the first page.
        val mode = if (lastNotificationTimestamp == null) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE
        _compositeDisposable.add(
            _notificationsUseCase.execute(Optional(lastNotificationTimestamp))
                .subscribeWith(object : NetworkSingleObserver<NotificationsMetaDomainModel>(
                    _networkLiveData, _loadingLiveData, mode
                ) {
                    override fun doExtraOnSuccess(response: NotificationsMetaDomainModel) {
                        // The flag is inverted: a response with isMore false gives
                        // hasLoadedAllItems() true. Its lastNotificationTimestamp is what the next
                        // loadNotifications call should pass.
                        _stateLiveData.value = NotificationsUIModel.MoreNotificationsLoaded(
                            !response.isMore,
                            response.lastNotificationTimestamp
                        )
                    }
                })
        )
    }

    fun refresh() {
        // Success and failure both end in a state, so the screen hears the outcome either way;
        // only a failure also reaches the network LiveData.
        _compositeDisposable.add(
            _updateNotificationsUseCase.execute().subscribe({
                _stateLiveData.value = NotificationsUIModel.RefreshSuccess
            }, {
                _stateLiveData.value = NotificationsUIModel.RefreshError
                _networkLiveData.onError(it)
            })
        )
    }

    fun showFilters() {
        _filtersLiveData.value = NotificationsUIModel.ShowFilterPopup(_filters)
    }

    /**
     * The paged list is rebuilt for the chosen types; the screen observes it again on FiltersApplied.
     */
    fun applyFilters(filters: List<FilterItem>) {
        _filters = filters
        // The new LiveData replaces the reference before FiltersApplied is sent. In the reverse
        // order the screen would observe the old list for the previous filters.
        _pagedNotifications = _notificationsLiveDataProvider.getPagedNotifications(selectedTypes())
        _filtersAppliedLiveData.value = NotificationsUIModel.FiltersApplied(true)
    }

    fun onNotificationItemSwiped(notificationId: Int) {
        _compositeDisposable.add(
            _notificationsRepository.deleteNotification(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { _networkLiveData.onError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    /**
     * What the user has seen is marked read.
     */
    fun onSubmitted() {
        _compositeDisposable.add(
            _updateNotificationsIsReadStatusUseCase.execute().subscribe({}, {})
        )
    }

    /**
     * Example: three filter items with the first and third selected yield the ids of those two, in
     * list order.
     */
    private fun selectedTypes(): List<String> = _filters.filter { it.isSelected }.map { it.id }

    override fun onCleared() {
        // This disposes every pending call, so none posts to a LiveData after the view model is
        // gone.
        _compositeDisposable.clear()
        super.onCleared()
    }
}
