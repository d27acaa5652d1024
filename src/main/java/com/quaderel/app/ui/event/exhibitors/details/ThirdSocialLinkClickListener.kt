/*
 * Click handler that opens the exhibitor's Twitter profile through the image view's context.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.view.View
import android.widget.ImageView
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

class ThirdSocialLinkClickListener(
    private val imageView: ImageView,
    private val exhibitor: ExhibitorDomainModel
) : View.OnClickListener {

    /**
     * A null twitterUrl leaves the click without effect. The URL is fetched from the exhibitor at
     * click time.
     */
    override fun onClick(view: View?) {
        exhibitor.twitterUrl?.let {
            imageView.context.openTwitterProfile(it)
        }
    }
}
