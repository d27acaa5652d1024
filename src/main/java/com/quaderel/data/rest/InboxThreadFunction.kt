/*
 * Makes RestResponseMapper.toInboxThreadWithMessageAndUsersDB available as an
 * (InboxThreadResponse) -> InboxThreadWithUsersAndMessageDB function bound to a single mapper. The
 * constructor hands FunctionReference arity 1 and that mapper. Each call flows from invoke through
 * the wrapper to the mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.inbox.InboxThreadWithUsersAndMessageDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RestResponseMapper.toInboxThreadWithMessageAndUsersDB, bound to the given mapper.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class InboxThreadFunction(
    private val mapper: RestResponseMapper
) : FunctionReference(1, mapper), (InboxThreadResponse) -> InboxThreadWithUsersAndMessageDB {
    /**
     * Passes the thread response through with no checks. The mapper decides how missing users or
     * messages are handled.
     */
    override fun invoke(p1: InboxThreadResponse): InboxThreadWithUsersAndMessageDB = toInboxThreadWithMessageAndUsersDB(p1)

    override val name: String get() = "toInboxThreadWithMessageAndUsersDB"
    /**
     * Owner is the mapper's class rather than this wrapper.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RestResponseMapper::class.java)
    /**
     * Descriptor naming the inbox response and database model classes by their full package paths.
     */
    override fun getSignature(): String = "toInboxThreadWithMessageAndUsersDB(Lcom/quaderel/data/rest/model/inbox/InboxThreadResponse;)Lcom/quaderel/data/database/model/inbox/InboxThreadWithUsersAndMessageDB;"

    fun toInboxThreadWithMessageAndUsersDB(
        response: InboxThreadResponse
    ): InboxThreadWithUsersAndMessageDB = mapper.toInboxThreadWithMessageAndUsersDB(response)
}
