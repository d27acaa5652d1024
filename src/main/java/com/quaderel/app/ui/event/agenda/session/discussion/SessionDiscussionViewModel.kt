/*
 * Drives a session's discussion and ask-question screens. loadPosts stores the event and session
 * ids and sets a query, which switchMap turns into a paged list from storage, then starts a server
 * load. Changing the sort rebuilds the query. One-off outcomes go out through stateLiveData, and
 * errors and loading state through the NetworkLiveData fields. Every subscription is held in
 * compositeDisposable until onCleared.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.model.sort.SortItem
import com.quaderel.data.storage.agenda.AgendaLiveDataProvider
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.discussion.body.DeleteAgendaSessionQuestionDomainBody
import com.quaderel.domain.agenda.discussion.body.GetSessionDiscussionPostsDomainBody
import com.quaderel.domain.agenda.discussion.body.LoadSessionDiscussionPostsDomainBody
import com.quaderel.domain.agenda.discussion.body.SendSessionDiscussionPostDomainBody
import com.quaderel.domain.agenda.discussion.body.UpdateSessionDiscussionPostLikeStatusDomainBody
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionPostDomainModel
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionSortTypeDomainModel
import com.quaderel.domain.agenda.discussion.usecase.AnswerUseCase
import com.quaderel.domain.agenda.discussion.usecase.DiscussionUseCase
import com.quaderel.domain.agenda.discussion.usecase.QuestionUseCase
import com.quaderel.domain.agenda.discussion.usecase.VoteUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.user.GetMyProfileUseCase
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.usecase.NotificationUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import pl.letsmanageit.events.R

/**
 * A session's questions: paged from storage in the chosen order, loaded from the server, liked,
 * deleted by their author, and posted (the ask-a-question screen).
 */
