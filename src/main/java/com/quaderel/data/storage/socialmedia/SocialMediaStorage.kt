/*
 * Connects the REST repository to the Room DAOs for social media channels and news. The load
 * methods fetch from the network and reconcile the local tables: they delete the ids
 * DBHelper.getLocalNotMatchingIds selects from the local set, then write the server rows. The
 * observe and paged methods read back from the DAOs and map rows to domain models through
 * DataModelMapper. Readers therefore show only what a load has already written.
 */
package com.quaderel.data.storage.socialmedia

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.socialmedia.SocialMediaChannelDao
import com.quaderel.data.database.socialmedia.SocialMediaNewsDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.repository.storage.SocialMediaRepository
import com.quaderel.domain.socialmedia.GetSocialMediaNewsDomainBody
import com.quaderel.domain.socialmedia.LoadSocialMediaChannelsDomainBody
import com.quaderel.domain.socialmedia.SocialMediaChannelDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsMetaDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

class SocialMediaStorage constructor(
  private val _roomDB: RoomDB,
  private val _restDataRepository: RestDataRepository,
  private val _socialMediaNewsDao: SocialMediaNewsDao,
  private val _socialMediaChannelDao: SocialMediaChannelDao
) : SocialMediaLiveDataProvider, SocialMediaRepository {

  override fun observeSocialMediaChannels(argument: LoadSocialMediaChannelsDomainBody): Observable<List<SocialMediaChannelDomainModel>> {
    return _socialMediaChannelDao.watchByComponentId(argument.socialMediaComponentId)
      .map(DataModelMapper::toDomainSocialMediaChannels)
  }

  /**
   * Deletion and upsert share one Room transaction, so watchers of watchByComponentId never see
   * the table between the two steps. On success the result is always true, and a REST failure
   * passes through the Single untouched.
   */
  override fun loadSocialMediaChannels(argument: LoadSocialMediaChannelsDomainBody): Single<Boolean> {
    return _restDataRepository.getSocialMediaChannels(argument.eventId, argument.socialMediaComponentId)
      .doOnSuccess { socialMediaChannels ->
        _roomDB.runInTransaction {
          val channelIds = _socialMediaChannelDao.findIdsByComponentId(argument.socialMediaComponentId)
          val idsToDelete = DBHelper.getLocalNotMatchingIds(channelIds, socialMediaChannels.map { it.id })

          _socialMediaChannelDao.deleteByIds(idsToDelete)
          _socialMediaChannelDao.upsertList(socialMediaChannels)
        }
      }
      .map { true }
  }

  /**
   * Only the local window of up to 40 ids before lastDate is compared with the fetched page, so
   * older pages are left alone. When lastDate is null the window ends at the current time. Unlike
   * channels, this runs outside a transaction.
   */
  override fun loadSocialMediaNews(argument: GetSocialMediaNewsDomainBody): Single<SocialMediaNewsMetaDomainModel> {
    // 40 news items per page
    return _restDataRepository.getSocialMediaNews(argument.eventId, argument.socialMediaComponentId,
        40, argument.lastDate)
      .doOnSuccess { pagedNews ->
        val newsIds = _socialMediaNewsDao.getIdsBefore(argument.socialMediaComponentId,
          argument.lastDate?: DateTime().millis, 40)
        val idsToDelete = DBHelper.getLocalNotMatchingIds(newsIds, pagedNews.news.map { it.newsId })
        // The guard skips the delete call when the page left no local ids to remove.
        if (idsToDelete.isNotEmpty()) _socialMediaNewsDao.deleteByIds(idsToDelete)
        _socialMediaNewsDao.insertAll(pagedNews.news)
      }
      .map(DataModelMapper::toDomainSocialMediaNewsMeta)
  }

  override fun getPagedNewsFilteredByChannels(
    socialMediaComponentId: Int,
    channelIds: List<Int>
  ): LiveData<PagedList<SocialMediaNewsDomainModel>> {

    // The factory map converts rows lazily as each page is loaded. The page size of 40 matches the
    // network page size.
    val dataSourceFactory = _socialMediaNewsDao
      .getNewsByComponentAndChannels(socialMediaComponentId, channelIds)
      .map { DataModelMapper.toDomainSocialMediaNews(it) }
    val data = LivePagedListBuilder(
      dataSourceFactory, 40).build()

    return data
  }

  /**
   * This checks only stored news ids, so channels alone do not count as loaded data.
   */
  override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> {
    return _socialMediaNewsDao.observeIdsByComponentId(domainBody.component.id)
      .map { it.isNotEmpty() }
  }
}
