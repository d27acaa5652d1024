/*
 * Each wrapper takes the Context first and hands the remaining arguments, in the same order, to
 * the Context extension of the same name, returning that extension's result. The inner calls use
 * receiver syntax, so Kotlin resolves them to the extension rather than back to the two-parameter
 * wrapper, and none of them recurses.
 */
package com.quaderel.app.extension

import android.content.Context
import android.widget.Toast

/*
 * The Context extensions in the plain function form some screens call them in
 * (openWebsite(context, url)), with the parameter names those calls use.
 */

fun openWebsite(context: Context, websiteUrl: String) = context.openWebsite(websiteUrl)

fun openFacebookProfile(context: Context, profileUrl: String) = context.openFacebookProfile(profileUrl)

fun openTwitterProfile(context: Context, profileUrl: String) = context.openTwitterProfile(profileUrl)

fun openLinkedInProfile(context: Context, profileUrl: String) = context.openLinkedInProfile(profileUrl)

fun openInstagramProfile(context: Context, profileUrl: String) = context.openInstagramProfile(profileUrl)

fun sendIntentToViewFile(context: Context, url: String) = context.sendIntentToViewFile(url)

fun sendEmail(context: Context, email: String) = context.sendEmail(email)

fun openDialer(context: Context, phoneNumber: String) = context.openDialer(phoneNumber)

/**
 * Latitude and longitude go through in that order, and the nullable address is passed on as given,
 * null included.
 */
fun openGoogleMapsWithNavigation(context: Context, latitude: Double, longitude: Double, address: String?) =
    context.openGoogleMapsWithNavigation(latitude, longitude, address)

fun enqueueDownload(context: Context, title: String, url: String) = context.enqueueDownload(title, url)

/**
 * The wrapper repeats Toast.LENGTH_SHORT as its own default because it always passes duration
 * explicitly, so an omitted argument here never reaches the extension's default.
 */
fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) =
    context.showToast(message, duration)
