/*
 * Binds one photo booth item by loading its image URL into the item's ImageView with Picasso and
 * forwarding taps to the host callbacks. A click passes only the photo id, while a long click
 * passes the whole model.
 */
package com.quaderel.app.ui.event.photobooth.recycler

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

class PhotoBoothViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    fun bind(photo: PhotoBoothDomainModel, hostCallbacks: PhotoBoothRecyclerAdapter.Callbacks) {
        // The view is looked up on every bind because the holder keeps no reference to it.
        val imageView = itemView.findViewById<ImageView>(R.id.photo_item_image_view)
        setImage(imageView, photo.image.url)
        itemView.setOnClickListener {
            hostCallbacks.onPhotoClick(photo.id)
        }
        itemView.setOnLongClickListener {
            hostCallbacks.onPhotoLongClick(photo)
            // Returning true marks the long click as consumed, so no ordinary click follows it.
            true
        }
    }

    // Tries the cached copy first; on failure loads it again with placeholders.
    private fun setImage(imageView: ImageView, imageUrl: String) {
        Picasso.get().load(imageUrl).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, object : Callback {
            override fun onSuccess() {

            }

            override fun onError(e: Exception?) {
                // The retry drops the offline policy, so Picasso may fetch from the network, and
                // the same drawable shows while loading and if this load fails too.
                Picasso.get().load(imageUrl).placeholder(R.drawable.placeholder_photo_triangles)
                    .error(R.drawable.placeholder_photo_triangles).into(imageView)
            }

        })
    }

}
