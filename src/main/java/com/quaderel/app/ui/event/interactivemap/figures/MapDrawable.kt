package com.quaderel.app.ui.event.interactivemap.figures

import android.graphics.Canvas

/**
 * Anything that can be paint on a canvas
 */
interface MapDrawable {

    /**
     * Implementations paint themselves onto the canvas passed on each call.
     */
    fun draw(canvas: Canvas)

}
