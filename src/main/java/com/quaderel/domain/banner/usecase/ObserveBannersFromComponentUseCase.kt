package com.quaderel.domain.banner.usecase

/**
 * Streams the stored banners of one component.
 */
typealias ObserveBannersFromComponentUseCase = ConfigRepository
