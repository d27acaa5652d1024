/*
 * Shows a paged list of photo booth items in a RecyclerView, inflating one item layout per row and
 * handing each bound row the host's callbacks. As new pages arrive, the adapter diffs them against
 * the old ones with the companion comparator, matching items by id and treating them as changed
 * only when updatedAt differs.
 */
package com.quaderel.app.ui.event.photobooth.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import pl.letsmanageit.events.R

class PhotoBoothRecyclerAdapter(private val _hostCallbacks: Callbacks) :
    PagedListAdapter<PhotoBoothDomainModel, PhotoBoothViewHolder>(PHOTO_BOOTH_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createPhotoBoothViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: PhotoBoothViewHolder, position: Int) {
        val photo = getItem(position)
        // Paging may return null for a position not yet loaded, and such a row is left unbound.
        photo?.let {
            holder.bind(it, _hostCallbacks)
        }
    }

    fun createPhotoBoothViewHolder(parent: ViewGroup, viewType: Int): PhotoBoothViewHolder {
        // Passing the parent supplies layout params, while attachToRoot stays false because
        // RecyclerView attaches the view itself.
        val item = LayoutInflater.from(parent.context).inflate(
            R.layout.item_photo_booth,
            parent,
            false
        )
        return PhotoBoothViewHolder(item)
    }

    interface Callbacks {
        fun onPhotoClick(photoId: Int)
        fun onPhotoLongClick(photo: PhotoBoothDomainModel)
    }

    companion object {

        private val PHOTO_BOOTH_COMPARATOR = object : DiffUtil.ItemCallback<PhotoBoothDomainModel>() {
            override fun areItemsTheSame(oldItem: PhotoBoothDomainModel, newItem: PhotoBoothDomainModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PhotoBoothDomainModel, newItem: PhotoBoothDomainModel): Boolean {
                // Contents count as unchanged whenever updatedAt matches, even if other fields
                // differ, so an edit must change updatedAt for the row to rebind.
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }

}
