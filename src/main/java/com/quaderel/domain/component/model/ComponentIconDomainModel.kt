package com.quaderel.domain.component.model

data class ComponentIconDomainModel(
    val uuid: Int,
    val url: String
)
