package com.quaderel.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B -o -pl app test -Dtest=AppStartShow`): starts the app against
 * the stand-in servers, prints what the first screen holds and saves the window as app/target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStartShow {

    @Test
    fun show() {
        val start = AppStart()
        try {
            val titles = start.serverEventTitles()
            println("Stand-in server at ${start.server.apiUrl()}, Pusher stand-in on port ${start.pusher.port()}")
            val activity = start.launch { shown -> titles.all { it in shown } }
            println("Events the dashboard shows:")
            start.textsScrolled(activity).filter { it in titles }.distinct().forEach { println("  $it") }
            println("Window saved as ${start.savePng(activity, File("target/app-start.png")).absolutePath}")
        } finally {
            start.stop()
        }
    }
}
