/*
 * Runs an admin check-in screen for one check-in source. The screen first calls setup with the
 * source, then calls loadUserPage to fetch pages of attendees, and checkInUser or checkOutUser to
 * act on one of them. Each request runs through a use case as an Rx Single and is subscribed with
 * a NetworkSingleObserver, which reports progress to the shared network LiveData. Every
 * subscription is held in one CompositeDisposable until the ViewModel is cleared. Page loads
 * return only paging metadata, published as PaginationMetaUpdated, while the attendee list comes
 * from a separate observed stream.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.toLiveData
import com.quaderel.domain.admin.checkin.model.CheckInPageMetaDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInUserDomainBody
import com.quaderel.domain.admin.checkin.model.CheckInUserListItem
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.admin.checkin.model.CheckOutUserDomainBody
import com.quaderel.domain.admin.checkin.model.LoadCheckInUsersDomainBody
import com.quaderel.domain.admin.checkin.factory.CheckInUserUseCase
import com.quaderel.domain.admin.checkin.factory.CheckOutUserUseCase
import com.quaderel.domain.admin.checkin.factory.LoadCheckInUsersPageUseCase
import com.quaderel.domain.admin.checkin.factory.ObserveCheckInUsersUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable

class CheckInViewModel(
    private val _checkInUserUseCase: CheckInUserUseCase,
    private val _checkOutUserUseCase: CheckOutUserUseCase,
    private val _loadCheckInUsersPageUseCase: LoadCheckInUsersPageUseCase,
    observeCheckInUsersUseCase: ObserveCheckInUsersUseCase
) : ViewModel() {

    /**
     * Set only by setup. While it is null, loadUserPage, checkInUser and checkOutUser each return
     * without starting a request, so setup must be called first.
     */
    private var _source: CheckInUserSourceDomainModel? = null

    /**
     * Holds every subscription started here so that onCleared can dispose them together.
     */
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = SingleLiveEvent<CheckInUIModel>()

    val paginationMetaLiveData = SingleLiveEvent<CheckInUIModel.PaginationMetaUpdated>()

    /**
     * Every request uses loadingScreenLiveData. networkLiveData gets first-page and check-in or
     * check-out status, and paginationIndicatorLiveData gets status for later pages only.
     */
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()
    val paginationIndicatorLiveData = NetworkLiveData()

    /**
     * Built once at construction, independent of the source. Page loads never write this list; it
     * shows only what the observed stream emits, passed through with the LATEST backpressure
     * strategy.
     */
    val checkInUsersLiveData: LiveData<List<CheckInUserListItem>> = observeCheckInUsersUseCase
        .execute()
        .toLiveData(BackpressureStrategy.LATEST)

    /**
     * Can be called again to switch source. Later calls read the new value, while subscriptions
     * already started keep the body they were built with.
     */
    fun setup(source: CheckInUserSourceDomainModel) {
        _source = source
    }

    /**
     * lastUserId is the paging cursor: null asks for the first page, and any other value should be
     * the lastUserId from the previous PaginationMetaUpdated. isRefreshAction only decides whether
     * stateLiveData hears about the result.
     */
    fun loadUserPage(
        lastUserId: String?,
        isRefreshAction: Boolean
    ) {
        _source?.let {
            // Page size is fixed at 40 users.
            val body = LoadCheckInUsersDomainBody(
                source = it,
                limit = 40,
                lastUserId = lastUserId
            )

            _compositeDisposable.add(
                _loadCheckInUsersPageUseCase
                    .execute(body)
                    .run {
                        // The first page reports to the full network state, later pages to the pagination indicator
                        if (lastUserId == null) {
                            // First page: the observer reports to networkLiveData in ALL mode.
                            subscribeWith(
                                object : NetworkSingleObserver<CheckInPageMetaDomainModel>(
                                    loadingScreenLiveData,
                                    networkLiveData,
                                    NetworkObserverMode.ALL
                                ) {
                                    override fun doExtraOnSuccess(response: CheckInPageMetaDomainModel) {
                                        // Example: a response with isLastPage false and lastUserId
                                        // u40 publishes hasMorePages true and u40, which is passed
                                        // back as lastUserId for the next page.
                                        paginationMetaLiveData.value = CheckInUIModel.PaginationMetaUpdated(
                                            hasMorePages = !response.isLastPage,
                                            lastUserId = response.lastUserId
                                        )
                                        // Only a refresh posts PageLoaded; a plain load reports
                                        // only through the network LiveData.
                                        if (isRefreshAction) {
                                            stateLiveData.value = CheckInUIModel.PageLoaded
                                        }
                                    }

                                    // Failures reach the observer's LiveData either way; only a
                                    // refresh also posts PageLoadFailed.
                                    override fun doExtraOnError(error: Throwable) {
                                        if (isRefreshAction) {
                                            stateLiveData.value = CheckInUIModel.PageLoadFailed
                                        }
                                    }
                                }
                            )
                        } else {
                            // Later pages use the same callbacks, but status goes to
                            // paginationIndicatorLiveData in WITHOUT_OFFLINE mode.
                            subscribeWith(
                                object : NetworkSingleObserver<CheckInPageMetaDomainModel>(
                                    loadingScreenLiveData,
                                    paginationIndicatorLiveData,
                                    NetworkObserverMode.WITHOUT_OFFLINE
                                ) {
                                    override fun doExtraOnSuccess(response: CheckInPageMetaDomainModel) {
                                        paginationMetaLiveData.value = CheckInUIModel.PaginationMetaUpdated(
                                            hasMorePages = !response.isLastPage,
                                            lastUserId = response.lastUserId
                                        )
                                        if (isRefreshAction) {
                                            stateLiveData.value = CheckInUIModel.PageLoaded
                                        }
                                    }

                                    override fun doExtraOnError(error: Throwable) {
                                        if (isRefreshAction) {
                                            stateLiveData.value = CheckInUIModel.PageLoadFailed
                                        }
                                    }
                                }
                            )
                        }
                    }
            )
        }
    }

    /**
     * Posts CheckedIn only on success. Failures are handled only by the observer's network
     * LiveData, and stateLiveData is not touched.
     */
    fun checkInUser(user: UserDomainModel) {
        // The hash is taken from the user's deep link after trimming. If no hash is returned, the
        // call returns before any request is subscribed.
        _source?.let { source ->
            _compositeDisposable.add(
                _checkInUserUseCase
                    .execute(
                        CheckInUserDomainBody.CheckIn(
                            source = source,
                            userId = user.id,
                            userHash = DeepLinkHelper.Global
                                .getUserHash(
                                    DeepLinkHelper
                                        .trimToValidDeepLink(user.deepLink ?: "")
                                ) ?: return
                        )
                    )
                    .subscribeWith(
                        object : NetworkSingleObserver<UserDomainModel>(
                            loadingScreenLiveData,
                            networkLiveData
                        ) {
                            override fun doExtraOnSuccess(response: UserDomainModel) {
                                stateLiveData.value = CheckInUIModel.CheckedIn
                            }
                        }
                    )
            )
        }
    }

    /**
     * Mirrors checkInUser, using CheckOutUserDomainBody and posting CheckedOut on success. Because
     * let is inline, the ?: return exits checkOutUser itself before execute runs, so when no hash
     * is found no request is made and no state is posted. A null deepLink is passed on as an empty
     * string.
     */
    fun checkOutUser(user: UserDomainModel) {
        _source?.let { source ->
            _compositeDisposable.add(
                _checkOutUserUseCase
                    .execute(
                        CheckOutUserDomainBody(
                            source = source,
                            userId = user.id,
                            userHash = DeepLinkHelper.Global
                                .getUserHash(
                                    DeepLinkHelper
                                        .trimToValidDeepLink(user.deepLink ?: "")
                                ) ?: return
                        )
                    )
                    .subscribeWith(
                        object : NetworkSingleObserver<UserDomainModel>(
                            loadingScreenLiveData,
                            networkLiveData
                        ) {
                            override fun doExtraOnSuccess(response: UserDomainModel) {
                                stateLiveData.value = CheckInUIModel.CheckedOut
                            }
                        }
                    )
            )
        }
    }

    override fun onCleared() {
        // Disposes all held subscriptions so that requests still in flight no longer call back
        // into this ViewModel's LiveData after it is cleared.
        _compositeDisposable.clear()
        super.onCleared()
    }
}
