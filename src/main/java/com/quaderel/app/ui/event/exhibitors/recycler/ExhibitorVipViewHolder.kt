/*
 * Fills one VIP exhibitor row. It loads the logo and an optional shaped logo through Picasso,
 * shows a tinted video-call button only when calls are enabled and a URL exists, and sets the
 * name, the subname and a row click that returns the exhibitor to the caller. The shaped-logo
 * container and the call button are each shown or hidden on every bind.
 */
package com.quaderel.app.ui.event.exhibitors.recycler

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.loadWithCache
import com.quaderel.app.extension.show
import com.quaderel.app.extension.startVideoCall
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_exhibitor_vip.view.*
import pl.letsmanageit.events.R

class ExhibitorVipViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    fun bind(
        exhibitor: ExhibitorDomainModel,
        eventColors: EventColorsDomainModel?,
        withVideoCallButton: Boolean,
        onExhibitorClickListener: (ExhibitorDomainModel) -> Unit
    ) {
        val sponsorView = itemView

        val sponsorLogoUrl = exhibitor.logo?.url
        Picasso.get().loadWithCache(sponsorLogoUrl,
                sponsorView.item_exhibitor_vip_logo_image_view,
                R.drawable.placeholder_photo_triangles)

        // When there is no secondary URL the container is hidden, so a reused row does not keep
        // the shaped logo of an earlier exhibitor.
        if (exhibitor.shapedLogo?.secondaryUrl != null) {
            sponsorView.item_exhibitor_vip_shaped_image_container.show()
            val sponsorShapedLogoUrl = exhibitor.shapedLogo!!.secondaryUrl
            Picasso.get().loadWithCache(sponsorShapedLogoUrl, sponsorView.item_exhibitor_vip_shaped_image_view,
                    R.drawable.placeholder_photo_triangles)
        } else {
            sponsorView.item_exhibitor_vip_shaped_image_container.hide()
        }

        // The button appears only if the flag is set and the URL is non-null; in every other case
        // it is hidden.
        if (withVideoCallButton && exhibitor.videoCallUrl != null) {
            sponsorView.item_exhibitor_vip_video_call_button.apply {
                clipToOutline = true
                // Without event colors, any tint left from an earlier bind stays. Color.parseColor
                // throws IllegalArgumentException for a primaryColor string it cannot parse.
                eventColors?.let {
                    imageTintList = ColorStateList.valueOf(Color.parseColor(it.primaryColor))
                }
                setOnClickListener {
                    context?.let {
                        // The !! relies on the non-null videoCallUrl that was checked before the
                        // button was shown.
                        startVideoCall(it, exhibitor.videoCallUrl!!)
                    }
                }
                show()
            }
        } else {
            sponsorView.item_exhibitor_vip_video_call_button.hide()
        }

        sponsorView.item_exhibitor_vip_name_text_view.text = exhibitor.name
        sponsorView.item_exhibitor_vip_subname_text_view.text = exhibitor.subname
        sponsorView.setOnClickListener { onExhibitorClickListener(exhibitor) }
    }
}
