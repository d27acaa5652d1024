/*
 * Turns a RestResponseMapper's toExhibitorsDBInsertModel into a function value that folds a list
 * of ExhibitorResponse into a single ExhibitorsDBInsertModel; the wildcard suppression keeps the
 * parameter typed as exactly List of ExhibitorResponse on the JVM.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.exhibitors.ExhibitorsDBInsertModel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToExhibitorsDBInsertModelRef(private val receiver: RestResponseMapper) : (List<@JvmSuppressWildcards ExhibitorResponse>) -> ExhibitorsDBInsertModel, FunctionReference(1, receiver, RestResponseMapper::class.java, "toExhibitorsDBInsertModel", "toExhibitorsDBInsertModel(Ljava/util/List;)Lcom/quaderel/data/database/model/exhibitors/ExhibitorsDBInsertModel;", 0) {

    /**
     * Delegates the whole list to the mapper in one call rather than item by item.
     */
    override fun invoke(p1: List<@JvmSuppressWildcards ExhibitorResponse>): ExhibitorsDBInsertModel = (receiver as RestResponseMapper).toExhibitorsDBInsertModel(p1)
}
