package com.quaderel.domain.event.model

/**
 * An event's colours as #RRGGBB strings; the dark and light ones are derived from the main one.
 */
data class EventColorsDomainModel(
    val mainColor: String,
    val darkColor: String,
    val lightColor: String,
    val mainTextColor: String,
    val menuItemTextColor: String,
    val selectedMenuItemBackgroundColor: String,
    val selectedMenuItemTextColor: String
)
