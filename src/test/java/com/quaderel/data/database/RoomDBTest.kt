/*
 * Opens RoomDB through getInstance on the Robolectric application and writes two events and four
 * components on an IO thread. It reads them back through the event and component DAOs, taking the
 * first item of each Rx stream with blocking calls. The assertions cover four things: an event is
 * replaced by a second insert with the same id, components are grouped under their event with
 * their icon, the agenda query filters and orders, and the list of stored event ids is returned.
 */
package com.quaderel.data.database

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.ComponentIcon
import com.quaderel.data.database.model.event.EventDB
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The database as the app opens it: an event and its components written and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(manifest = Config.NONE)
class RoomDBTest {

    /**
     * Obtained as the app obtains it, unlike the in-memory builder used in RestDataRepositoryTest.
     */
    private val database = RoomDB.getInstance(RuntimeEnvironment.getApplication())

    /** Room refuses blocking work on the main thread, which is the test's thread here. */
    private fun <T : Any> inBackground(work: () -> T): T =
        Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Only the id and the title vary between the events written; every other field is a fixed
     * value.
     */
    private fun event(id: Int, title: String) = EventDB(
        id = id, title = title, description = null, placeAddress = null, accessModeType = "open",
        accessCodeRequired = false, startDateTimestamp = 1_000L, endDateTimestamp = 2_000L,
        updatedAt = null, formattedDate = null, isEntranceWithTicket = true, hasUserTags = false,
        logo = null, banner = null, lat = 52.4, lon = 16.9, qrCode = null, timezone = "Europe/Warsaw",
        website = null, facebookProfile = null, twitterProfile = null, linkedInProfile = null,
        instagramProfile = null, youtubeProfile = null, mainColor = null, mainTextColor = null,
        menuItemTextColor = null, selectedMenuItemTextColor = null, selectedMenuItemBackgroundColor = null
    )

    /**
     * The id also feeds uuid and icon, so component 12 gets the icon url "icon12" checked below;
     * name fills both label and componentName.
     */
    private fun component(id: Int, eventId: Int, name: String, order: Int) = ComponentDB(
        componentId = id, eventId = eventId, label = name, componentName = name, order = order,
        isDefault = false, isVisibleInApp = true, uuid = "c$id", icon = ComponentIcon(id, "icon$id"),
        additionalInfoJson = null
    )

    @Test
    fun eventWithItsComponentsIsWrittenAndReadBack() {
        inBackground {
            // One database per process: what other tests' app runs stored goes first.
            database.clearAllTables()
            database.eventDao().insertEvent(event(1, "Draft title"))
            // The stored event is not skipped by the second insert: its row is updated.
            database.eventDao().insertEvent(event(1, "Final title"))
            database.eventDao().insertEvent(event(2, "Other event"))
            // Event 2 gets an agenda component too, so the agenda query has to filter by event id
            // to return only 12 and 10.
            database.componentDao().insertAllInTransaction(
                listOf(
                    component(10, 1, "AgendaComponent", order = 2),
                    component(11, 1, "PartnerComponent", order = 0),
                    component(12, 1, "AgendaComponent", order = 1),
                    component(20, 2, "AgendaComponent", order = 0)
                )
            )
        }

        // blockingFirst takes the first emission, the stored state, and then ends the
        // subscription.
        val stored = database.eventDao().observeEventWithComponents(1).blockingFirst()
        assertEquals("Final title", stored.event!!.title)
        assertEquals(listOf(10, 11, 12), stored.components.map { it.componentId }.sorted())
        assertEquals("icon12", stored.components.first { it.componentId == 12 }.icon!!.iconUrl)

        // Only the event's agenda components, in their order.
        assertEquals(
            listOf(12, 10),
            database.componentDao().observeAgendaComponents(1).blockingFirst().map { it.componentId }
        )
        assertEquals(
            listOf(1, 2),
            database.eventDao().observeEventIds().subscribeOn(Schedulers.io()).blockingGet().sorted()
        )
    }
}
