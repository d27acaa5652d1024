package com.quaderel.app.background

import android.view.ViewGroup
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.event.texts
import com.quaderel.app.ui.main.MainActivity
import org.junit.After
import pl.letsmanageit.events.R

/** The background jobs' tests: the app as an event job starts it; what a test started ends with it. */
abstract class BackgroundJobsBase : EventComponentJobsBase() {

    @After
    fun endActivities() = app.finishActivities()

    /** The count the bottom bar shows on the inbox tab's icon (just before its title), if any. */
    protected fun inboxBadge(main: MainActivity): String? = badge(main, R.string.inbox)

    protected fun badge(main: MainActivity, title: Int): String? {
        val texts = app.view<ViewGroup>(main, R.id.main_bottom_navigation).texts()
        return texts.getOrNull(texts.indexOf(main.getString(title)) - 1)?.takeIf { it.toIntOrNull() != null }
    }
}
