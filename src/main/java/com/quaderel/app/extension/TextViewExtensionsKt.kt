/*
 * TextView helpers for showing optional text and making substrings tappable.
 */
package com.quaderel.app.extension

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import pl.letsmanageit.events.R

fun TextView.setOrGone(string: String?) {
    if (string.isNullOrEmpty()) {
        hide()
    } else {
        text = string
        show()
    }
}

/**
 * Only a GONE view is changed: it gets the empty string resource and is shown again.
 */
fun TextView.setEmptyIfGone() {
    if (visibility == View.GONE) {
        text = resources.getString(R.string.empty)
        show()
    }
}

fun TextView.setClickableSpan(
    string: String,
    color: Int,
    vararg clickableSubstrings: ClickableSpanInfo
) {
    val text = string as CharSequence
    val spannableString = SpannableString(text)

    for (info in clickableSubstrings) {
        val foregroundSpan = ForegroundColorSpan(color)

        // indexOf finds only the first occurrence. Each info.text must occur in string, or the
        // span range starts at -1. E.g. "Accept Terms" with "Terms" spans 7 to 12.
        val spanStart: Int = text.indexOf(info.text)
        val spanEnd: Int = text.indexOf(info.text) + info.text.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                info.onClick.invoke()
            }
        }

        spannableString.setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(foregroundSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    this.text = spannableString
    // Without LinkMovementMethod, taps never reach the ClickableSpan. The transparent highlight
    // hides the pressed-link background.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = Color.TRANSPARENT
}
