package com.quaderel.app.extension

/**
 * A part of a text that setClickableSpan makes clickable.
 */
data class ClickableSpanInfo(val text: String, val onClick: () -> Unit)
