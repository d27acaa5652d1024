/*
 * Component id that keys the stream of stored banners.
 */
package com.quaderel.domain.banner.body

data class ObserveBannersFromComponentDomainBody(val componentId: Int)
