package com.quaderel.domain.tag.usecase

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tag.body.ObserveUserTagsDomainBody
import io.reactivex.Observable

/** The stored user tags of an event, as the people filters observe them. */
interface TagUseCase {
    fun execute(argument: ObserveUserTagsDomainBody): Observable<List<ProfileTagDomainModel>>
}
