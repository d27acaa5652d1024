/*
 * Contract for changing a given root view according to drag progress.
 */
package com.obretra.library.transform

import android.view.View

interface BaseTransformation {
    fun transform(dragProgress: Float, rootView: View)
}
