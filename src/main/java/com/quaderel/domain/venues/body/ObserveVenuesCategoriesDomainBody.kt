/*
 * Component id whose venue categories with counts Venue observes.
 */
package com.quaderel.domain.venues.body

data class ObserveVenuesCategoriesDomainBody(val componentId: Int)
