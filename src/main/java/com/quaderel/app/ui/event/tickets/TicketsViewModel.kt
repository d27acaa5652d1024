/*
 * Backs the ticket tabs. Two streams of event and session reservations are read from storage and
 * built once, at construction. loadTickets fills currentUserLiveData and asks the server for the
 * user's tickets. Only load errors are reported, to networkLiveData with WITHOUT_OFFLINE; a failed
 * user read is ignored. Both calls are kept in one CompositeDisposable and cleared with the view
 * model.
 */
package com.quaderel.app.ui.event.tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.domain.tickets.factory.LoadUserTicketsUseCase
import com.quaderel.domain.tickets.factory.ObserveAgendaSessionTicketsUseCase
import com.quaderel.domain.tickets.factory.ObserveEventTicketsUseCase
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel
import com.quaderel.domain.user.GetLocalCurrentUserUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The user's ticket reservations, for the event tab and the session tab: both observe storage,
 * loadTickets refreshes it from the server.
 */
class TicketsViewModel(
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val _loadUserTicketsUseCase: LoadUserTicketsUseCase,
    observeEventTicketsUseCase: ObserveEventTicketsUseCase,
    observeAgendaSessionTicketsUseCase: ObserveAgendaSessionTicketsUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkLiveData()

    val currentUserLiveData = MutableLiveData<UserDomainModel>()

    /**
     * Subscribed as soon as the view model exists. LATEST keeps only the newest list when the UI
     * lags behind storage.
     */
    val eventTicketsLiveData: LiveData<List<EventWithAllTicketsDomainModel>> =
        observeEventTicketsUseCase.execute().toLiveData(BackpressureStrategy.LATEST)

    val agendaSessionTicketsLiveData: LiveData<List<AgendaSessionTicketReservationDomainModel>> =
        observeAgendaSessionTicketsUseCase.execute().toLiveData(BackpressureStrategy.LATEST)

    /**
     * Reads the signed-in user (a ticket shows its holder) and refreshes the reservations.
     */
    fun loadTickets() {
        // The user is set on the main thread because MutableLiveData.setValue requires it. An
        // empty optional leaves any previous user in place.
        _compositeDisposable.add(
            _getLocalCurrentUserUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user -> user.value?.let { currentUserLiveData.value = it } }, {})
        )
        // Success is not handled here; new tickets reach the screens through the storage-backed
        // streams above.
        _compositeDisposable.add(
            _loadUserTicketsUseCase.execute()
                .subscribe({}, { networkLiveData.onError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }
}
