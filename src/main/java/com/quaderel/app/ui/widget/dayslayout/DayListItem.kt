/*
 * Pairs an agenda day with whether the day strip shows it as selected.
 */
package com.quaderel.app.ui.widget.dayslayout

import com.quaderel.domain.agenda.EventDayDomainModel

sealed class DayListItem(val day: EventDayDomainModel) {
    class Selected(day: EventDayDomainModel) : DayListItem(day)
    class NotSelected(day: EventDayDomainModel) : DayListItem(day)
}
