package com.quaderel.app.ui.event.exhibitors.recycler

import android.widget.ImageView
import com.quaderel.app.extension.loadWithCache
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Picasso

/** The argument names the exhibitor row loads its logo with. */
internal fun Picasso.loadWithCache(url: String?, target: ImageView, placeholderId: Int) =
    loadWithCache(imageUrl = url, imageView = target, placeholderResource = placeholderId)

/** The larger picture of a VIP exhibitor's shaped logo. */
internal val AttachmentDomainModel.secondaryUrl: String get() = thumbnail750Url ?: fileUrl
