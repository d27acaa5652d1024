package com.quaderel.data.rest

import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.banner.BannerResponse

/**
 * Maps [BannerResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class DbBannersMapping(
    private val mapper: RestResponseMapper
) : (List<BannerResponse>) -> List<BannerDB> {

    /**
     * Calling the instance runs mapDbBanners, so both entry points give the same list.
     */
    override fun invoke(response: List<BannerResponse>): List<BannerDB> =
        mapDbBanners(response)

    /**
     * Maps a [BannerResponse] into [BannerDB].
     * @param response contains the banners.
     * @return a list of [BannerDB].
     */
    fun mapDbBanners(response: List<BannerResponse>): List<BannerDB> {
        // Banner order and any skipped entries are up to the mapper. Nothing here reorders or
        // filters.
        return mapper.toDbBanners(response)
    }
}
