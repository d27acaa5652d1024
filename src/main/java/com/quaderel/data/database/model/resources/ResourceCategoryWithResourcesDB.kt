/*
 * Room fills resources with each Resource whose resourcesCategoryId equals the category's id; with
 * none, the list is empty.
 */
package com.quaderel.data.database.model.resources

import androidx.room.Embedded
import androidx.room.Relation
import com.quaderel.data.database.model.resource.Resource

data class ResourceCategoryWithResourcesDB(
    @Embedded val category: ResourceCategoryDB,
    @Relation(parentColumn = "id", entityColumn = "resourcesCategoryId") val resources: List<Resource>
)
