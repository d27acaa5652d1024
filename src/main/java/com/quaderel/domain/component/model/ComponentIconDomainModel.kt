package com.quaderel.domain.component.model

data class ComponentIconDomainModel(
    val uuid: String,
    val url: String
)
