/*
 * On any click, passes the whole user object it was built with to the adapter callbacks through
 * onUserSelected, without looking at which view was clicked (v may be null).
 */
package com.quaderel.app.ui.event.businessmatching.recycler

import android.view.View
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel

class AcceptClickListener(
    private val user: UserDomainModel,
    private val holder: BusinessMatchingMeetingViewHolder,
    private val matching: ComponentInfoDomainModel.BusinessMatching,
    private val meeting: BusinessMatchingMeetingDomainModel,
    private val title: String,
    private val subtitle: String,
    private val callbacks: BusinessMatchingMeetingsRecyclerAdapter.Callbacks,
    private val colors: EventColorsDomainModel
) :
    View.OnClickListener {

    /**
     * Reports the full UserDomainModel, while the Notify actions pass only user.id to
     * onUserIdSelected.
     */
    override fun onClick(v: View?) {
        callbacks.onUserSelected(user)
    }

}
