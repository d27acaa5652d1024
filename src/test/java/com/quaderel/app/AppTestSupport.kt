package com.quaderel.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaderel.data.database.RoomDB
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pl.letsmanageit.events.R
import stubs.server.PusherStub
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the job tests share: the stand-in server and the Pusher stand-in on loopback ports, set as the
 * app's settings; signing in through the app's own sign-in screen; MainActivity started as the launcher;
 * and what a user does and sees (navigate, tap, type, read the screen), with the main looper run while
 * the app's background calls finish.
 */
class AppTestSupport {
    /** The servers, started and set as the app's settings as the README's start does. */
    private val start = AppStart()
    val server: StubServer = start.server
    val pusher: PusherStub = start.pusher

    init {
        // Robolectric keeps database files for the whole run: each test starts with none, as on a fresh install.
        RuntimeEnvironment.getApplication().run { databaseList().forEach { deleteDatabase(it) } }
        // The app's database is one open instance per process: empty it off the main thread, as Room asks.
        val clear = Thread { RoomDB.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }
        clear.start()
        clear.join()
    }

    fun stop() {
        // The test's screens end with it: a live window would lay out (and its app's work touch views) in the next test
        finishActivities()
        pusher.stop()
        server.stop()
    }

    /** Runs the main looper (and lets background threads work) until [done] holds; fails after 15 s. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > until) fail("Timed out waiting until $what; on screen: ${lastStarted?.let { texts(it) }}")
            Thread.sleep(30)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()
    private var lastStarted: Activity? = null

    /** Starts an activity of the app with the intent, as Android does, and lets it settle. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get().also { controllers[it] = controller; lastStarted = it; idle() }
    }

    /** The activity [from] asked for last (startActivity or ForResult), started over it. */
    fun startNext(from: Activity): Activity {
        val intent = shadowOf(from).peekNextStartedActivity() ?: fail("${from.javaClass.simpleName} started nothing") as Nothing
        controllers[from]?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return start(type, intent)
    }

    /** The class of the activity [from] asked for last, if any. */
    fun startedClass(from: Activity): String? = shadowOf(from).peekNextStartedActivity()?.component?.className

    /** Once [started] has finished, hands its result to [to] and brings [to] back, as Android does. */
    fun returnTo(to: Activity, started: Activity) {
        val shadow = shadowOf(started)
        resumeWithResult(to, shadow.resultCode, shadow.resultIntent)
    }

    /** Brings [to] back with the result of the activity it started last (one that can't run here, or one that did). */
    fun resumeWithResult(to: Activity, resultCode: Int, data: Intent?) {
        controllers[to]?.restart()
        shadowOf(to).receiveResult(shadowOf(to).nextStartedActivity, resultCode, data)
        controllers[to]?.resume()
        idle()
    }

    /** Pauses [activity] and brings it back, as when something covers it for a moment. */
    fun pauseAndResume(activity: Activity) {
        (controllers[activity] ?: fail("${activity.javaClass.simpleName} was not started here") as Nothing).pause().resume()
        idle()
    }

    /** Signs in as the app does: AuthorizeActivity's login screen with e-mail and password, until it finishes. */
    fun signIn(email: String = ANNA, password: String = PASSWORD): AuthorizeActivity {
        val activity = start(AuthorizeActivity::class.java)
        type(activity, R.id.login_email_edit_text, email)
        type(activity, R.id.login_password_edit_text, password)
        click(activity, R.id.login_login_button)
        waitUntil("$email is signed in") { activity.isFinishing }
        return activity
    }

    /** The launcher, as the manifest starts it, once the dashboard has loaded. */
    fun launchMain(): MainActivity {
        val activity = start(MainActivity::class.java)
        waitUntil("the dashboard shows") { destination(activity) == R.id.dashboardFragment && fragment(activity)?.view != null }
        return activity
    }

