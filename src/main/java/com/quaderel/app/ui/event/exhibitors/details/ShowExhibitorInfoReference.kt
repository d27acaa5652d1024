/*
 * Function object that forwards an exhibitor, or null, to the fragment's showExhibitorInfo.
 */
package com.quaderel.app.ui.event.exhibitors.details

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

class ShowExhibitorInfoReference internal constructor(private val fragment: ExhibitorDetailsFragment) :
    (ExhibitorDomainModel?) -> Unit {

    /**
     * Null is passed through unchanged, and the fragment decides how to handle it.
     */
    override fun invoke(exhibitor: ExhibitorDomainModel?) {
        fragment.showExhibitorInfo(exhibitor)
    }
}
