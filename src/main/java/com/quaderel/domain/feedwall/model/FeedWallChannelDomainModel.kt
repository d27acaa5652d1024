/*
 * One feed wall channel: id, name and a default flag.
 */
package com.quaderel.domain.feedwall.model

data class FeedWallChannelDomainModel(
    val id: Int,
    val name: String,
    val isDefault: Boolean
)
