package com.quaderel.app.ui

import android.os.Looper
import androidx.lifecycle.ViewModel
import com.quaderel.app.AppStart
import com.quaderel.app.ui.global.dashboard.DashboardViewModel
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.global.search.SearchViewModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * View models as the app builds them: from the ViewModelFactory the app's component injects into
 * MainActivity, against the stand-in server of [AppStart].
 */
class AppViewModels {
    val start = AppStart()
    private val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun <T : ViewModel> get(type: Class<T>): T = main.viewModelFactory.create(type)

    /** Runs the main looper (background calls working meanwhile) until [done] holds; fails after 15 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            if (System.currentTimeMillis() > until) fail("Timed out waiting until $what")
            Thread.sleep(30)
        }
    }

    /** The event the server lists under [title], as the search screen hands it on. */
    fun event(title: String): EventDomainModel {
        val search = get(SearchViewModel::class.java)
        search.search(SearchConfig.DashboardSearchConfig, title)
        waitUntil("$title is found") { search.resultsLiveData.value != null }
        return search.resultsLiveData.value!!.map { (it as SearchResult.EventResult).event }.single { it.title == title }
    }

    /** Joins [event] past the sign-in screen; it's back, with its components, as the dashboard reads the stored event. */
    fun joined(event: EventDomainModel, join: JoinEventViewModel = get(JoinEventViewModel::class.java)): EventWithComponentsDomainModel {
        join.joinEvent(event, false, true)
        val dashboard = get(DashboardViewModel::class.java)
        var tries = 0
        waitUntil("${event.title} is stored") {
            if (tries++ % 20 == 0) dashboard.loadEvent(event.id)
            !dashboard.eventWithComponents.value?.components.isNullOrEmpty()
        }
        return dashboard.eventWithComponents.value!!
    }

    fun stop() = start.stop()
}
