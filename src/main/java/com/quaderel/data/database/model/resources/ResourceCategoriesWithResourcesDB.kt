package com.quaderel.data.database.model.resources

import com.quaderel.data.database.model.resource.Resource

/**
 * A component's resource categories and the resources of all of them.
 */
data class ResourceCategoriesWithResourcesDB(
    val categories: List<ResourceCategoryDB>,
    val resources: List<Resource>
)
