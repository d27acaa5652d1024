package com.quaderel.domain.exceptions

/**
 * One entry of the server's error body {"errors":[{"code","key","message"}]}.
 */
data class RestErrorDomainModel(
    val code: Int,
    val key: String,
    val message: String
)
