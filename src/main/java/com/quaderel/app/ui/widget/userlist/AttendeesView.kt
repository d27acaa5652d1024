/*
 * Shows a horizontal strip of attendee avatars and a count. The count and the avatars are set by
 * separate calls, so the number shown need not match the avatars drawn. setAttendees rebuilds the
 * avatar row and makes the whole view clickable.
 */
package com.quaderel.app.ui.widget.userlist

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * A glance at who attends: the first few attendees' avatars and the attendee count. A tap opens
 * the full list.
 */
class AttendeesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Inflates the layout into this view, so the count TextView and the avatar layout found
        // later are children of it.
        View.inflate(context, R.layout.layout_attendees_view, this)
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        findViewById<TextView>(R.id.attendees_view_count_text_view).setTextColor(Color.parseColor(eventColors.mainColor))
    }

    fun setAttendeesCount(count: Int) {
        findViewById<TextView>(R.id.attendees_view_count_text_view).text = count.toString()
    }

    /**
     * Shows up to [MAX_AVATARS] avatars, in list order.
     */
    fun setAttendees(attendees: List<IPerson>, onClick: () -> Unit) {
        val avatarsLayout = findViewById<LinearLayout>(R.id.attendees_view_avatars_layout)
        // Clears the row first, so calling setAttendees again does not stack avatars.
        avatarsLayout.removeAllViews()
        // With 8 attendees the first 5 get avatars; with 2, both do; an empty list leaves the row
        // blank.
        attendees.take(MAX_AVATARS).forEach { attendee ->
            avatarsLayout.addView(AvatarView(context).apply {
                // Each avatar is a 32 dp square with a 4 dp gap after it.
                layoutParams = LayoutParams(dpToPx(32), dpToPx(32)).apply { marginEnd = dpToPx(4) }
                setPersonAvatar(attendee)
            })
        }
        // Replaces any earlier listener, so only the latest onClick runs.
        setOnClickListener { onClick() }
    }

    private companion object {
        const val MAX_AVATARS = 5
    }
}
