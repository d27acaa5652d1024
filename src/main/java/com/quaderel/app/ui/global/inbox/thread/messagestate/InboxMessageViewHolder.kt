/*
 * Base for inbox message rows: subclasses render text and time, and all of them share a helper
 * that turns a date string into a label.
 */
package com.quaderel.app.ui.global.inbox.thread.messagestate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.token.DateFormatter
import com.quaderel.domain.token.RelativeDate
import pl.letsmanageit.events.R

abstract class InboxMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun setMessage(message: String)

    abstract fun setTimestamp(timestamp: String)

    /**
     * Converts the string to millis and classifies it; today and yesterday become localized words,
     * and the other two cases reuse the text the formatter produced.
     */
    protected fun formatSectionDate(date: String): String =
        when (val rd = DateFormatter.fromMillis(DateFormatter.toMillis(date))) {
            is RelativeDate.TodayDate -> itemView.context.resources.getString(R.string.time_today)
            is RelativeDate.YesterdayDate -> itemView.context.resources.getString(R.string.time_yesterday)
            is RelativeDate.FormattedDate -> rd.text
            is RelativeDate.ExactDate -> rd.text
        }
}
