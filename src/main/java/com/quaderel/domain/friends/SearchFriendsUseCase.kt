package com.quaderel.domain.friends

import com.quaderel.domain.injection.GeneralRepository

/** The friends search, as the search screens name it. */
typealias SearchFriendsUseCase = GeneralRepository
