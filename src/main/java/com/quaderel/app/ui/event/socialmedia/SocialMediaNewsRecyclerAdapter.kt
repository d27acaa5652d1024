/*
 * Pages social media news into a list. PagedListAdapter supplies items from a PagedList and diffs
 * them with SOCIAL_MEDIA_NEWS_DIFF_CALLBACK. Each row's holder fills in the channel, date, title,
 * message and an optional image, then forwards taps to the given callback.
 */
package com.quaderel.app.ui.event.socialmedia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.socialmedia.SocialMediaNewsDomainModel
import com.squareup.picasso.Picasso
import java.text.DateFormat
import java.util.Date
import pl.letsmanageit.events.R

/** The news of the component's channels; a tap opens the post on its network. */
class SocialMediaNewsRecyclerAdapter(
    private val onPostClick: (SocialMediaNewsDomainModel) -> Unit,
    userToken: String
) : PagedListAdapter<SocialMediaNewsDomainModel, SocialMediaNewsRecyclerAdapter.NewsViewHolder>(
    SOCIAL_MEDIA_NEWS_DIFF_CALLBACK
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder =
        NewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_social_media_news, parent, false))

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet. Such a row is left
        // untouched, so a recycled row keeps its previous content until its item arrives.
        getItem(position)?.let { holder.bind(it, onPostClick) }
    }

    class NewsViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(news: SocialMediaNewsDomainModel, onPostClick: (SocialMediaNewsDomainModel) -> Unit) {
            // A news item without a channel shows an empty channel name.
            itemView.findViewById<TextView>(R.id.social_media_news_channel_text_view).text = news.channel?.name
            // Date takes createdAt as epoch milliseconds. The text follows the device locale, with
            // a medium date and a short time.
            itemView.findViewById<TextView>(R.id.social_media_news_date_text_view).text =
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(news.createdAt))
            itemView.findViewById<TextView>(R.id.social_media_news_title_text_view).text = news.title
            itemView.findViewById<TextView>(R.id.social_media_news_message_text_view).text = news.message
            val image = itemView.findViewById<ImageView>(R.id.social_media_news_image_view)
            // Both branches set visibility because a recycled row may carry the visibility of
            // another item.
            if (news.image == null) {
                image.visibility = View.GONE
            } else {
                image.visibility = View.VISIBLE
                // The placeholder shows until the image loads. Picasso ties the request to this
                // ImageView, so loading into it again replaces a pending request.
                Picasso.get().load(news.image!!.url).placeholder(R.drawable.placeholder_photo_triangles).into(image)
            }
            // Set on each bind so a tap reports the item the row currently shows.
            itemView.setOnClickListener { onPostClick(news) }
        }
    }
}
