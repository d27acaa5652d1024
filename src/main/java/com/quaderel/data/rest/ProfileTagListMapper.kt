/*
 * Attaches events to profile tags. The tag list and the event list fixed at construction both go
 * to RestResponseMapper, which builds the combined models. An instance is bound to one event list,
 * and the result may be null.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel

import io.reactivex.functions.Function

class ProfileTagListMapper(
    private val events: List<EventDomainModel>
) : Function<List<ProfileTagDomainModel>, List<ProfileTagWithEventDomainModel>?> {

    override fun apply(t: List<ProfileTagDomainModel>): List<ProfileTagWithEventDomainModel>? =
        RestResponseMapper.toDomainTagWithEvent(t, events)
}
