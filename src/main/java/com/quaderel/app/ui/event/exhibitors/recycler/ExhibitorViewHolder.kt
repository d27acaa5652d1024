/*
 * Binds one exhibitor to a recycled row view: a logo loaded through Picasso with a placeholder,
 * name and subname text, an optional video call button and a row click handler. Texts, button
 * visibility and click listeners are set on each call, because a holder keeps whatever the
 * previous exhibitor left on it.
 */
package com.quaderel.app.ui.event.exhibitors.recycler

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.loadWithCache
import com.quaderel.app.extension.show
import com.quaderel.app.extension.startVideoCall
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

class ExhibitorViewHolder(
  item: View
) : RecyclerView.ViewHolder(item) {

  fun bind(
    exhibitor: ExhibitorDomainModel,
    eventColors: EventColorsDomainModel?,
    withVideoCallButton: Boolean,
    onExhibitorClickListener: (exhibitor: ExhibitorDomainModel) -> Unit
  ) {

    Picasso.get().loadWithCache(
      url = exhibitor.logo?.url,
      target = itemView.findViewById(ViewIds.item_exhibitor_logo_image_view),
      placeholderId = R.drawable.placeholder_photo_triangles
    )

    itemView.findViewById<TextView>(ViewIds.item_exhibitor_name_text_view).run {
      text = exhibitor.name
    }

    itemView.findViewById<TextView>(ViewIds.item_exhibitor_subname_text_view).run {
      text = exhibitor.subname
    }

    // The button shows only when the caller enables it and the exhibitor has a URL. The else
    // branch hides it so a recycled row does not keep a button from an earlier exhibitor.
    if (withVideoCallButton && exhibitor.videoCallUrl != null) {
      itemView.findViewById<ImageView>(ViewIds.item_exhibitor_video_call_button).run {
        clipToOutline = true

        setOnClickListener {
          // The null check above guarantees the assertion holds, since the lambda reads the same
          // exhibitor.
          context?.startVideoCall(exhibitor.videoCallUrl!!)
        }

        eventColors?.let {
          // Parses the event's primary color string: "#FF0000" gives opaque red, and a string
          // parseColor cannot read throws IllegalArgumentException.
          imageTintList = ColorStateList.valueOf(Color.parseColor(eventColors.primaryColor))
        }

        show()
      }
    } else {
      itemView.findViewById<ImageView>(ViewIds.item_exhibitor_video_call_button).hide()
    }

    itemView.setOnClickListener {
      onExhibitorClickListener(exhibitor)
    }
  }
}
