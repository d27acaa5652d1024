/*
 * Names a single feed wall thread by its id.
 */
package com.quaderel.domain.feedwall.body

data class GetFeedWallThreadDomainBody(val threadId: Int)
