/*
 * A Kotlin function type that converts a paged-users database model into its domain model by
 * delegating to the injected DataModelMapper.
 */
package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.attendees.model.PagedUsersDomainModel

class ToPagedUsersFunction(
    private val mapper: DataModelMapper
) : (PagedUsersDB) -> PagedUsersDomainModel {

    override fun invoke(
        model: PagedUsersDB
    ) = mapper.toPagedUsersDomainModel(model)
}
