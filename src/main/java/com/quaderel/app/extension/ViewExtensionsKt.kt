package com.quaderel.app.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE: the view takes no space.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * INVISIBLE: the view keeps its space.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** The names the feed wall screens use for showKeyboard (it requests the focus first). */
fun View.openKeyboard() = showKeyboard()

fun View.requestFocusAndShowKeyboard() = showKeyboard()

/** Lifts the view (e.g. the toolbar's tab row) to the toolbar's own elevation, in pixels. */
fun setElevation(view: View) {
    view.elevation = 4f
}
