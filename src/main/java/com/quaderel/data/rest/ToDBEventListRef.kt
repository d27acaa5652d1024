/*
 * Wraps a RestResponseMapper as a function from a list of EventResponse to a list of EventDB, and
 * records the method's name and JVM signature in FunctionReference for reflection and equality.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.event.EventResponse
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToDBEventListRef(private val receiver: RestResponseMapper) : (List<@JvmSuppressWildcards EventResponse>) -> List<@JvmSuppressWildcards EventDB>, FunctionReference(1, receiver, RestResponseMapper::class.java, "toDBEventList", "toDBEventList(Ljava/util/List;)Ljava/util/List;", 0) {

    /**
     * Passes the list unchanged to toDBEventList, so any handling of empty input happens there.
     */
    override fun invoke(p1: List<@JvmSuppressWildcards EventResponse>): List<@JvmSuppressWildcards EventDB> = (receiver as RestResponseMapper).toDBEventList(p1)
}
