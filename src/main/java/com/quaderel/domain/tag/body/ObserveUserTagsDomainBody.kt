/*
 * Names the event whose user tags are to be observed.
 */
package com.quaderel.domain.tag.body

data class ObserveUserTagsDomainBody(val eventId: Int)
