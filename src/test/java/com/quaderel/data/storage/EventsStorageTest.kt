/*
 * Uses EventsStorage over a ServerStack's database and REST client. Each test loads event 1 from
 * the server and then reads it back through the local queries. The tests check three things: a
 * load stores the event and its components, a reload drops a component the server no longer lists,
 * and a deleted event can be written back with its components through upsert.
 */
package com.quaderel.data.storage

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.storage.events.EventsStorage
import com.quaderel.domain.event.model.DeleteEventsDomainBody
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.InsertEventWithComponentsDomainBody
import com.quaderel.domain.event.model.LoadEventDomainBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's events: loaded from the server into the database and read back from there. */
@RunWith(RobolectricTestRunner::class)
class EventsStorageTest {

    private val stack = ServerStack()
    private val database = stack.database

    private val events = EventsStorage(
        database, database.eventDao(), database.componentDao(), database.userTagDao(), database.eventDayDao(), stack.rest
    )

    @After
    fun stopServer() = stack.stop()

    @Test
    fun aLoadedEventWithItsComponentsLandsInTheDatabaseAndIsObservedBack() {
        val loaded = events.loadEventWithComponents(LoadEventDomainBody(1)).blockingGet()

        val observed = events.observeEventWithComponents(EventIdDomainBody(1)).blockingFirst()
        assertEquals("Tech Summit", observed.event.title)
        // Ids are sorted because order is not what is checked.
        assertEquals(loaded.components!!.map { it.id }.sorted(), observed.components!!.map { it.id }.sorted())
        // After distinct, a single type remains, so only agenda components come back.
        assertEquals(listOf("AgendaComponent"), events.getLocalAgendaComponents(1).blockingGet().map { it.componentType }.distinct())
    }

    @Test
    fun componentsTheServerNoLongerListsAreDroppedOnLoad() {
        events.loadEventWithComponents(LoadEventDomainBody(1)).blockingGet()
        // Component 99 sits under event 1 but is not among the components the server lists for it.
        database.componentDao().insertAllInTransaction(
            listOf(ComponentDB(99, 1, "Old", "AgendaComponent", 0, false, true, "old", null, null))
        )

        // The reload has to remove 99, not just add what the server sends.
        events.loadEventWithComponents(LoadEventDomainBody(1)).blockingGet()

        // value holds the stored event or null, so the !! fails the test if nothing was stored.
        val stored = events.getLocalEventWithComponents(EventIdDomainBody(1)).blockingGet().value!!
        assertFalse(stored.components!!.any { it.id == 99 })
    }

    @Test
    fun anEventTheAppChoosesIsStoredWithItsComponentsAndDeletedWithThem() {
        val chosen = events.loadEventWithComponents(LoadEventDomainBody(1)).blockingGet()
        // The null check reads straight after this call, so the deletion has to take effect by
        // then.
        events.deleteEvents(DeleteEventsDomainBody(listOf(1)))
        assertNull(events.getLocalEventWithComponents(EventIdDomainBody(1)).blockingGet().value)

        // Writes back the event and components from the earlier load.
        events.upsertEventWithComponents(InsertEventWithComponentsDomainBody(chosen.event, chosen.components!!))

        val stored = events.getLocalEventWithComponents(EventIdDomainBody(1)).blockingGet().value!!
        assertEquals(chosen.event, stored.event)
        // The components are compared as sets, so their order is not part of the check.
        assertEquals(chosen.components!!.toSet(), stored.components!!.toSet())
    }
}
