package com.quaderel.app.ui.event.interactivemap.model

import com.quaderel.app.ui.event.interactivemap.figures.Figure

/** A figure of an interactive map as the screen draws it: the figures' own model. */
typealias FigureUIModel = Figure
