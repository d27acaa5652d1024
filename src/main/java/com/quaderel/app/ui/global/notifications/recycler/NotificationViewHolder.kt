/*
 * Binds one notification row: title, description, image, date, read style and click. A full bind
 * sets all of them and stores the notification's id. update applies only the changed fields named
 * by the adapter's diff payloads, leaving the read style and the click as the last full bind set
 * them.
 */
package com.quaderel.app.ui.global.notifications.recycler

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.loadUrl
import com.quaderel.app.extension.show
import com.quaderel.app.ui.global.notifications.NotificationUpdatePayload
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.token.DateUtils
import pl.letsmanageit.events.R

class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Id of the bound notification; null while nothing is bound (a paging placeholder).
     */
    var notificationId: Int? = null
        private set

    fun bind(
        notification: NotificationDomainModel?,
        isNew: Boolean,
        onClick: (NotificationDomainModel) -> Unit
    ) {
        // This is set before the null check so a placeholder row reports null, never the id of
        // what this holder showed before.
        notificationId = notification?.id
        if (notification == null) {
            // A placeholder takes no clicks.
            itemView.setOnClickListener(null)
            return
        }
        setTitle(notification.title)
        setDescription(notification.description)
        setImage(notification.imageUrl ?: notification.eventDisplayData?.logo?.thumbnail200Url)
        // isNew maps to unread: isNew true gives setStatus(false), which shows the dot and bolds
        // the title.
        setStatus(!isNew)
        dateTextView.text = DateUtils.formatMillis(notification.createdAt).take(10)
        itemView.setOnClickListener { onClick(notification) }
    }

    fun update(payloads: List<NotificationUpdatePayload>) {
        payloads.forEach { payload ->
            when (payload) {
                is NotificationUpdatePayload.Title -> setTitle(payload.title)
                is NotificationUpdatePayload.Description -> setDescription(payload.description)
                is NotificationUpdatePayload.Image -> setImage(payload.imageUrl)
                is NotificationUpdatePayload.Status, is NotificationUpdatePayload.Action -> Unit
            }
        }
    }

    private fun setTitle(title: String) {
        titleTextView.text = title
    }

    private fun setDescription(description: String) {
        descriptionTextView.text = description
    }

    private fun setImage(url: String?) {
        // A null or empty URL hides the image. A usable URL shows it again, because a recycled
        // holder may have hidden it.
        if (url.isNullOrEmpty()) imageView.hide() else {
            imageView.show()
            imageView.loadUrl(url)
        }
    }

    /**
     * Unread rows show the dot and a bold title.
     */
    private fun setStatus(isRead: Boolean) {
        if (isRead) unreadView.hide() else unreadView.show()
        titleTextView.setTypeface(null, if (isRead) Typeface.NORMAL else Typeface.BOLD)
    }

    /**
     * Each of these looks the view up with findViewById on every access; none is cached.
     */
    private val titleTextView: TextView
        get() = itemView.findViewById(R.id.item_notification_title_text_view)
    private val descriptionTextView: TextView
        get() = itemView.findViewById(R.id.item_notification_description_text_view)
    private val dateTextView: TextView
        get() = itemView.findViewById(R.id.item_notification_date_text_view)
    private val imageView: ImageView
        get() = itemView.findViewById(R.id.item_notification_image_view)
    private val unreadView: View
        get() = itemView.findViewById(R.id.item_notification_unread_view)
}
