package com.quaderel.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quaderel.app.di.DataModule
import com.quaderel.app.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.PusherStub
import stubs.server.StubServer
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The app's start as the README runs it: the stand-in server and the Pusher stand-in on loopback
 * ports, their addresses as the app's settings, then MainActivity (the manifest's Application was
 * built by Robolectric before it) until the dashboard shows what the server lists.
 */
class AppStart {
    val server: StubServer = StubServer.start(0)
    val pusher: PusherStub = PusherStub.start(0)

    init {
        System.setProperty("events.api.url", server.apiUrl())
        System.setProperty("events.pusher.host", "127.0.0.1")
        System.setProperty("events.pusher.port", pusher.port().toString())
        System.setProperty("events.pusher.tls", "false")
        DataModule.baseUrl = server.apiUrl()
    }

    /** Titles of the events in the groups the server lists for the dashboard (`init`). */
    fun serverEventTitles(): List<String> =
        JsonParser.parseString(URL(server.apiUrl() + "init").readText()).asJsonArray.flatMap { group ->
            group.asJsonObject.getAsJsonArray("events").map { it.asJsonObject.get("title").asString }
        }.distinct()

    /** Starts MainActivity and lets the main looper run until [ready] holds for the window's texts. */
    fun launch(ready: (List<String>) -> Boolean): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 20_000
        while (!ready(textsScrolled(activity)) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return activity
    }

    /** Every text shown in the activity's window. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    /** The texts a user sees scrolling each list of the window to its end, with those shown first. */
    fun textsScrolled(activity: Activity): List<String> {
        val seen = texts(activity).toMutableList()
        lists(activity.window.decorView).forEach { list ->
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                seen += texts(activity)
            }
        }
        return seen.distinct()
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Draws the window into a PNG (a real picture under Robolectric's native graphics). */
    fun savePng(activity: Activity, file: File): File {
        val root = activity.window.decorView
        lists(root).forEach { it.scrollToPosition(0) }
        root.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun stop() {
        pusher.stop()
        server.stop()
    }
}
