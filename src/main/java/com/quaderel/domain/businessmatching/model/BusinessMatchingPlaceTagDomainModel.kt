package com.quaderel.domain.businessmatching.model

/**
 * A meeting place; hex is its colour, which the screens read as color.
 */
data class BusinessMatchingPlaceTagDomainModel(
    val id: Int,
    val hex: String,
    val value: String,
    val event: Int
) {
    val color: String get() = hex
    val name: String get() = value
}
