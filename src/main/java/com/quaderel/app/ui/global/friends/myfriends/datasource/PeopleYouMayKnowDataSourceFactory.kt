/*
 * Gives the paging library a fresh people-you-may-know source, keyed by String cursors and
 * yielding UserDomainModel items, whenever it asks for one. Every source it makes shares the same
 * use case, disposable container and error callback.
 */
package com.quaderel.app.ui.global.friends.myfriends.datasource

import androidx.paging.DataSource
import com.quaderel.app.ui.global.friends.myfriends.pagination.PeopleYouMayKnowPaginationDataSource
import com.quaderel.domain.friends.myfriends.GetPeopleYouMayKnowUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Builds the people-you-may-know data source each time the paged list is (re)created.
 */
class PeopleYouMayKnowDataSourceFactory(
    private val getPeopleYouMayKnowUseCase: GetPeopleYouMayKnowUseCase,
    private val compositeDisposable: CompositeDisposable,
    private val onErrorCallback: (Throwable) -> Unit
) : DataSource.Factory<String, UserDomainModel>() {

    /**
     * A new instance on each call is needed, since a DataSource that has been invalidated cannot
     * be reused.
     */
    override fun create(): DataSource<String, UserDomainModel> =
        PeopleYouMayKnowPaginationDataSource(getPeopleYouMayKnowUseCase, compositeDisposable, onErrorCallback)
}
