package com.quaderel.domain.common.filter

data class FilterItemDomainModel(
    val id: Int,
    val name: String,
    val color: String?,
    val isSelected: Boolean
)
