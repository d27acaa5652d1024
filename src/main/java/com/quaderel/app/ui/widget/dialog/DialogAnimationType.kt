package com.quaderel.app.ui.widget.dialog

/**
 * How a BaseDialogFragment appears: growing from the centre, fading in, or at once.
 */
enum class DialogAnimationType {
    EXPAND_CENTER,
    FADE,
    NONE
}
