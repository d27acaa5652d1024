// Stand-in for the sliding-menu library's transformations of the content as the menu opens.
package com.obretra.library.transform

import android.view.View

class ScaleTransformation(private val endScale: Float) : BaseTransformation {
    override fun transform(dragProgress: Float, rootView: View) {
        val scale = 1 + (endScale - 1) * dragProgress
        rootView.scaleX = scale
        rootView.scaleY = scale
    }
}

class ElevationTransformation(private val elevation: Float) : BaseTransformation {
    override fun transform(dragProgress: Float, rootView: View) {
        rootView.elevation = elevation * dragProgress
    }
}

class YTranslationTransformation(private val translation: Float) : BaseTransformation {
    override fun transform(dragProgress: Float, rootView: View) {
        rootView.translationY = translation * dragProgress
    }
}
