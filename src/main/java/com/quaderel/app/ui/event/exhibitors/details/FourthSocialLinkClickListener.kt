/*
 * Click handler that opens the exhibitor's website through the image view's context.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.view.View
import android.widget.ImageView
import com.quaderel.app.extension.openWebsite
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

class FourthSocialLinkClickListener(
    private val imageView: ImageView,
    private val exhibitor: ExhibitorDomainModel
) : View.OnClickListener {

    /**
     * Nothing happens when websiteUrl is null. The URL is taken from the exhibitor at the moment
     * of each click.
     */
    override fun onClick(view: View?) {
        exhibitor.websiteUrl?.let {
            imageView.context.openWebsite(it)
        }
    }
}
