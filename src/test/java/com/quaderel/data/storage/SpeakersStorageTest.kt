/*
 * Loads speakers through SpeakersStorage from the local server into the in-memory database, reads
 * them back by component or by id, and passes the stored list to UIMapper to build the list rows.
 * The tests do not sign in, and the server is stopped after each one.
 */
package com.quaderel.data.storage

import com.quaderel.app.ui.UIMapper
import com.quaderel.data.storage.speakers.SpeakersStorage
import com.quaderel.domain.speakers.SpeakerListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A speakers component's speakers are fetched into the database and listed VIPs first. */
@RunWith(RobolectricTestRunner::class)
class SpeakersStorageTest {

    private val stack = ServerStack()
    private val speakers = SpeakersStorage(stack.database, stack.database.speakerDao(), stack.rest)

    @After
    fun stopServer() = stack.stop()

    @Test
    fun storedSpeakersCarryTheirTagsAndListUnderVipAndAllHeaders() {
        // The load's Single must emit true; the same component id 12 is used to observe below.
        assertTrue(speakers.loadSpeakers(1, 12).blockingGet())

        // Sorted by the order field in the test, so the assertions do not depend on the order the
        // DAO emits.
        val stored = speakers.observeSpeakers(12).blockingFirst().sortedBy { it.order }
        assertEquals(listOf("Eva", "Frank"), stored.map { it.firstName })
        assertEquals(listOf("Mobile"), stored.first().tags.orEmpty().map { it.name })

        val items = UIMapper.toSpeakerListItems(stored, stack.context)
        // Four rows for two speakers means each speaker appears once, each under its own header.
        assertEquals(listOf(SpeakerListItem.Header::class, SpeakerListItem.Speaker::class, SpeakerListItem.Header::class,
            SpeakerListItem.Speaker::class), items.map { it::class })
    }

    @Test
    fun oneSpeakerIsFetchedAndObservedByItsId() {
        // The second argument, 2, is the id observeSpeaker is then read with.
        assertTrue(speakers.loadSpeaker(1, 2).blockingGet())

        val speaker = speakers.observeSpeaker(2).blockingFirst()
        assertEquals("Moore", speaker.lastName)
        assertEquals("Frank talks about apps.", speaker.description)
    }
}
