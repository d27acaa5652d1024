package com.quaderel.app.ui.notifications

import com.pusher.client.Pusher
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's realtime connection: subscribes to the open event's channel and the signed-in user's
 * channel and passes every event announced on them to the listeners of the places that subscribed.
 */
class PusherWrapper(private val _pusher: Pusher) {

    private val _channelNames = mutableListOf<String>()

    /**
     * The listeners, one per place that subscribes (MainViewModel, PusherViewModel, which share this
     * wrapper): each place's later call replaces its own listener, not the other place's.
     */
    private val _listeners = ConcurrentHashMap<Class<*>, (PusherEvent) -> Unit>()

    private val _channelListener = object : ChannelEventListener {
        override fun onSubscriptionSucceeded(channelName: String) {}

        override fun onEvent(event: PusherEvent) = _listeners.values.forEach { it(event) }
    }

    /**
     * Listens to the channels of the event and the user (a null id leaves that channel out),
     * replacing the earlier channels.
     */
    fun subscribe(eventId: Int?, userId: String?, listener: (PusherEvent) -> Unit) {
        _listeners[listener.javaClass] = listener
        val channelNames = listOfNotNull(eventId?.let { EVENT_CHANNEL_PREFIX + it }, userId?.let { USER_CHANNEL_PREFIX + it })
        if (channelNames != _channelNames) {
            // A channel kept is not subscribed again (the client refuses a second subscription of a name).
            (_channelNames - channelNames).forEach { _pusher.unsubscribe(it) }
            (channelNames - _channelNames).forEach { _pusher.subscribe(it, _channelListener, *EVENT_NAMES) }
            _channelNames.clear()
            _channelNames.addAll(channelNames)
        }
        _pusher.connect()
    }

    fun unsubscribe() {
        _listeners.clear()
        unsubscribeChannels()
    }

    private fun unsubscribeChannels() {
        _channelNames.forEach { _pusher.unsubscribe(it) }
        _channelNames.clear()
    }

    companion object {
        const val EVENT_CHANNEL_PREFIX = "event-"
        const val USER_CHANNEL_PREFIX = "user-"

        /** Event channel: a component item changed ({activity, component_id, item_id}). */
        const val COMPONENT_UPDATE = "component_update"
        /** Event channel: a feed wall changed ({activity, componentId, channelId, threadId, commentId}). */
        const val FEED_WALL_UPDATE = "feedwall_update"
        /** Event channel: the event or its components changed. */
        const val EVENT_UPDATE = "event_update"
        /** User channel: an inbox message arrived. */
        const val INBOX_UPDATE = "inbox_update"
        /** User channel: a notification arrived. */
        const val NOTIFICATION = "notification"
        /** User channel: the friend invitations changed. */
        const val INVITATIONS_UPDATE = "invitations_update"
        /** User channel: the friends list changed. */
        const val FRIENDS_UPDATE = "friends_update"

        private val EVENT_NAMES = arrayOf(
            COMPONENT_UPDATE, FEED_WALL_UPDATE, EVENT_UPDATE, INBOX_UPDATE, NOTIFICATION, INVITATIONS_UPDATE, FRIENDS_UPDATE
        )
    }
}
