package com.quaderel.app.ui.event.businessmatching.meeting

import androidx.lifecycle.LiveData
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingPlaceSlotItem
import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingPlaceSlotsRecyclerAdapter
import com.quaderel.domain.businessmatching.model.BusinessMatchingTimeSlotDomainModel

/** The semi meeting view model's states under the names the meeting form reads. */
internal val BusinessMatchingSemiMeetingViewModel.uiModelLiveData: LiveData<BusinessMatchingMeetingUIModel>
    get() = stateLiveData

/** Errors of the calls (the loading state is networkLiveData). */
internal val BusinessMatchingSemiMeetingViewModel.networkUIModelLiveData: LiveData<NetworkUIModel>
    get() = loadingScreenLiveData

internal val BusinessMatchingSemiMeetingViewModel.selectedTimeSlot: BusinessMatchingTimeSlotDomainModel?
    get() = currentlySelectedTimeSlot

internal fun BusinessMatchingPlaceSlotsRecyclerAdapter.setItems(items: List<BusinessMatchingPlaceSlotItem>?) = submitList(items)

/** The free meeting view model, as the meeting form asks the view model factory for it. */
typealias BusinessMatchingFreeMeetingViewModel = BusinessMatchingMeetingViewModel

internal fun com.quaderel.app.ui.widget.person.PersonView.setup(person: com.quaderel.domain.common.IPerson) = setPerson(person)

internal var com.quaderel.app.ui.widget.businessmatching.TimeDurationRangeBar.timeDurationInMilliseconds: Long
    get() = getTimeDurationInMilliseconds()
    set(value) = setTimeDurationInMilliseconds(value)
