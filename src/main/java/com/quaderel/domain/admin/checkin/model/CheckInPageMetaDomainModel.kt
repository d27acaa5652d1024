/*
 * Paging state of the check-in list; isLastPage is the negation of hasMoreItems.
 */
package com.quaderel.domain.admin.checkin.model

data class CheckInPageMetaDomainModel(
    val lastUserId: String?,
    val hasMoreItems: Boolean
) {
    val isLastPage: Boolean
        get() = !hasMoreItems
}
