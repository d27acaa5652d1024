/*
 * Declares a top-level read-only list of seventeen component type names in fixed order; listOf
 * returns a List with no add or remove methods.
 */
package com.quaderel.domain.common

val SUPPORTED_COMPONENTS = listOf(
    "AgendaComponent",
    "SpeakerComponent",
    "AttendeesComponent",
    "NewsSocialMediaComponent",
    "BannerComponent",
    "InteractiveMapComponent",
    "SurveyQuizComponent",
    "PhotoBoothComponent",
    "TreasureHuntComponent",
    "FeedWallComponent",
    "PartnerComponent",
    "WwwResourcesComponent",
    "ExhibitorComponent",
    "VenueComponent",
    "EventInfoComponent",
    "AdminComponent",
    "BusinessMatchingComponent"
)
