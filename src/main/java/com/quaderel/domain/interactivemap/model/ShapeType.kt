/*
 * Shape kinds an interactive map location outline can take.
 */
package com.quaderel.domain.interactivemap.model

enum class ShapeType {
    Rectangle,
    Polygon,
    Ellipse
}
