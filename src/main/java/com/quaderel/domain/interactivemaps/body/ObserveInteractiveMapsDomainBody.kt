/*
 * Component id whose stored interactive maps are to be observed.
 */
package com.quaderel.domain.interactivemaps.body

data class ObserveInteractiveMapsDomainBody(val componentId: Int)
