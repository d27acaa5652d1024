/*
 * On any click, passes its stored meeting to the callbacks' markPending, the same call
 * PendingActionClickListener makes; the title is not part of the call.
 */
package com.quaderel.app.ui.event.businessmatching.recycler

import android.view.View
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel

class PendingAltActionClickListener(
    private val meeting: BusinessMatchingMeetingDomainModel,
    private val title: String,
    private val callbacks: BusinessMatchingMeetingsRecyclerAdapter.Callbacks
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        callbacks.markPending(meeting)
    }

}
