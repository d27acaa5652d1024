/*
 * Shows one person's avatar, either as a circular photo loaded through Picasso or as a two-letter
 * initials placeholder when there is no picture. Each branch sets both views, because a recycled
 * holder may still show the other one.
 */
package com.quaderel.app.ui.event.agenda.session

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.loadWithCacheWithCircleTransform
import com.quaderel.app.extension.show
import com.quaderel.domain.common.IPerson
import com.squareup.picasso.Picasso

class UserPhotoViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(person: IPerson) {
        val photo = person.picture
        if (photo == null) {
            itemView.findViewById<ImageView>(R.id.avatar_image_view).hide()
            itemView.findViewById<TextView>(R.id.avatar_placeholder_text_view).show()
            // Takes the first character of each name, uppercased: "anna" and "nowak" give "AN". An
            // empty first or last name throws an index exception here.
            itemView.findViewById<TextView>(R.id.avatar_placeholder_text_view).text =
                String.format("%s%s", person.firstName[0].toUpperCase(),
                    person.lastName[0].toUpperCase())
        } else {
            itemView.findViewById<TextView>(R.id.avatar_placeholder_text_view).hide()
            itemView.findViewById<ImageView>(R.id.avatar_image_view).show()
            // Uses thumbnail200Url when it is non-null and falls back to fileUrl. The image loads
            // asynchronously into the view.
            Picasso.get()
                .loadWithCacheWithCircleTransform(
                    photo.thumbnail200Url ?: photo.fileUrl,
                    itemView.findViewById<ImageView>(R.id.avatar_image_view)
                )
        }
    }
}
