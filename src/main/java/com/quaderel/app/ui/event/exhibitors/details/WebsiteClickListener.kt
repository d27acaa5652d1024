/*
 * Click handler that starts a video call with the exhibitor's video call URL through the image
 * view's context.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.view.View
import android.widget.ImageView
import com.quaderel.app.extension.startVideoCall
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

class WebsiteClickListener(
    private val imageView: ImageView,
    val index: Int,
    private val exhibitor: ExhibitorDomainModel
) : View.OnClickListener {

    /**
     * The URL is read from the exhibitor at click time. The clicked view itself plays no part in
     * the call.
     */
    override fun onClick(view: View?) {
        imageView.context?.startVideoCall(exhibitor.videoCallUrl!!)
    }
}
