package com.quaderel.app.ui.notifications

import android.content.Context
import pl.letsmanageit.events.R

/**
 * Where the realtime client connects: the app key, host and WebSocket port come from string
 * resources unless the system properties events.pusher.key, events.pusher.host and
 * events.pusher.port are set when the client is built (tests point them at their stand-in server).
 * The connection uses TLS unless events.pusher.tls is "false" (the tests' stand-in is plain).
 */
object PusherSettings {

    fun key(context: Context): String = System.getProperty("events.pusher.key") ?: context.getString(R.string.PUSHER_KEY)

    fun host(context: Context): String = System.getProperty("events.pusher.host") ?: context.getString(R.string.PUSHER_HOST)

    fun port(context: Context): Int = (System.getProperty("events.pusher.port") ?: context.getString(R.string.PUSHER_PORT)).toInt()

    fun tls(): Boolean = System.getProperty("events.pusher.tls") != "false"
}
