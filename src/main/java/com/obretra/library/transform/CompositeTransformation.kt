/*
 * Combines several transformations into one, applying each in list order with the same progress
 * and view; an empty list changes nothing.
 */
package com.obretra.library.transform

import android.view.View

class CompositeTransformation(private val _transformations: List<BaseTransformation>): BaseTransformation {

    override fun transform(dragProgress: Float, rootView: View) {
        _transformations.forEach { it.transform(dragProgress, rootView) }
    }
}
