/*
 * DiffUtil callback for social media news lists: items match by id, and a matched row counts as
 * unchanged only when the whole model is equal.
 */
package com.quaderel.app.ui.event.socialmedia

import androidx.recyclerview.widget.DiffUtil
import com.quaderel.domain.socialmedia.SocialMediaNewsDomainModel

val SOCIAL_MEDIA_NEWS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<SocialMediaNewsDomainModel>() {

    override fun areItemsTheSame(
        oldItem: SocialMediaNewsDomainModel,
        newItem: SocialMediaNewsDomainModel
    ): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: SocialMediaNewsDomainModel,
        newItem: SocialMediaNewsDomainModel
    ): Boolean =
        oldItem == newItem
}
