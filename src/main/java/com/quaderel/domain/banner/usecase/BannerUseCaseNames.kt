package com.quaderel.domain.banner.usecase

/** The join screen's name for the use case that loads an event's banners from the server. */
typealias LoadBannersUseCase = EntryCache

/** The join screen's name for the use case that reads an event's stored banners. */
typealias GetBannersFromEventUseCase = ProfileCache
