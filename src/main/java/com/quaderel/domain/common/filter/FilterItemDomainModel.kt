package com.quaderel.domain.common.filter

data class FilterItemDomainModel(
    val id: String,
    val name: String,
    val color: String?,
    val isSelected: Boolean
)
