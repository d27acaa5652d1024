/*
 * Callback contract that receives a drag progress value.
 */
package com.obretra.library.dragstate

interface DragListener {
    fun onDrag(progress: Float)
}
