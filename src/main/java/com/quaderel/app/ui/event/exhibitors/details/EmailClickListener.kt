/*
 * Click handler that opens the phone dialer with the exhibitor's phone number, launched from the
 * text view's context.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.view.View
import android.widget.TextView
import com.quaderel.app.extension.openDialer
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

class EmailClickListener(
    private val textView: TextView,
    private val fragment: ExhibitorDetailsFragment,
    private val exhibitor: ExhibitorDomainModel
) : View.OnClickListener {

    /**
     * The clicked view is ignored. The context always comes from the text view given at
     * construction, and the number is read from the exhibitor on each click.
     */
    override fun onClick(view: View?) {
        textView.context.openDialer(exhibitor.phone)
    }
}
