/*
 * Inflates a layout with this group as the parent for layout params, without attaching it.
 */
package com.quaderel.app.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
