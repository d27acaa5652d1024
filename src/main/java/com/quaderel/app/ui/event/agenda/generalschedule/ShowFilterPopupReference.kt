/*
 * Passes each ShowFilterPopup model, null included, unchanged to the fragment's showFilterPopup
 * method.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

class ShowFilterPopupReference(private val receiver: GeneralScheduleFragment) : (GeneralScheduleUIModel.ShowFilterPopup?) -> Unit {
    override fun invoke(uiModel: GeneralScheduleUIModel.ShowFilterPopup?): Unit = receiver.showFilterPopup(uiModel)
}
