package com.quaderel.app.model.sort

import java.io.Serializable

/**
 * One sort order offered by the sort popup; exactly one item of a list is selected.
 */
data class SortItem(
    val id: String,
    val name: String,
    val isSelected: Boolean = false
) : Serializable
