/*
 * Click handler that opens the exhibitor's LinkedIn profile through the image view's context.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.view.View
import android.widget.ImageView
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

class SecondSocialLinkClickListener(
    private val imageView: ImageView,
    private val exhibitor: ExhibitorDomainModel
) : View.OnClickListener {

    /**
     * If linkedInUrl is null the click is ignored. The URL is read from the exhibitor anew on
     * every click.
     */
    override fun onClick(view: View?) {
        exhibitor.linkedInUrl?.let {
            imageView.context.openLinkedInProfile(it)
        }
    }
}
