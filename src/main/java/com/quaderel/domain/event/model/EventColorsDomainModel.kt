package com.quaderel.domain.event.model

import java.io.Serializable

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
) : Serializable {
    /** The names the screens use: the main colour, and the text colour drawn on it. */
    val primaryColor: String get() = mainColor
    val navigationColor: String get() = mainColor
    val primary: String get() = mainColor
    val secondaryColor: String get() = mainTextColor
    val secondary: String get() = mainTextColor
    val onPrimaryColor: String get() = mainTextColor
    val accentColor: String get() = mainTextColor
    val textColor: String get() = mainTextColor
    val backgroundColor: String get() = mainColor
    val buttonColor: String get() = mainColor
}
