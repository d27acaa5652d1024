package com.quaderel.domain.component.usecase

/**
 * One stored component, if it exists.
 */
typealias GetLocalComponentUseCase = ComponentUseCase
