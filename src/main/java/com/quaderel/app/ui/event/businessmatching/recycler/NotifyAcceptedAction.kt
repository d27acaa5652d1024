/*
 * A no-argument function object that, when invoked, hands the id of its stored user to the adapter
 * callbacks through onUserIdSelected, so it can be passed wherever a () -> Unit is expected.
 */
package com.quaderel.app.ui.event.businessmatching.recycler

import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel

class NotifyAcceptedAction(
    private val user: UserDomainModel,
    private val holder: BusinessMatchingMeetingViewHolder,
    private val matching: ComponentInfoDomainModel.BusinessMatching,
    private val meeting: BusinessMatchingMeetingDomainModel,
    private val title: String,
    private val subtitle: String,
    private val callbacks: BusinessMatchingMeetingsRecyclerAdapter.Callbacks,
    private val colors: EventColorsDomainModel
): () -> Unit {

    /**
     * Invoking it twice reports the same id twice, since no state changes between calls.
     */
    override fun invoke() {
        callbacks.onUserIdSelected(user.id)
    }

}
