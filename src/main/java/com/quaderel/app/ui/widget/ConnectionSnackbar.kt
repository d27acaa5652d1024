/*
 * Builds a custom bottom bar from its own layout through the make factory, which inflates the
 * content, wraps it in a callback and sets the display duration. Callers then set the text and
 * background on the returned bar.
 */
package com.quaderel.app.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.BaseTransientBottomBar
import pl.letsmanageit.events.R

class ConnectionSnackbar : BaseTransientBottomBar<ConnectionSnackbar> {

  companion object {

    fun make(parent: ViewGroup, duration: Int): ConnectionSnackbar {
      val inflater = LayoutInflater.from(parent.context)
      val view =
          inflater.inflate(R.layout.layout_connection_snackbar, parent, false)
      val contentViewCallback = ContentCallback(view)
      // The constructor is private, so make is the only way to create one.
      val snackbar = ConnectionSnackbar(parent, view, contentViewCallback)
      snackbar.duration = duration
      return snackbar
    }
  }

  private class ContentCallback : ContentViewCallback {

    private val contentView: View

    constructor(parent: View) {
      contentView = parent
    }

    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
  }

  private constructor(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentCallback
  ) : super(parent, content, contentViewCallback) {
  }

  fun setText(text: String) {
    val textView =
        view.findViewById<TextView>(R.id.snackbar_text)
    textView.text = text
  }

  /**
   * Expects a resource id, not a raw color value, and applies it to the bar's root view.
   */
  fun setBackgroundResource(color: Int) {
    view.setBackgroundResource(color)
  }
}
