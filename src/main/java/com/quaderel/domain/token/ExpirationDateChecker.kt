/*
 * A token counts as expired when its parsed expiry time in milliseconds is at or before now.
 */
package com.quaderel.domain.token

import org.joda.time.DateTime

object ExpirationDateChecker {
    fun hasTokenExpired(expirationDate: String): Boolean {
        return DateFormatter.parseMillis(expirationDate) <= DateTime.now().millis
    }
}
