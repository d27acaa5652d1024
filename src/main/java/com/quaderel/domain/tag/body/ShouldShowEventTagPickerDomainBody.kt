/*
 * Names the event whose tag picker decision is asked for.
 */
package com.quaderel.domain.tag.body

data class ShouldShowEventTagPickerDomainBody(val eventId: Int)
