package com.quaderel.app.ui.event.interactivemap.usecase.body

import com.quaderel.app.ui.event.interactivemap.figures.Figure

/** The figures after a tap, and the map location the tap selected (null when none). */
data class SelectFigureResult(
    val figures: List<Figure>,
    val selectedMapLocationId: Int?
)
