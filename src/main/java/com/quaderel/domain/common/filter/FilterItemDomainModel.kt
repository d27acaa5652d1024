package com.quaderel.domain.common.filter

data class FilterItemDomainModel(
    val id: Int,
    val name: String,
    val color: String?,
    val isSelected: Boolean
) {
    /** From a list filter, whose id is the numeric id as text. */
    constructor(id: String, name: String, color: String?, isSelected: Boolean) : this(id.toInt(), name, color, isSelected)
}
