/*
 * Presents RestResponseMapper.toPagedUsersDB as a (PaginatedUsersResponse) -> PagedUsersDB
 * function bound to one mapper. The constructor gives FunctionReference arity 1 and the mapper as
 * receiver. Calls pass from invoke to the wrapper and then to the mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RestResponseMapper.toPagedUsersDB, bound to the given mapper.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class PagedUsersFunction3(
    private val mapper: RestResponseMapper
) : FunctionReference(1, mapper), (PaginatedUsersResponse) -> PagedUsersDB {
    /**
     * Passes the paginated response straight through, so failures in the mapper reach the caller.
     */
    override fun invoke(p1: PaginatedUsersResponse): PagedUsersDB = toPagedUsersDB(p1)

    override val name: String get() = "toPagedUsersDB"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RestResponseMapper::class.java)
    /**
     * JVM descriptor naming the response and result classes in full. Keep it aligned with the
     * mapper's declaration.
     */
    override fun getSignature(): String = "toPagedUsersDB(Lcom/quaderel/data/rest/model/attendees/PaginatedUsersResponse;)Lcom/quaderel/data/database/model/user/PagedUsersDB;"

    fun toPagedUsersDB(
        response: PaginatedUsersResponse
    ): PagedUsersDB = mapper.toPagedUsersDB(response)
}
