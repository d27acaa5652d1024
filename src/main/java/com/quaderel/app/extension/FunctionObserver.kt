/*
 * Adapts a single-argument lambda to a LiveData Observer, discarding the lambda's return value.
 */
package com.quaderel.app.extension

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        function.invoke(data)
    }
}
