package com.quaderel.domain.user

/**
 * A row of a people list: a person, or the loading row shown while the next page comes.
 * A person row may open a section (its first letter, or the VIPs) and may be selected.
 */
sealed class PersonListItem {
    open val person: UserDomainModel? get() = null
    open val isSectionStart: Boolean get() = false
    open val isSelected: Boolean get() = false

    data class Person(
        val user: UserDomainModel,
        override val isSectionStart: Boolean = false,
        override val isSelected: Boolean = false
    ) : PersonListItem() {
        override val person: UserDomainModel get() = user
    }

    object Loading : PersonListItem()
}
