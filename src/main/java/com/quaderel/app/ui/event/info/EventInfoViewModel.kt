/*
 * Supplies the current event to the event info screen. observeEvent subscribes to the
 * event-with-components stream for one id, skips emissions whose id and update time equal the
 * previous one, and posts only the event part to a single-shot live event. Subscriptions are
 * collected so that onCleared can dispose them.
 */
package com.quaderel.app.ui.event.info

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase
import io.reactivex.disposables.CompositeDisposable

class EventInfoViewModel(
    private val _observeEventWithComponentsUseCase: ObserveEventWithComponentsUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val eventLiveData = SingleLiveEvent<EventDomainModel>()

    /**
     * Each call adds a new subscription, and earlier ones stay active until onCleared.
     */
    fun observeEvent(eventId: Int) {
        _compositeDisposable.add(
            _observeEventWithComponentsUseCase.execute(EventIdDomainBody(eventId))
                .distinctUntilChanged(EventEqualityPredicate.instance)
                .subscribe({
                    // Errors are only printed, and an error ends the subscription.
                    eventLiveData.value = it.event
                }, { it.printStackTrace() })
        )
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }
}
