package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.feedwall.body.GetFeedWallThreadDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallCommentsDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallThreadsDomainBody
import com.quaderel.domain.feedwall.model.FeedWallChannelDomainModel
import com.quaderel.domain.feedwall.model.FeedWallPaginationMetaDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface FeedWallRepository {

    fun loadFeedWall(domainBody: LoadFeedWallDomainBody): Single<Boolean>

    fun loadChannels(componentId: Int): Single<List<FeedWallChannelDomainModel>>

    fun loadThreadsPage(domainBody: LoadFeedWallThreadsDomainBody): Single<FeedWallPaginationMetaDomainModel>

    fun loadCommentsPage(domainBody: LoadFeedWallCommentsDomainBody): Single<FeedWallPaginationMetaDomainModel>

    fun observeThread(domainBody: GetFeedWallThreadDomainBody): Observable<FeedWallThreadDomainModel>

    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
}
