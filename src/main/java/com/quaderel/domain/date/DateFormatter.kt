package com.quaderel.domain.date

/** The event lists' name for the date helper in domain.token. */
typealias DateFormatter = com.quaderel.domain.token.DateFormatter
