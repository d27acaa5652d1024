/*
 * Signs the user in with LinkedIn inside a WebView. It loads the authorization page built from
 * DataModule.linkedInUrl, intercepts navigation to the redirect URL, and exchanges the returned
 * code for a token through settings. Each redirect ends the activity through finishWith: RESULT_OK
 * with the token, or RESULT_CANCELED with no data.
 */
package com.quaderel.app.ui.global.authorize

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.quaderel.app.di.DataModule
import com.quaderel.domain.authorization.AuthorizationSettings
import com.quaderel.domain.authorization.GetLinkedInAccessTokenDomainBody
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import pl.letsmanageit.events.R

/**
 * LinkedIn sign-in: opens LinkedIn's authorization page (under the setting DataModule.linkedInUrl),
 * catches the redirect to linked_in_redirect_url with the code, trades
 * the code for an access token and returns it in the extra `linked_in_result`.
 */
class LinkedInActivity : AppCompatActivity() {

    lateinit var settings: AuthorizationSettings

    private val compositeDisposable = CompositeDisposable()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_linked_in)
        val redirectUrl = getString(R.string.linked_in_redirect_url)
        findViewById<WebView>(R.id.linked_in_web_view).apply {
            // Inside apply, settings resolves to the WebView's own WebSettings, not to the
            // activity's AuthorizationSettings field of the same name.
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Any URL not starting with the redirect URL loads normally; the redirect
                    // itself is consumed, so the WebView never requests it.
                    if (!url.startsWith(redirectUrl)) return false
                    onRedirect(Uri.parse(url))
                    return true
                }
            }
            // The string "authorization" is appended to linkedInUrl as is, so linkedInUrl supplies
            // any separating slash; Uri.Builder encodes the query values, including the redirect
            // URL.
            loadUrl(
                Uri.parse(DataModule.linkedInUrl + "authorization").buildUpon()
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("client_id", getString(R.string.linked_in_client_id))
                    .appendQueryParameter("redirect_uri", redirectUrl)
                    .build().toString()
            )
        }
    }

    private fun onRedirect(uri: Uri) {
        val code = uri.getQueryParameter("code")
        // A redirect without a code parameter cancels with no result data.
        if (code == null) {
            finishWith(Activity.RESULT_CANCELED, null)
            return
        }
        // Kept in compositeDisposable so onDestroy drops an exchange still in flight; a failed
        // exchange also cancels.
        compositeDisposable.add(
            settings.execute(GetLinkedInAccessTokenDomainBody(code))
                .subscribe({ token -> finishWith(Activity.RESULT_OK, token) }, { finishWith(Activity.RESULT_CANCELED, null) })
        )
    }

    private fun finishWith(resultCode: Int, token: String?) {
        // Only a non-null token gets an Intent; cancelled results carry null data.
        setResult(resultCode, token?.let { Intent().putExtra(LINKED_IN_RESULT, it) })
        finish()
    }

    override fun onDestroy() {
        // Clearing disposes a pending token request, so its callbacks no longer reach finishWith
        // after the activity is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        const val LINKED_IN_RESULT = "linked_in_result"
    }
}
