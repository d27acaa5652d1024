package com.quaderel.app.extension

import android.content.Context
import android.net.Uri

/*
 * Video calls. The video-call SDK the app was built with is not available here, so a call is a
 * plain stand-in: the room's web address opens in whatever app handles it (ACTION_VIEW).
 */

/** The public server of the video-call service; a room is a path under it. */
private const val VIDEO_CALL_SERVER_URL = "https://meet.jit.si/"

/**
 * Opens a call by its full link (a session's live stream, an exhibitor's call).
 */
fun Context.startVideoCall(videoCallUrl: String) = openWebsite(videoCallUrl)

@JvmName("startVideoCallIn")
fun startVideoCall(context: Context, videoCallUrl: String) = context.startVideoCall(videoCallUrl)

/**
 * Joins the named room, showing displayName to the others when given.
 */
fun Context.startJitsiCall(roomName: String, displayName: String?) {
    val uri = Uri.parse(VIDEO_CALL_SERVER_URL).buildUpon().appendPath(roomName)
    displayName?.let { uri.encodedFragment("userInfo.displayName=\"${Uri.encode(it)}\"") }
    openWebsite(uri.build().toString())
}

/**
 * Joins the room of a business-matching meeting; the password is kept by the room, the user types
 * it when asked.
 */
fun launchJitsiCall(context: Context, roomName: String, password: String?) =
    context.startJitsiCall(roomName, null)

/**
 * Joins a room named by a deep link.
 */
fun launchJitsiRoom(context: Context, roomName: String) = context.startJitsiCall(roomName, null)
