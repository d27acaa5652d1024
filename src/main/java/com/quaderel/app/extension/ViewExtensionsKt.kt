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

/** The names some screens use for show() and hide(). */
fun View.showView() = show()

fun View.hideView() = hide()

fun View.gone() = hide()

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
