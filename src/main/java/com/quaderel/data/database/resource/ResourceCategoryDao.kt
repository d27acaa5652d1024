/*
 * Reads and clears the resource categories that belong to one component.
 */
package com.quaderel.data.database.resource

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.quaderel.data.database.dao.GenericDao
import com.quaderel.data.database.model.resources.ResourceCategoryDB
import com.quaderel.data.database.model.resources.ResourceCategoryWithResourcesDB
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class ResourceCategoryDao : GenericDao<ResourceCategoryDB>() {

    /**
     * Reads the categories once, sorted by name.
     */
    @Transaction
    @Query("SELECT * FROM resource_categories WHERE componentId = :componentId ORDER BY name")
    abstract fun getResourceCategories(componentId: Int): Single<List<ResourceCategoryDB>>

    /**
     * Unlike the one-shot read, this stream is unsorted, attaches each category's resources within
     * one transaction, and emits again when the tables change.
     */
    @Transaction
    @Query("SELECT * FROM resource_categories WHERE componentId = :componentId")
    abstract fun observeResourceCategoriesWithResources(componentId: Int): Observable<List<ResourceCategoryWithResourcesDB>>

    /**
     * Removes every category of the component in a single statement.
     */
    @Query("DELETE FROM resource_categories WHERE componentId = :componentId")
    abstract fun deleteCategoriesFromComponent(componentId: Int)
}
