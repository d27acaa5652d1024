/*
 * Turns RestResponseMapper.toAgendaSessionsInsertModel into a one-argument function value, bound
 * to the mapper passed in, that also carries reflection metadata. A call goes through invoke, then
 * the local wrapper, then the mapper. The only state is that mapper, fixed at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.session.AgendaSessionInsertModel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RestResponseMapper.toAgendaSessionsInsertModel, bound to the given mapper.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class AgendaSessionsFunction(
    private val mapper: RestResponseMapper
) : FunctionReference(1, mapper), (List<AgendaSessionResponse>) -> AgendaSessionInsertModel {
    /**
     * Entry point when the object is called as a function. The list passes through unchanged, and
     * any exception from the mapper reaches the caller.
     */
    override fun invoke(p1: List<AgendaSessionResponse>): AgendaSessionInsertModel = toAgendaSessionsInsertModel(p1)

    override val name: String get() = "toAgendaSessionsInsertModel"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RestResponseMapper::class.java)
    /**
     * JVM descriptor of the mapper method. List is erased to java/util/List. Keep this string and
     * name in step with the mapper's declaration if it is renamed or retyped.
     */
    override fun getSignature(): String = "toAgendaSessionsInsertModel(Ljava/util/List;)Lcom/quaderel/data/database/model/session/AgendaSessionInsertModel;"

    fun toAgendaSessionsInsertModel(
        agendaSessionsResponse: List<AgendaSessionResponse>
    ): AgendaSessionInsertModel = mapper.toAgendaSessionsInsertModel(agendaSessionsResponse)
}
