/*
 * A sealed set of thread-row changes that InboxThreadViewHolder.update applies through the same
 * setters bind uses, so the null fallbacks for title, subtitle and avatar behave alike in both.
 */
package com.quaderel.app.ui.global.inbox.threads_recycler

/**
 * One changed field of a thread row.
 */
sealed class InboxThreadUpdatePayload {
    data class Title(val title: String?) : InboxThreadUpdatePayload()
    data class Subtitle(val subtitle: String?) : InboxThreadUpdatePayload()
    data class Avatar(val avatarUrl: String?) : InboxThreadUpdatePayload()
    data class Timestamp(val updatedAt: Long) : InboxThreadUpdatePayload()
    data class ReadStatus(val isRead: Boolean) : InboxThreadUpdatePayload()
}
