/*
 * Names the event whose user tags are to be loaded.
 */
package com.quaderel.domain.tag.body

data class LoadEventUserTagsDomainBody(val eventId: Int)
