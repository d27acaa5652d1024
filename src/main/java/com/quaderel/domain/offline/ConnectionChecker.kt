/*
 * Declares one synchronous Boolean check for offline state, answered by implementations.
 */
package com.quaderel.domain.offline

interface ConnectionChecker {
    fun isOffline(): Boolean
}
