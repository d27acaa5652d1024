/*
 * Converts a list of resource category responses into a single ResourceCategoriesWithResourcesDB.
 * The class holds only the RestResponseMapper, and both invoke and map end in its
 * toResourceCategoriesWithResourcesDB call.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.resources.ResourceCategoriesWithResourcesDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.resources.ResourcesCategoryResponse

class ToResourceCategoriesWithResourcesDBFunction(
    private val mapper: RestResponseMapper
) : (List<ResourcesCategoryResponse>) -> ResourceCategoriesWithResourcesDB {

    override fun invoke(response: List<ResourcesCategoryResponse>): ResourceCategoriesWithResourcesDB =
        map(response)

    fun map(response: List<ResourcesCategoryResponse>): ResourceCategoriesWithResourcesDB =
        mapper.toResourceCategoriesWithResourcesDB(response)
}
