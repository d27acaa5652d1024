/*
 * Builds links with DeepLinkBuilder and reads them back with DeepLinkHelper's parsers, checking
 * that every id put in comes back out unchanged.
 */
package com.quaderel.app.common.deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Links the app builds are read back by the helper that follows them. */
class DeepLinkBuilderTest {

    @Test
    fun aFeedWallThreadLinkIsTrimmedToTheEventPartAndReadBack() {
        val link = DeepLinkBuilder.Event.getFeedWallDestination(5, 7, 3, 9, true)

        // With the last argument true, the builder returns a path that starts at the event id:
        // event 5, component 7, channel 3, thread 9.
        assertEquals("5/component/7/feed_wall_component/3/threads/9", link)
        assertFalse(DeepLinkHelper.isGlobalComponent(link))
        assertEquals(5, DeepLinkHelper.Event.getEventId(link))
        assertEquals(7, DeepLinkHelper.Event.getComponentId(link))
        assertTrue(DeepLinkHelper.Event.hasFeedWallThread(link))
        assertEquals(3 to 9, DeepLinkHelper.Event.getFeedWallChannelId(link) to DeepLinkHelper.Event.getFeedWallThreadId(link))
    }

    @Test
    fun anUntrimmedLinkIsTheAppsOwnAndAThreadNeedsItsChannel() {
        val link = DeepLinkBuilder.Event.getFeedWallDestination(5, 7, null, 9, false)

        assertTrue(DeepLinkHelper.isMADeepLink(link))
        // With the flag false and a null channel, trimming keeps only the event and component
        // part, 5/component/7, so the thread id 9 does not survive without a channel.
        assertEquals("5/component/7", DeepLinkHelper.trimToValidDeepLink(link))
        assertEquals(77, DeepLinkHelper.Event.getAgendaSessionId(DeepLinkBuilder.Event.getAgendaDestination(12, 3, 77, true)))
    }
}
