package com.quaderel.domain.exceptions

/**
 * One entry of the server's error body {"errors":[{"code","key","message"}]}. Readers compare code
 * and key with the server's string constants; key may be absent.
 */
data class RestErrorDomainModel(
    val code: String,
    val key: String?,
    val message: String
)
