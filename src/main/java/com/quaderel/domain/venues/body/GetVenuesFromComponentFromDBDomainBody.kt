/*
 * Component id that VenueMap and VenueSummary pass to getVenuesFromComponentFromDB.
 */
package com.quaderel.domain.venues.body

data class GetVenuesFromComponentFromDBDomainBody(val componentId: Int)
