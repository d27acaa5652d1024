/*
 * Room data access for the venue categories of one venues component. It offers a one-shot read
 * ordered by weight, a live read that counts the matching available venues per category, and a
 * delete scoped to one component.
 */
package com.quaderel.data.database.dao.venues

import androidx.room.Dao
import androidx.room.Query
import com.quaderel.data.database.dao.GenericDao
import com.quaderel.data.database.model.venues.VenuesCategoryDB
import com.quaderel.data.database.model.venues.VenuesCategoryWithCountDB
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class VenuesCategoryDao : GenericDao<VenuesCategoryDB>() {

    /**
     * Highest categoryWeight comes first; the Single emits an empty list when the component has no
     * categories.
     */
    @Query("SELECT * FROM venues_category WHERE venuesComponentId = :venuesComponentId ORDER BY categoryWeight DESC")
    abstract fun getVenuesCategories(venuesComponentId: Int): Single<List<VenuesCategoryDB>>

    /**
     * The inner join drops categories that have no available venue in the same component, so no
     * count is ever zero. Room re-emits the list whenever either table changes.
     */
    @Query("SELECT venues_category.locationCategoryId, venues_category.categoryName, venues_category.profileIcon, count(available_venue.locationId) as venuesCount FROM venues_category INNER JOIN available_venue ON available_venue.locationCategoryId = venues_category.locationCategoryId WHERE venues_category.venuesComponentId = :venuesComponentId AND available_venue.componentId = :venuesComponentId GROUP BY venues_category.locationCategoryId ORDER BY categoryWeight DESC")
    abstract fun observeVenuesCategoriesWithCountFromComponent(venuesComponentId: Int): Observable<List<VenuesCategoryWithCountDB>>

    @Query("DELETE FROM venues_category WHERE venuesComponentId = :venuesComponentId")
    abstract fun deleteFromComponent(venuesComponentId: Int)
}
