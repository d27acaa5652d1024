/*
 * Drives SearchViewModel through titles(), which clears the results LiveData, starts a search,
 * waits for a non-null list and maps it to event titles. The tests cover three rules. With the
 * dashboard config, a phrase is trimmed, matched in any case, and each event is listed once. The
 * see-all config for group 2 searches only that group. A blank phrase empties the results and
 * hides loading.
 */
package com.quaderel.app.ui.search

import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.AppViewModels
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.global.search.SearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Event search (SearchViewModel): how a phrase filters the events the server lists. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
    private val app = AppViewModels()
    private val search = app.get(SearchViewModel::class.java)

    @After
    fun stop() = app.stop()

    private fun titles(config: SearchConfig, phrase: String): List<String> {
        // Resetting to null first means the wait below ends only on this search's results, not on
        // the list left by an earlier call.
        search.resultsLiveData.value = null
        search.search(config, phrase)
        app.waitUntil("results for '$phrase'") { search.resultsLiveData.value != null }
        // The cast expects every result to be an EventResult; any other kind fails the test with a
        // ClassCastException.
        return search.resultsLiveData.value!!.map { (it as SearchResult.EventResult).event.title }
    }

    @Test
    fun phraseIsTrimmedMatchedAnyCaseAndEachEventListedOnce() {
        // Tech Summit is in both of the server's groups.
        assertEquals(listOf("Tech Summit"), titles(SearchConfig.DashboardSearchConfig, "  SUMMIT "))
        assertEquals(setOf("Tech Summit", "Closed Workshop", "Partners Day"), titles(SearchConfig.DashboardSearchConfig, "e").toSet())
        // The set check alone would pass with repeats, so the size of 3 shows that the event found
        // in both groups still appears once.
        assertEquals(3, titles(SearchConfig.DashboardSearchConfig, "e").size)
    }

    @Test
    fun seeAllSearchesOnlyItsOwnGroup() {
        assertEquals(listOf("Tech Summit"), titles(SearchConfig.SeeAllEventsSearchConfig(2), "e"))
    }

    @Test
    fun blankPhraseClearsTheResultsWithoutAsking() {
        titles(SearchConfig.DashboardSearchConfig, "e")
        // The assertions follow without any wait, so a blank phrase has to set the empty list and
        // the hidden loading state at once.
        search.search(SearchConfig.DashboardSearchConfig, "   ")
        assertEquals(emptyList<SearchResult>(), search.resultsLiveData.value)
        assertEquals(NetworkUIModel.LoadingHidden, search.networkLiveData.value)
    }
}
