package com.quaderel.app.ui.event

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppTestSupport
import com.quaderel.app.extension.findDefaultNavController
import com.quaderel.app.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Steps of the jobs inside an event: open it in the started app, reach its screens, read and tap what they show. */

/** The started app (the shared harness: stand-in servers, sign-in screen, launcher) signed in as the user given (none: a guest). */
class EventApp(email: String? = AppTestSupport.ANNA) {
    val support = AppTestSupport()

    init {
        if (email != null) support.signIn(email)
    }

    val activity: MainActivity = support.launchMain()

    /** The server's answer to a GET, as another client sees it (signed in as the user given). */
    fun get(path: String, asEmail: String? = null): String =
        if (asEmail == null) serverGet(support.server.apiUrl(), path) else support.api(asEmail, path).toString()

    fun stop() = support.stop()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds (the app's calls run on Rx threads). */
fun waitUntil(what: String?, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (runCatching(cond).getOrDefault(false)) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** Opens the event as a scanned event code does: loaded from the server, then opened by the dashboard. */
fun MainActivity.openEvent(eventId: Int = 1) {
    mainViewModel.showEvent(eventId)
    waitUntil("event $eventId open") { (findViewById<RecyclerView>(R.id.side_menu_recycler_view).adapter?.itemCount ?: 0) > 0 }
}

/** Opens the side menu (as its toolbar button does) and taps the component's row. */
fun MainActivity.openComponent(label: String) {
    if (!navigationManager.isSideMenuExpanded()) navigationManager.expandSideMenu()
    findViewById<View>(R.id.side_menu_recycler_view).clickText(label)
}

val MainActivity.destination: Int? get() = findDefaultNavController().currentDestination?.id

/** The screen the nav host shows. */
val MainActivity.screen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

inline fun <reified T : Fragment> MainActivity.waitForScreen(): T {
    waitUntil(T::class.java.simpleName) { screen is T && screen?.view != null }
    return screen as T
}

/** A page of a tab host (ViewPager of child fragments). */
inline fun <reified T : Fragment> Fragment.page(): T {
    waitUntil(T::class.java.simpleName) { childFragmentManager.fragments.any { it is T && it.view != null } }
    return childFragmentManager.fragments.first { it is T } as T
}

/** Every text shown under the view, list rows included. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView -> listOfNotNull(text?.toString())
    else -> emptyList()
}

fun View.allTexts(): List<String> = when (this) {
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    is TextView -> listOf(text.toString())
    else -> emptyList()
}

fun View.findText(text: String): TextView? = when {
    !isShown -> null
    this is TextView && text in this.text.toString() -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
    else -> null
}

/** Waits for the text, scrolling the lists under the view through their rows. */
fun View.waitForText(text: String): TextView {
    var found: TextView? = null
    val lists = mutableListOf<RecyclerView>()
    fun collect(v: View) { if (v is RecyclerView) lists.add(v); if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
    collect(this)
    try {
        waitUntil("'$text' shown") {
            found = findText(text) ?: scrolledTo(text)
            found != null
        }
    } catch (e: IllegalStateException) {
        throw IllegalStateException("'$text' not shown (shown=$isShown ${width}x$height; lists ${lists.map { "${it.isShown} ${it.width}x${it.height} ${it.childCount}/${it.adapter?.itemCount}" }}; texts ${allTexts()})")
    }
    return found!!
}

private fun View.scrolledTo(text: String): TextView? {
    val lists = mutableListOf<RecyclerView>()
    fun collect(v: View) { if (v is RecyclerView && v.isShown) lists.add(v); if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
    val laidOut = mutableSetOf<RecyclerView>()
    do { lists.clear(); collect(this) } while (lists.filter { it !in laidOut && it.childCount < (it.adapter?.itemCount ?: 0) }.onEach { layOut(it); laidOut += it }.isNotEmpty())
    findText(text)?.let { return it }
    for (list in lists) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(i)
        idle()
        findText(text)?.let { return it }
    }
    return null
}

/** Lays out all rows of a list that got them after its last layout pass (the window's passes don't reach it here). */
fun layOut(list: RecyclerView) {
    list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    list.layout(list.left, list.top, list.right, list.top + list.measuredHeight)
}

/** Taps the shown text's nearest clickable view (a list row, a button). */
fun View.clickText(text: String) {
    var v: View = waitForText(text)
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
    idle()
}

fun View.click(id: Int) {
    waitUntil("view $id shown") { findViewById<View>(id)?.isShown == true }
    findViewById<View>(id).performClick()
    idle()
}

fun View.type(id: Int, text: String) {
    waitUntil("field $id shown") { findViewById<View>(id)?.isShown == true }
    findViewById<EditText>(id).setText(text)
    idle()
}

/** The stand-in server's answer to a plain GET, as another client sees it. */
fun serverGet(apiUrl: String, path: String, token: String? = null): String {
    val c = URL(apiUrl + path).openConnection() as HttpURLConnection
    token?.let { c.setRequestProperty("Token", it) }
    return c.inputStream.bufferedReader().readText()
}
