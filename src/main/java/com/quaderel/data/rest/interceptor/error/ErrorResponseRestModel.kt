package com.quaderel.data.rest.interceptor.error

/**
 * The body of every non-2xx response: {"errors":[{"code","key","message"}]}. It is read with a
 * plain Gson, so the field names are the JSON names.
 */
data class ErrorResponseRestModel(val errors: List<Error>)
