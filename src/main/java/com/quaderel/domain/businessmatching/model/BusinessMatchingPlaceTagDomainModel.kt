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

    val label: String get() = value

    companion object {
        /** A place made by the app (the free custom place); defaultBool goes to event. */
        operator fun invoke(id: Int, color: String, label: String, defaultBool: Int) =
            BusinessMatchingPlaceTagDomainModel(id = id, hex = color, value = label, event = defaultBool)
    }
}
