/*
 * Click handler that opens the exhibitor's Facebook profile through the image view's context.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.view.View
import android.widget.ImageView
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

class FirstSocialLinkClickListener(
    private val imageView: ImageView,
    private val exhibitor: ExhibitorDomainModel
) : View.OnClickListener {

    /**
     * A null facebookUrl makes the click a no-op. The URL is looked up on every click rather than
     * once at construction.
     */
    override fun onClick(view: View?) {
        exhibitor.facebookUrl?.let {
            imageView.context.openFacebookProfile(it)
        }
    }
}
