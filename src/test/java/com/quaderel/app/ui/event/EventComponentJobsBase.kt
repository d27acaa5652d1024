package com.quaderel.app.ui.event

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppTestSupport
import com.quaderel.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.letsmanageit.events.R

/**
 * A job inside an event: the app started from its manifest against the stand-in servers of [app],
 * signed in, the event opened as the dashboard opens a loaded event, its components reached from the side menu.
 */
@RunWith(RobolectricTestRunner::class)
abstract class EventComponentJobsBase {
    protected val app = AppTestSupport()

    @After
    fun stopServers() = app.stop()

    /** Signs in as [email], starts the launcher and opens the event (MainViewModel.showEvent, then the dashboard opens it). */
    protected fun openEvent(eventId: Int = 1, email: String = AppTestSupport.ANNA): MainActivity {
        app.signIn(email)
        val main = app.launchMain()
        main.mainViewModel.showEvent(eventId)
        app.waitUntil("event $eventId opens") { (main.findViewById<RecyclerView>(R.id.side_menu_recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        return main
    }

    /** Taps the component's row in the side menu, as the user does, and waits for its screen. */
    protected fun openComponent(main: MainActivity, label: String, destination: Int) {
        if (!main.navigationManager.isSideMenuExpanded()) main.navigationManager.expandSideMenu()
        app.idle()
        tapText(main.findViewById(R.id.side_menu_recycler_view), label)
        app.waitUntil("$label opens") { app.destination(main) == destination && app.fragment(main)?.view != null }
    }

    /** Opens the event and the component in one go. */
    protected fun component(label: String, destination: Int, eventId: Int = 1, email: String = AppTestSupport.ANNA): MainActivity =
        openEvent(eventId, email).also { openComponent(it, label, destination) }

    protected fun waitFor(main: Activity, destination: Int) =
        app.waitUntil("${main.resources.getResourceEntryName(destination)} shows") {
            app.destination(main) == destination && (app.fragment(main)?.view != null || app.latestDialog() != null)
        }

    /** The shown list row (a RecyclerView child) that holds the text, scrolling the list to it. */
    protected fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        app.waitUntil("a row with \"$text\"") {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(i)
                app.idle()
                found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textIn(it, text) != null }
                if (found != null) break
            }
            found != null
        }
        return found!!
    }

    /** Taps the text under [root] (its nearest clickable parent, as a list row does); a list is scrolled to it. */
    protected fun tapText(root: View, text: String) {
        if (root !is RecyclerView) app.waitUntil("\"$text\" shows") { textIn(root, text) != null }
        var v: View? = textIn(if (root is RecyclerView) row(root, text) else root, text)
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: fail("\"$text\" can't be tapped") as Nothing).performClick()
        app.idle()
    }

    protected fun textIn(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString().contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { textIn(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
