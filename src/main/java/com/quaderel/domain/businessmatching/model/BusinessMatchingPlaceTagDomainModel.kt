package com.quaderel.domain.businessmatching.model

data class BusinessMatchingPlaceTagDomainModel(
    val id: Int,
    val value: String,
    val color: String
)
