package com.quaderel.app.extension

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast

/**
 * Opens the page in whatever app handles it (a browser, or the site's own app).
 */
fun Context.openWebsite(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.openFacebookProfile(profileUrl: String) = openWebsite(profileUrl)

fun Context.openTwitterProfile(profileUrl: String) = openWebsite(profileUrl)

fun Context.openLinkedInProfile(profileUrl: String) = openWebsite(profileUrl)

fun Context.openInstagramProfile(profileUrl: String) = openWebsite(profileUrl)

/**
 * Opens the file at the URL in an app that can show it.
 */
fun Context.sendIntentToViewFile(url: String) = openWebsite(url)

/**
 * Starts a new e-mail to the address in the user's mail app.
 */
fun Context.sendEmail(email: String) {
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Opens the dialer with the number filled in; the user places the call.
 */
fun Context.openDialer(phoneNumber: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Starts turn-by-turn navigation to the point in the maps app.
 */
fun Context.openGoogleMapsWithNavigation(latitude: Double, longitude: Double, address: String?) {
    val uri = Uri.parse("google.navigation:q=$latitude,$longitude")
    startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Downloads the file to the public Downloads folder, with a notification titled [title].
 */
fun Context.enqueueDownload(title: String, url: String) {
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(title)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).lastPathSegment)
    (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}
