/*
 * Click handler that starts an email to the exhibitor's email address through the text view's
 * context.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.view.View
import android.widget.TextView
import com.quaderel.app.extension.sendEmail
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

class PhoneClickListener(
    private val textView: TextView,
    private val fragment: ExhibitorDetailsFragment,
    private val exhibitor: ExhibitorDomainModel
) : View.OnClickListener {

    /**
     * The view passed to onClick is not used. The context always comes from the text view supplied
     * at construction.
     */
    override fun onClick(view: View?) {
        textView.context.sendEmail(exhibitor.email)
    }
}
