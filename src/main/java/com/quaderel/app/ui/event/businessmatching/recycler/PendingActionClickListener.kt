/*
 * Click listener that asks the adapter callbacks to mark its stored meeting as pending through
 * markPending, whichever view fired the click.
 */
package com.quaderel.app.ui.event.businessmatching.recycler

import android.view.View
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel

class PendingActionClickListener(
    private val meeting: BusinessMatchingMeetingDomainModel,
    private val title: String,
    private val callbacks: BusinessMatchingMeetingsRecyclerAdapter.Callbacks
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        callbacks.markPending(meeting)
    }

}
