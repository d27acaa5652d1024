/*
 * Picks one component from the given list and passes it, as a one-element selection, to
 * LoadEventComponentsUseCase, returning that use case's Boolean result unchanged.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.body.ComponentsSelectionBody
import com.quaderel.domain.component.body.LoadDefaultComponentDomainBody
import io.reactivex.Single

class LoadDefaultComponentUseCase(
    facade: SchedulersFacade,
    private val _loadEventComponentsUseCase: LoadEventComponentsUseCase
) : SingleUseCase<LoadDefaultComponentDomainBody, Boolean>(facade.io(), facade.main()) {

    /**
     * When several components are marked default, find takes the first of them. The list must be
     * non-empty, or last() throws NoSuchElementException.
     */
    override fun execute(argument: LoadDefaultComponentDomainBody): Single<Boolean> {
        // Falls back to the last component when none is marked as default
        val component = argument.components.find { it.isDefault }
            ?: argument.components.last()

        return _loadEventComponentsUseCase.execute(ComponentsSelectionBody(listOf(component)))
    }

}
