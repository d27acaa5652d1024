/*
 * Holds a component icon's uuid and url, and is serializable along with its component.
 */
package com.quaderel.domain.component.model

import java.io.Serializable

data class ComponentIconDomainModel(
    val uuid: String,
    val url: String
) : Serializable
