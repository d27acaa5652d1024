/*
 * Hosts a horizontal RecyclerView of days inflated from a layout resource. setup must run first:
 * it installs the layout manager, the spacing decoration and an adapter built with the event
 * colors and click listener. setDays then hands lists of DayListItem to that adapter.
 */
package com.quaderel.app.ui.widget.dayslayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.ui.widget.SpacingItemDecoration
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlinx.android.synthetic.main.layout_days.view.*
import pl.letsmanageit.events.R

class DaysLayout(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * Assigned only in setup. Calling setDays before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _daysAdapter: DaysLayoutAdapter

    init {
        View.inflate(context, R.layout.layout_days, this)
    }

    fun setup(
        eventColors: EventColorsDomainModel,
        listener: (EventDayDomainModel) -> Unit
    ) {
        days_recycler_view.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )

        _daysAdapter = DaysLayoutAdapter(
            eventColors,
            listener
        )

        days_recycler_view.addItemDecoration(
            SpacingItemDecoration(
                dpToPx(16),
                dpToPx(16),
                dpToPx(16)
            )
        )

        days_recycler_view.adapter = _daysAdapter
    }

    /**
     * The list is forwarded as is, null included, so the adapter alone decides how an absent list
     * is shown.
     */
    fun setDays(days: List<DayListItem>?) {
        _daysAdapter.submitList(days)
    }

}
