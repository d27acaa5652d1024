package com.quaderel.app.background

import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.After

/** The background jobs' tests: the app as an event job starts it; what a test started ends with it. */
abstract class BackgroundJobsBase : EventComponentJobsBase() {

    @After
    fun endActivities() = app.finishActivities()

    /** The count the bottom bar shows on the inbox tab, if any. */
    protected fun inboxBadge(main: MainActivity): String? = app.badge(main, 2)
}
