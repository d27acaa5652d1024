package com.quaderel.app.extension

import android.view.View

/*
 * The other names the screens use for show / hide / invisible, as extensions and in the plain
 * function form some callers write (hide(view)).
 */

fun View.showView() = show()

fun View.hideView() = hide()

fun View.visible() = show()

fun View.gone() = hide()

fun View.makeVisible() = show()

fun View.makeGone() = hide()

fun View.makeInvisible() = invisible()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

@JvmName("showOf")
fun show(view: View) = view.show()

@JvmName("hideOf")
fun hide(view: View) = view.hide()
