/*
 * Pairs a profile tag with its selection state, as one row of the tag picker.
 */
package com.quaderel.app.ui.event.tag

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

sealed class EventTagListItem(val tag: ProfileTagDomainModel) {

    class Selected(tag: ProfileTagDomainModel) : EventTagListItem(tag)

    class NotSelected(tag: ProfileTagDomainModel) : EventTagListItem(tag)
}
