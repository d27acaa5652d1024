package com.quaderel.app.ui.event.socialmedia

import com.quaderel.app.model.filter.FilterItem

sealed class SocialMediaUIModel {

    /** A page of news arrived: whether all are loaded and where the next page starts. */
    open class MoreNewsLoaded(
        val hasLoadedAllItems: Boolean,
        val lastNewsTimestamp: Long?
    ) : SocialMediaUIModel()

    class NewsLoaded(isMore: Boolean, lastTimestamp: Long?) : MoreNewsLoaded(!isMore, lastTimestamp)

    data class RefreshSuccess(val moreNewsLoaded: MoreNewsLoaded) : SocialMediaUIModel()

    /** A failed refresh of the list (the view model's RefreshError). */
    object RefreshListError : SocialMediaUIModel()

    object PageLoadError : SocialMediaUIModel()

    data class ShowFilterPopup(val filters: List<FilterItem>) : SocialMediaUIModel() {
        val filterList: List<FilterItem> get() = filters
    }

    data class FiltersStateUpdate(val isApplied: Boolean) : SocialMediaUIModel() {
        val showHighlighted: Boolean get() = isApplied
    }

    companion object {
        val RefreshError: SocialMediaUIModel get() = RefreshListError
    }
}
