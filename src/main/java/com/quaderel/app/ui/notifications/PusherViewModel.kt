/*
 * Turns events from the realtime client into storage reloads and LiveData updates for the screens.
 * Construction subscribes at once with the event id and user id held in storage at that moment.
 * The wrapper hands each incoming event to onEvent, which dispatches on the event name. Messages
 * for screens go through publish on the main thread, while a reloaded event goes out through
 * postValue. onCleared ends the subscription and drops pending loads.
 */
package com.quaderel.app.ui.notifications

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.pusher.client.channel.PusherEvent
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.event.feedwall.FeedWallPusherMessageModel
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.event.model.LoadEventDomainBody
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase
import com.quaderel.domain.inbox.InboxLoader
import com.quaderel.domain.notifications.NotificationsUseCase
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.disposables.CompositeDisposable
import java.util.Properties

/**
 * Activity-scoped: listens to the realtime channels of the open event and the signed-in user.
 * Component and feed wall changes reach the screens through pusherMessageLiveData (the other names are the same
 * LiveData); inbox, notification and friend changes are loaded into storage, and a changed event
 * is loaded and given out through eventLiveData.
 */
class PusherViewModel(
    private val _storageRepository: StorageRepository,
    private val _pusherWrapper: PusherWrapper,
    private val _gson: Gson,
    private val _inboxLoader: InboxLoader,
    private val _notificationsUseCase: NotificationsUseCase,
    private val _loadFriendInvitationsUseCase: LoadFriendInvitationsUseCase,
    private val _updateMyFriendsUseCase: UpdateMyFriendsUseCase,
    private val _loadEventWithComponentsUseCase: LoadEventWithComponentsUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Lets publish set values on the main thread instead of calling postValue. postValue keeps
     * only the last of several quick calls, so screens would miss earlier messages.
     */
    private val _mainHandler = Handler(Looper.getMainLooper())

    val pusherMessageLiveData = MutableLiveData<PusherMessageModel>()

    val messageLiveData: LiveData<PusherMessageModel> get() = pusherMessageLiveData

    val pusherMessages: LiveData<PusherMessageModel> get() = pusherMessageLiveData

    val component: LiveData<PusherMessageModel> get() = pusherMessageLiveData

    fun updates(): LiveData<PusherMessageModel> = pusherMessageLiveData

    val eventLiveData = MutableLiveData<EventWithComponentsDomainModel>()

    init {
        // Runs before any screen observes, so the first subscription uses whatever ids storage
        // holds when the ViewModel is built.
        subscribe()
    }

    /**
     * Subscribes to the channels of the current event and user; call it again when either changes.
     */
    fun subscribe() {
        _pusherWrapper.subscribe(_storageRepository.getCurrentEventId(), _storageRepository.getCurrentLoggedInUserId(), ::onEvent)
    }

    /**
     * Runs on the client's thread; the messages are handed to the screens on the main thread, in
     * order.
     */
    private fun onEvent(event: PusherEvent) {
        // removePrefix leaves a name without the prefix unchanged, so such a channel usually gives
        // null here. An EVENT_UPDATE from it is then ignored, and a PusherMessageUpdate from it
        // carries no event id.
        val eventId = event.channelName.removePrefix(PusherWrapper.EVENT_CHANNEL_PREFIX).toIntOrNull()
        when (event.eventName) {
            // The payload is read as a flat Properties map for UIMapper. Only PusherMessageUpdate
            // has an eventId field, so only it is copied with the channel's id.
            PusherWrapper.COMPONENT_UPDATE -> publish(
                when (val message = UIMapper.toPusherMessageModel(_gson.fromJson(event.data, Properties::class.java))) {
                    is PusherMessageModel.PusherMessageUpdate -> message.copy(eventId = eventId)
                    else -> message
                }
            )
            PusherWrapper.FEED_WALL_UPDATE ->
                publish(UIMapper.toFeedWallPusherModel(_gson.fromJson(event.data, FeedWallPusherMessageModel::class.java)))
            PusherWrapper.EVENT_UPDATE -> eventId?.let {
                // This callback runs off the main thread, so postValue is used. A failed load
                // posts nothing, and eventLiveData keeps its last event.
                _compositeDisposable.add(_loadEventWithComponentsUseCase.execute(LoadEventDomainBody(it))
                    .subscribe({ eventWithComponents -> eventLiveData.postValue(eventWithComponents) }, { }))
            }
            PusherWrapper.INBOX_UPDATE -> _compositeDisposable.add(_inboxLoader.execute().subscribe({ }, { }))
            PusherWrapper.NOTIFICATION -> {
                // Starts the reload of stored notifications and publishes Item right away, without
                // waiting for the reload to finish.
                _compositeDisposable.add(_notificationsUseCase.execute(Optional(null)).subscribe({ }, { }))
                publish(PusherMessageModel.Item)
            }
            PusherWrapper.INVITATIONS_UPDATE -> {
                // Same pattern for invitations: the reload is started and InvitationsUpdated is
                // published at once.
                _compositeDisposable.add(_loadFriendInvitationsUseCase.execute().subscribe({ }, { }))
                publish(PusherMessageModel.InvitationsUpdated)
            }
            PusherWrapper.FRIENDS_UPDATE -> _compositeDisposable.add(_updateMyFriendsUseCase.execute().subscribe({ }, { }))
        }
    }

    private fun publish(message: PusherMessageModel) {
        // Each post is queued on the main looper and delivered on its own, so every message
        // reaches the observers.
        _mainHandler.post { pusherMessageLiveData.value = message }
    }

    override fun onCleared() {
        // Unsubscribing first means onEvent cannot add new loads after clear. clear, unlike
        // dispose, would still accept them.
        _pusherWrapper.unsubscribe()
        _compositeDisposable.clear()
        super.onCleared()
    }
}
