package com.quaderel.app.ui.widget.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import pl.letsmanageit.events.R

/**
 * One comment: the author's avatar and name, the date and the text. The holders that show it
 * fill the avatar, name and date through their ids.
 */
class CommentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.layout_comment_item_view, this)
    }

    /**
     * Collapsed to two lines unless [isExpanded].
     */
    fun setMessage(message: String, isExpanded: Boolean) {
        findViewById<TextView>(R.id.comment_content_text_view).apply {
            text = message
            maxLines = if (isExpanded) Int.MAX_VALUE else 2
        }
    }
}