    fun nav(activity: Activity): NavController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)

    fun destination(activity: Activity): Int? = nav(activity).currentDestination?.id

    /** Goes to a destination of res/xml/app_nav.xml as the app's own navigation does. */
    fun navigate(activity: Activity, destination: Int, args: Bundle? = null) {
        nav(activity).navigate(destination, args)
        waitUntil("destination ${activity.resources.getResourceEntryName(destination)} shows") {
            this.destination(activity) == destination && (fragment(activity)?.view != null || fragment(activity) == null)
        }
    }

    /** Taps tab [position] of the bottom bar (0 home, 1 friends, 2 inbox, 3 notifications, 4 settings). */
    fun tab(activity: Activity, position: Int) {
        view<ViewGroup>(activity, R.id.main_bottom_navigation).getChildAt(position).performClick()
        idle()
    }

    /** The badge shown on a bottom-bar tab, if any. */
    fun badge(activity: Activity, position: Int): String? {
        val tab = view<ViewGroup>(activity, R.id.main_bottom_navigation).getChildAt(position) as? ViewGroup ?: return null
        val icon = tab.getChildAt(0) as ViewGroup
        return (1 until icon.childCount).map { icon.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text?.toString()
    }

    /** The fragment shown in the main nav host. */
    fun fragment(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The shown view with this id: in a dialog or popup over the screen first, then in the activity. */
    fun <T : View> view(activity: Activity, id: Int): T =
        roots(activity).firstNotNullOfOrNull { it.findViewById<T>(id) }
            ?: fail("No view ${activity.resources.getResourceEntryName(id)} on screen") as Nothing

    fun click(activity: Activity, id: Int) {
        view<View>(activity, id).performClick()
        idle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        view<EditText>(activity, id).setText(text)
        idle()
    }

    /** Taps the shown view with this text (or its nearest clickable parent, as a list row). */
    fun clickText(activity: Activity, text: String) {
        var v: View? = roots(activity).firstNotNullOfOrNull { find(it) { t -> t == text } }
            ?: fail("No \"$text\" on screen: ${texts(activity)}") as Nothing
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: fail("\"$text\" can't be tapped") as Nothing).performClick()
        idle()
    }

    /** Every text the user sees: the activity's window, a shown dialog, the last toast. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { out ->
        roots(activity).forEach { collect(it, out) }
        ShadowToast.getTextOfLatestToast()?.let { out += it }
    }

    fun shows(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    fun waitForText(activity: Activity, text: String) = waitUntil("\"$text\" shows") { shows(activity, text) }

    private fun roots(activity: Activity): List<View> =
        listOfNotNull(latestDialog()?.window?.decorView, popup()?.contentView) + activity.window.decorView

    /** A popup window shown over the screen (as the access-code popup). */
    fun popup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }

    /** The texts of every row of a list, bound as the list binds them (also rows scrolled out of sight). */
    fun rows(activity: Activity, listId: Int): List<List<String>> {
        val list = view<RecyclerView>(activity, listId)
        val adapter = list.adapter ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until a.itemCount).map { i ->
            val holder = a.createViewHolder(list, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            mutableListOf<String>().also { collect(holder.itemView, it) }
        }
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun collect(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is EditText && view.error != null) into += view.error.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun find(view: View, match: (String) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && match(view.text.toString())) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** What the server holds, read as [email] through its API (signing in on the side). */
    fun api(email: String, path: String, method: String = "GET", body: String? = null, password: String = PASSWORD): JsonElement {
        val token = call("POST", "tokens", null, """{"email":"$email","password":"$password"}""").asJsonObject["token"].asString
        return call(method, path, token, body)
    }

    private fun call(method: String, path: String, token: String?, body: String?): JsonElement {
        val c = URL(server.apiUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Token", it) }
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
    }

    companion object {
        const val ANNA = "anna@example.com"
        const val BOB = "bob@example.com"
        const val CARLA = "carla@example.com"
        const val DAN = "dan@example.com"
        const val PASSWORD = "secret123"
    }

    // Ends the activities the test started, as Android destroys them, so none of their screens
    // (observers of process-wide state, pending work on the main looper) outlives the test.
    fun finishActivities() {
        controllers.values.forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        controllers.clear()
    }
}