class SessionDiscussionViewModel(
    private val _context: Context,
    private val _agendaLiveDataProvider: AgendaLiveDataProvider,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _postQuestionUseCase: QuestionUseCase,
    private val _loadPostsUseCase: AnswerUseCase,
    private val _likePostUseCase: VoteUseCase,
    private val _deletePostUseCase: DiscussionUseCase,
    private val _postLengthVerifier: NotificationUseCase,
    private val _sessionsRepository: SessionsRepository
) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    /**
     * Carries single-shot events; uiModel exposes the same object read-only.
     */
    val stateLiveData = SingleLiveEvent<SessionDiscussionUIModel>()
    val uiModel: LiveData<SessionDiscussionUIModel> get() = stateLiveData
    val networkLiveData = NetworkLiveData()
    val networkUIModelLiveData = NetworkLiveData()
    val errorMessage: LiveData<NetworkUIModel> get() = networkUIModelLiveData
    val validation = MutableLiveData<Boolean>()
    val sessionLiveData = MutableLiveData<AgendaSessionDomainModel>()

    /**
     * Set by loadPosts and read by refresh and updateSort, so calling either of those first sends
     * ids of 0.
     */
    private var _eventId = 0
    private var _sessionId = 0
    /**
     * Kept across queries, so a later loadPosts reuses the order already chosen.
     */
    private var _sortType: SessionDiscussionSortTypeDomainModel = SessionDiscussionSortTypeDomainModel.MostRecent
    private val _postsQuery = MutableLiveData<GetSessionDiscussionPostsDomainBody>()

    /**
     * Each new query value replaces the observed paged source, and switchMap drops the old one.
     */
    val postsLiveData: LiveData<PagedList<SessionDiscussionPostDomainModel>> =
        Transformations.switchMap(_postsQuery) { _agendaLiveDataProvider.getPaginatedSessionDiscussionPosts(it) }

    fun loadPosts(eventId: Int, componentId: Int, sessionId: Int) {
        _eventId = eventId
        _sessionId = sessionId
        _postsQuery.value = GetSessionDiscussionPostsDomainBody(sessionId, _sortType)
        // Passing false means a first load reports no RefreshSuccess, only errors.
        refresh(false)
    }

    fun loadSession(eventId: Int, componentId: Int, sessionId: Int) {
        // Failures are ignored, leaving sessionLiveData unchanged.
        compositeDisposable.add(
            _sessionsRepository.getSession(eventId, componentId, sessionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sessionLiveData.value = it }, {})
        )
    }

    /**
     * Loads the posts from the server; userAction reports the outcome (the pull-to-refresh).
     */
    fun refresh(userAction: Boolean) {
        // On error HideRefreshing is sent whatever userAction is, and the error goes to
        // errorMessage without the offline mode.
        compositeDisposable.add(
            _loadPostsUseCase.execute(LoadSessionDiscussionPostsDomainBody(_eventId, _sessionId))
                .subscribe({
                    if (userAction) stateLiveData.value = SessionDiscussionUIModel.RefreshSuccess
                }, {
                    stateLiveData.value = SessionDiscussionUIModel.HideRefreshing
                    networkUIModelLiveData.onError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                })
        )
    }

    fun onSortClick() {
        // Builds one SortItem per sort type, with its id as text and the current type marked
        // selected; with MostLikes chosen, MostRecent comes out unselected and MostLikes selected.
        val sortItems = SessionDiscussionSortTypeDomainModel.getAllItems().map {
            SortItem(it.id.toString(), _context.getString(sortNameRes(it)), it == _sortType)
        }
        stateLiveData.value = SessionDiscussionUIModel.ShowSortPopup(sortItems)
    }

    fun updateSort(sortItems: List<SortItem>) {
        // The popup result is matched back by id. No selected item, a non-numeric id or an unknown
        // id returns without changing the sort or the query.
        val selectedId = sortItems.firstOrNull { it.isSelected }?.id?.toIntOrNull() ?: return
        _sortType = SessionDiscussionSortTypeDomainModel.getAllItems().firstOrNull { it.id == selectedId } ?: return
        _postsQuery.value = GetSessionDiscussionPostsDomainBody(_sessionId, _sortType)
    }

    /**
     * isLiked is the requested new state, as the view holder passes the negation of the current
     * one; only errors are reported.
     */
    fun like(eventId: Int, componentId: Int, sessionId: Int, postId: Int, isLiked: Boolean) {
        compositeDisposable.add(
            _likePostUseCase.execute(UpdateSessionDiscussionPostLikeStatusDomainBody(eventId, sessionId, postId, isLiked))
                .subscribe({}, { networkUIModelLiveData.onError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    /**
     * The outcome goes to stateLiveData as success or error, with no network error message.
     */
    fun deletePost(eventId: Int, componentId: Int, sessionId: Int, questionId: Int) {
        compositeDisposable.add(
            _deletePostUseCase.execute(DeleteAgendaSessionQuestionDomainBody(eventId, sessionId, questionId))
                .subscribe(
                    { stateLiveData.value = SessionDiscussionUIModel.ShowDeleteSuccess },
                    { stateLiveData.value = SessionDiscussionUIModel.ShowDeleteError }
                )
        )
    }

    /**
     * The options popup offers deleting only to the post's author.
     */
    fun showOptions(postId: Int, user: UserDomainModel) {
        // firstOrError takes only the first profile emission. If loading it fails, the post is
        // treated as not owned, so deleting is not offered.
        compositeDisposable.add(
            _getMyProfileUseCase.execute().firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ me ->
                    stateLiveData.value = SessionDiscussionUIModel.ShowCommentOptions(postId, user, me.id == user.id)
                }, {
                    stateLiveData.value = SessionDiscussionUIModel.ShowCommentOptions(postId, user, false)
                })
        )
    }

    /**
     * Each emitted text is checked by the use case and the result is posted to validation; an
     * error is dropped and ends the verification.
     */
    fun registerPostLengthVerifier(postObservable: Observable<String>) {
        compositeDisposable.add(
            _postLengthVerifier.execute(postObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ validation.value = it }, {})
        )
    }

    /**
     * NetworkSingleObserver reports loading and errors to the two NetworkLiveData fields; Close is
     * sent only on success.
     */
    fun postQuestion(eventId: Int, agendaId: Int, sessionId: Int, message: String, isSendAnonymouslyChecked: Boolean) {
        compositeDisposable.add(
            _postQuestionUseCase.execute(SendSessionDiscussionPostDomainBody(eventId, sessionId, message, isSendAnonymouslyChecked))
                .subscribeWith(object : NetworkSingleObserver<Boolean>(
                    networkUIModelLiveData, networkLiveData, NetworkObserverMode.ALL
                ) {
                    override fun doExtraOnSuccess(response: Boolean) {
                        stateLiveData.value = SessionDiscussionUIModel.Close
                    }
                })
        )
    }

    /**
     * The when covers both sort types, so any new type needs a label here.
     */
    private fun sortNameRes(sortType: SessionDiscussionSortTypeDomainModel): Int = when (sortType) {
        SessionDiscussionSortTypeDomainModel.MostRecent -> R.string.session_discussion_sort_most_recent
        SessionDiscussionSortTypeDomainModel.MostLikes -> R.string.session_discussion_sort_most_likes
    }

    override fun onCleared() {
        // clear disposes every held subscription, which stops callbacks into LiveData once the
        // ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
