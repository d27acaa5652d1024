/*
 * Component id whose business-matching sessions are fetched.
 */
package com.quaderel.domain.businessmatching.body

data class GetBusinessMatchingSessionsDomainBody(val componentId: Int)
