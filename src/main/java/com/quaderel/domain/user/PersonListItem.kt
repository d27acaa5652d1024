package com.quaderel.domain.user

/**
 * A row of a people list: a person, or the loading row shown while the next page comes.
 */
sealed class PersonListItem {
    data class Person(val user: UserDomainModel) : PersonListItem()
    object Loading : PersonListItem()
}
