/*
 * Extension that wraps any receiver value in an Optional via its constructor.
 */
package com.quaderel.domain.common.optional

fun <T> T.toOptional(): Optional<T> = Optional(this)
