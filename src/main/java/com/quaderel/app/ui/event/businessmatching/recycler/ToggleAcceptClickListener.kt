/*
 * On click, chooses between cancelling and granting acceptance of a meeting by whether the
 * requester's id matches the stored title string.
 */
package com.quaderel.app.ui.event.businessmatching.recycler

import android.view.View
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel

class ToggleAcceptClickListener(
    private val meeting: BusinessMatchingMeetingDomainModel,
    private val title: String,
    private val callbacks: BusinessMatchingMeetingsRecyclerAdapter.Callbacks
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Equal strings, e.g. both "42", route to cancelAccept; any mismatch calls accept.
        if (meeting.requester.id == title) {
            callbacks.cancelAccept(meeting)
        } else {
            callbacks.accept(meeting)
        }
    }
}
