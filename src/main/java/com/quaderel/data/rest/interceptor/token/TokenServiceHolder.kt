package com.quaderel.data.rest.interceptor.token

import android.os.ConditionVariable
import com.quaderel.data.rest.service.TokenService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared by every TokenInterceptor of one client, so only one token refresh runs at a time. The
 * lock starts open.
 */
class TokenServiceHolder(val tokenService: TokenService) {
    val refreshing = AtomicBoolean(false)
    val tokenLock = ConditionVariable(true)
}
