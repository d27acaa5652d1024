package com.quaderel.app.model.filter

import java.io.Serializable

/**
 * One filter of a list screen, as the filter popup shows it; [color] is a hex colour string.
 * The popup ticks [isSelected] in place; a filter is on until the user unticks it.
 */
data class FilterItem(
    val id: String,
    val name: String,
    val color: String,
    var isSelected: Boolean = true
) : Serializable
