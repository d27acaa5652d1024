package com.quaderel.app.ui.event.socialmedia

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.data.storage.StorageManager
import com.quaderel.domain.socialmedia.SocialMediaChannelDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsDomainModel

/** The names the social media screen reads its view model's state and calls by. */
fun SocialMediaViewModel.observeNewsList(): LiveData<SocialMediaUIModel> = loadingStateLiveData
fun SocialMediaViewModel.observeNewsListWithMetaInfo(): LiveData<SocialMediaUIModel> = stateLiveData
fun SocialMediaViewModel.observeNetworkState(): NetworkLiveData = networkLiveData
fun SocialMediaViewModel.observeLoadingScreenState(): NetworkLiveData = loadingScreenLiveData
fun SocialMediaViewModel.observePaginationScreenState(): NetworkLiveData = paginationIndicatorLiveData
fun SocialMediaViewModel.observeShowFilterPopup(): LiveData<SocialMediaUIModel.ShowFilterPopup> = filterLiveData
fun SocialMediaViewModel.observeFiltersIndicatorState(): LiveData<SocialMediaUIModel.FiltersStateUpdate> =
    filtersStateLiveData
fun SocialMediaViewModel.observeSocialMediaPosts(): LiveData<PagedList<SocialMediaNewsDomainModel>> =
    pagedPostsLiveData

/** Binds the view model to the component the screen was opened for. */
fun SocialMediaViewModel.syncIds(msg: SocialMediaFragmentArgs.Msg) = initialize(msg.component)
fun SocialMediaViewModel.fetchAndUpdateFiltersIndicatorState() = updateFilterIndicatorState()
fun SocialMediaViewModel.fetchFilters() = getFilters()
fun SocialMediaViewModel.refresh() = refreshNews()
fun SocialMediaViewModel.selectFilters(filters: List<FilterItem>) = filterNews(filters)

internal fun StorageManager.getEventId(): Int? = getCurrentEventId()

/** A channel starts selected: filters count as applied only once one is deselected. */
internal fun UIMapper.toChannelFilterItems(
    context: android.content.Context,
    channels: List<SocialMediaChannelDomainModel>
): List<FilterItem> = toSocialMediaTypeFilterItems(context, channels).onEach { it.isSelected = true }

/** Shows the filter button with its applied-filters indicator. */
internal fun MeetingAppBar.showFiltersIndicator() = showFilters()

internal fun FilterViewModel.observerOnFilterApplied(): LiveData<List<FilterItem>> = appliedFilters
