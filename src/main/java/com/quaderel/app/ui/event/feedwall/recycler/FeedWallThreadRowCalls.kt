/*
 * Renames the person, avatar, user and mapper calls a thread row makes into the row's own terms,
 * each forwarding to one or two existing methods with the same arguments.
 */
package com.quaderel.app.ui.event.feedwall.recycler

import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.user.UserDomainModel

/** The calls a thread row makes on its author view, in the person view's terms. */
internal fun PersonView.showAvatarOnly() = hideUserDetails()
internal fun PersonView.showDetails() = showUserDetails()
/**
 * Same call as showAvatarOnly.
 */
internal fun PersonView.hideDetails() = hideUserDetails()
internal fun PersonView.showPersonContent() = showPerson()
internal fun PersonView.setDetails(position: String?, company: String?) = setUserDetails(position, company)
/**
 * Sets the name and builds the avatar placeholder from the same two names.
 */
internal fun PersonView.setPersonInfo(firstName: String, lastName: String) {
    setName(firstName, lastName)
    setAvatarPlaceholder(firstName, lastName)
}

/**
 * Avatar initials come from the first and last name passed in.
 */
internal fun AvatarView.setInfo(firstName: String, lastName: String) = setInitials(firstName, lastName)

/** The same person with the same shown data. */
internal fun UserDomainModel.isSameAs(other: UserDomainModel): Boolean = this == other

/**
 * Delegates to getUpdateThreadUIModelList with the old and new thread and returns its result
 * unchanged.
 */
internal fun UIMapper.changePayload(oldItem: FeedWallThreadDomainModel, newItem: FeedWallThreadDomainModel): Any? =
    getUpdateThreadUIModelList(oldItem, newItem)
