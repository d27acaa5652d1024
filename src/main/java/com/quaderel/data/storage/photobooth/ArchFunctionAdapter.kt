package com.quaderel.data.storage.photobooth

import androidx.arch.core.util.Function

/** Wraps a Kotlin function as an arch-core [Function]. */
internal class ArchFunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    /**
     * Delegates directly, so null input and null output pass through untouched.
     */
    override fun apply(p0: Any?): Any? = function.invoke(p0)
}
