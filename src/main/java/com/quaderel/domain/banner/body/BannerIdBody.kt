/*
 * Names one banner by its id.
 */
package com.quaderel.domain.banner.body

data class BannerIdBody(val id: Int)
