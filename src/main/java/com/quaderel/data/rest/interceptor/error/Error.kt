/*
 * One entry of an error response body, where key may be absent.
 */
package com.quaderel.data.rest.interceptor.error

data class Error(
    val code: String,
    val key: String?,
    val message: String
)
