/*
 * Feeds paged notifications into NotificationViewHolder rows. A full bind works out whether each
 * row is new and hands over the click callback. When DiffUtil finds a changed item with the same
 * id, the payload from UIMapper goes to the holder's update, so only the changed fields are
 * redrawn.
 */
package com.quaderel.app.ui.global.notifications.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.notifications.NotificationUpdatePayload
import com.quaderel.domain.notifications.NotificationDomainModel
import pl.letsmanageit.events.R

/**
 * A notification counts as new when it is unread, or was read after the screen was opened
 * (screenOpenedAt), so what the visit marks read still stands out until the screen is left.
 */
class NotificationsAdapter(
    private val screenOpenedAt: Long,
    private val userId: String?,
    private val onClick: (NotificationDomainModel) -> Unit
) : PagedListAdapter<NotificationDomainModel, NotificationViewHolder>(NOTIFICATION_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        )

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = getItem(position)
        val readAt = notification?.readAt
        // Example: with screenOpenedAt 1000, a readAt of 1200 or null counts as new, and 900 does
        // not. A placeholder has a null readAt and so passes true, which bind ignores because it
        // returns early.
        holder.bind(notification, readAt == null || readAt >= screenOpenedAt, onClick)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payload means a full bind. Otherwise each queued payload is a list of changes,
        // applied in the order they arrive.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            @Suppress("UNCHECKED_CAST")
            payloads.forEach { holder.update(it as List<NotificationUpdatePayload>) }
        }
    }

    companion object {
        val NOTIFICATION_DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotificationDomainModel>() {
            // Rows match by id, and contents match by data equality; only a mismatch asks for a
            // payload.
            override fun areItemsTheSame(oldItem: NotificationDomainModel, newItem: NotificationDomainModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NotificationDomainModel, newItem: NotificationDomainModel) =
                oldItem == newItem

            override fun getChangePayload(oldItem: NotificationDomainModel, newItem: NotificationDomainModel): Any? =
                UIMapper.getNotificationUpdatePayload(oldItem, newItem)
        }
    }
}
