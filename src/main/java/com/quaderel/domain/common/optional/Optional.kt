package com.quaderel.domain.common.optional

/**
 * Carries a value that may be absent, so a stream can emit "nothing" without an error.
 */
data class Optional<out T>(val value: T?)
