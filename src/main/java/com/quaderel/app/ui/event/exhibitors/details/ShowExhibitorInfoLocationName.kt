/*
 * Stateless function object that maps an interactive map location to its name string.
 */
package com.quaderel.app.ui.event.exhibitors.details

import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel

internal object ShowExhibitorInfoLocationName : (InteractiveMapLocationDomainModel) -> String {

    /**
     * Invoking the object and calling getLocationName give the same result, so it can be passed
     * wherever a location-to-String function is expected.
     */
    override fun invoke(location: InteractiveMapLocationDomainModel): String {
        return getLocationName(location)
    }

    fun getLocationName(location: InteractiveMapLocationDomainModel): String {
        return location.name
    }
}
