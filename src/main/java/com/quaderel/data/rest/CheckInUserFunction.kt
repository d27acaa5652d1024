/*
 * Exposes RestResponseMapper.toCheckInUserDB as a (UserSummaryResponse) -> CheckInUserDB function
 * bound to one mapper instance. Calls go through invoke to the wrapper and then to the mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.user.UserSummaryResponse
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RestResponseMapper.toCheckInUserDB, bound to the given mapper.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class CheckInUserFunction(
    private val mapper: RestResponseMapper
) : FunctionReference(1, mapper), (UserSummaryResponse) -> CheckInUserDB {
    /**
     * Forwards one user summary as is. The result is whatever the mapper builds, with no copy or
     * check added here.
     */
    override fun invoke(p1: UserSummaryResponse): CheckInUserDB = toCheckInUserDB(p1)

    override val name: String get() = "toCheckInUserDB"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RestResponseMapper::class.java)
    /**
     * Descriptor with fully qualified parameter and return classes. Moving either class to another
     * package requires editing this string.
     */
    override fun getSignature(): String = "toCheckInUserDB(Lcom/quaderel/data/rest/model/user/UserSummaryResponse;)Lcom/quaderel/data/database/model/checkin/CheckInUserDB;"

    fun toCheckInUserDB(
        userSummary: UserSummaryResponse
    ): CheckInUserDB = mapper.toCheckInUserDB(userSummary)
}
