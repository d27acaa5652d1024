package com.quaderel.domain.common

/**
 * A tag a person carries on their profile, as the profile screens show and pick it.
 */
interface ITag {
    val id: Int
    val name: String
}
