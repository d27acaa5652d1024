package com.quaderel.app.common.pagination

/** The name the friends, attendees and check-in lists use for the same loading row. */
typealias PaginationConfig = PaginationLoadingItemCreator
