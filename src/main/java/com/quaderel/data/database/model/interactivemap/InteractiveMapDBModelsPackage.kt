/*
 * Carries a component's maps with their locations, shapes, exhibitors and location–exhibitor links
 * as separate flat lists, not nested; rows match each other only through ids such as
 * interactiveMapId, interactiveMapLocationId and exhibitorId.
 */
package com.quaderel.data.database.model.interactivemap

import com.quaderel.data.database.model.exhibitor.ExhibitorDB

/**
 * A component's maps with the rows of their locations, shapes and exhibitors.
 */
data class InteractiveMapDBModelsPackage(
    val interactiveMaps: List<InteractiveMapEntity>,
    val interactiveMapLocations: List<InteractiveMapLocation>,
    val interactiveMapShapes: List<InteractiveMapShape>,
    val exhibitors: List<ExhibitorDB>,
    val interactiveMapLocationExhibitors: List<InteractiveMapLocationExhibitorEntity>
) {
    /**
     * Each short name returns the very same list instance as its long field, not a copy.
     */
    val maps: List<InteractiveMapEntity> get() = interactiveMaps
    val locations: List<InteractiveMapLocation> get() = interactiveMapLocations
    val shapes: List<InteractiveMapShape> get() = interactiveMapShapes
    val locationExhibitorJoins: List<InteractiveMapLocationExhibitorEntity> get() = interactiveMapLocationExhibitors
}
