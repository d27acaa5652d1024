package com.quaderel.domain.banner.usecase

import com.quaderel.domain.banner.body.ObserveBannersFromComponentDomainBody
import com.quaderel.domain.banner.model.BannerDomainModel
import io.reactivex.Observable

/**
 * The speakers list's name for streaming the stored banners of one component.
 */
interface ObserveBannerUseCase {
    fun execute(argument: ObserveBannersFromComponentDomainBody): Observable<List<BannerDomainModel>>
}
