package com.quaderel.app.ui.event.interactivemap.usecase.body

import com.quaderel.app.ui.event.interactivemap.figures.Figure

/** A tap at (x, y), in the figures' coordinates, over the figures of a map. */
data class SetFigureSelectionFromTapBody(
    val figures: List<Figure>,
    val x: Float,
    val y: Float
)
