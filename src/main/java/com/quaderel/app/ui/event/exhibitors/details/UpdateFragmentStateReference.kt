/*
 * Function object that passes each details UI model, null included, straight to the fragment's
 * updateFragmentState.
 */
package com.quaderel.app.ui.event.exhibitors.details

class UpdateFragmentStateReference internal constructor(private val fragment: ExhibitorDetailsFragment) :
    (ExhibitorDetailsUIModel?) -> Unit {

    override fun invoke(uiModel: ExhibitorDetailsUIModel?) {
        fragment.updateFragmentState(uiModel)
    }
}
