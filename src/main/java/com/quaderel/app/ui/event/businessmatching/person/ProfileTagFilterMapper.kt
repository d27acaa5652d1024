/*
 * Serves as an RxJava Function that turns a list of profile tags into filter items by handing the
 * whole list to UIMapper's attendee filter conversion.
 */
package com.quaderel.app.ui.event.businessmatching.person

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import io.reactivex.functions.Function

object ProfileTagFilterMapper : Function<List<ProfileTagDomainModel>, List<FilterItem>> {

    override fun apply(list: List<ProfileTagDomainModel>): List<FilterItem> =
        toFilterItems(list)

    private fun toFilterItems(tags: List<ProfileTagDomainModel>): List<FilterItem> =
        UIMapper.toAttendeesFilterItems(tags)

}
