/*
 * Mirrors the server's inbox threads and messages into Room, and serves the screens from Room.
 * Network methods write their responses inside doOnSuccess before mapping to domain models, mostly
 * within a transaction. Thread writes pass through keepingLocalReadAt, so a read mark stored on
 * this device outlives an incoming server copy that lacks it. Join rows for the logged-in user are
 * filtered out, so a thread's stored participants are only the other users. Messages are always
 * stored after their senders' user rows, and the paged lists read threads and messages PAGE_SIZE
 * (20) at a time.
 */
package com.quaderel.data.storage.inbox

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao.inbox.InboxMessageDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.inbox.BaseEntityDao
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao
import com.quaderel.data.database.model.inbox.InboxMessageWithUserDB
import com.quaderel.data.database.model.inbox.InboxThreadCountDB
import com.quaderel.data.database.model.inbox.InboxThreadWithUsersAndMessageDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.inbox.CreateInboxThreadDomainBody
import com.quaderel.domain.inbox.GetInboxMessagesDomainBody
import com.quaderel.domain.inbox.GetInboxThreadsDomainBody
import com.quaderel.domain.inbox.InboxMessageDomainModel
import com.quaderel.domain.inbox.InboxMessageListItem
import com.quaderel.domain.inbox.InboxMessagesMetaDomainModel
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.inbox.InboxThreadsMetaDomainModel
import com.quaderel.domain.inbox.ResendInboxMessageDomainBody
import com.quaderel.domain.inbox.SendInboxMessageDomainBody
import com.quaderel.domain.repository.storage.InboxRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.repository.storage.UserRepository
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

class InboxStorage(
    private val roomDB: RoomDB,
    private val inboxThreadDao: BaseEntityDao,
    private val inboxMessageDao: InboxMessageDao,
    private val inboxThreadUserJoinDao: InboxThreadUserJoinDao,
    private val userDao: UserDao,
    private val restDataRepository: RestDataRepository,
    private val userRepository: UserRepository,
    private val storageRepository: StorageRepository
) : InboxRepository, InboxLiveDataProvider {

    /**
     * The page's messages and their senders are stored in one transaction, then the response is
     * mapped by ToMessagesMetaMapper.
     */
    override fun getInboxMessages(argument: GetInboxMessagesDomainBody): Single<InboxMessagesMetaDomainModel> =
        restDataRepository.getInboxMessages(argument)
            .doOnSuccess { page -> roomDB.runInTransaction { storeMessages(page.inboxMessages) } }
            .map(ToMessagesMetaMapper)

    override fun getInboxThreads(argument: GetInboxThreadsDomainBody): Single<InboxThreadsMetaDomainModel> =
        restDataRepository.getInboxThreads(argument)
            .doOnSuccess { page ->
                roomDB.runInTransaction {
                    // Users are stored first, so the threads, join rows and messages written next
                    // can refer to them.
                    userDao.upsertUsers(page.users)
                    // keepingLocalReadAt runs a blocking read of the stored thread for each
                    // incoming thread. This happens inside the transaction, on the subscribing
                    // thread.
                    inboxThreadDao.upsertThreads(page.inboxThreadCounts.map(::keepingLocalReadAt))
                    // getCurrentLoggedInUserId is called once per join row. Rows naming the
                    // current user are dropped.
                    inboxThreadUserJoinDao.insertInboxThreadUserJoins(page.inboxThreadUsers.filter { it.userId != storageRepository.getCurrentLoggedInUserId() })
                    inboxMessageDao.upsertMessages(page.inboxMessages)
                }
            }
            .map(DataModelMapper::toDomainPagedThreads)

    /**
     * A fresh random UUID is sent as the message's temporary id. resendInboxMessage later reuses
     * that id to find and replace a failed message.
     */
    override fun sendInboxMessage(argument: SendInboxMessageDomainBody): Single<InboxMessageDomainModel> =
        restDataRepository.sendInboxMessage(argument.threadId, argument.message, UUID.randomUUID().toString())
            .doOnSuccess { storeMessages(listOf(it)) }
            .map(DataModelMapper::toDomainMessage)

    /**
     * The created thread with its users and first message is stored through storeThread.
     * ToCountMapper then produces the Int result.
     */
    override fun createInboxThread(argument: CreateInboxThreadDomainBody): Single<Int> =
        restDataRepository.createInboxThread(argument)
            .doOnSuccess(::storeThread)
            .map(ToCountMapper)

    /** The thread is marked read locally at once, then on the server. */
    override fun markInboxThreadAsRead(threadId: Int): Single<Int> =
        Single.fromCallable { inboxThreadDao.updateLocalReadAt(threadId, System.currentTimeMillis()) }
            .flatMap { updated -> restDataRepository.markInboxThreadAsRead(threadId).map { updated } }

    /**
     * Reads only the database. A thread never stored here reaches SingleDomainThreadMapper as
     * whatever the summary query returns for a missing id.
     */
    override fun getInboxThread(threadId: Int): Single<InboxThreadDomainModel> =
        inboxThreadDao.getThreadSummary(threadId).map(SingleDomainThreadMapper)

    /**
     * The server's match is stored first and then read back from the database. The result
     * therefore carries the merged localReadAt and the stored participants.
     */
    override fun getInboxThreadIfExists(recipientsIds: List<String>): Single<Optional<InboxThreadDomainModel>> =
        restDataRepository.findInboxThread(recipientsIds)
            .doOnSuccess(::storeThread)
            .flatMap { inboxThreadDao.getThreadSummary(it.inboxThreadCountDB.threadId) }
            .map(ToOptionalDomainThreadMapper)
            .onErrorResumeNext { if (it is RestApiException.NotFoundException) Single.just(Optional(null)) else Single.error(it) }

    override fun countUnreadThreads(): Observable<Int> = inboxThreadDao.countUnread()

    /** Sent again under its temporary id; the stored message replaces the failed one. */
    override fun resendInboxMessage(argument: ResendInboxMessageDomainBody): Single<InboxMessageDomainModel> =
        restDataRepository.sendInboxMessage(argument.message.threadId, argument.message.text, argument.message.tempId)
            .doOnSuccess { sent ->
                roomDB.runInTransaction {
                    // With no tempId nothing is deleted, and the sent message is only upserted.
                    // The delete and store share one transaction, so the list never shows both the
                    // failed and the sent copy.
                    argument.message.tempId?.let { inboxMessageDao.deleteByTempId(it) }
                    storeMessages(listOf(sent))
                }
            }
            .map(DataModelMapper::toDomainMessage)

    override fun getInboxThreads(): LiveData<PagedList<InboxThreadDomainModel>> =
        LivePagedListBuilder(inboxThreadDao.getAllThreadSummaries().map(DataModelMapper::toDomainThread), PAGE_SIZE)
            .build()

    /** Each page's messages are joined to their stored senders and split into day sections. */
    override fun getInboxMessagesFromDB(threadId: Int): LiveData<PagedList<InboxMessageListItem>> =
        LivePagedListBuilder(
            inboxMessageDao.getMessagesFromThread(threadId).mapByPage { page ->
                DataModelMapper.toInboxMessageListItems(page.mapNotNull { message ->
                    message.userId?.let { userDao.getUserWithDetailsById(it).blockingGet() }
                        ?.let { DataModelMapper.toDomainMessage(InboxMessageWithUserDB(message, it.user)) }
                })
            },
            PAGE_SIZE
        ).build()

    private fun storeMessages(messages: List<InboxMessageWithUserDB>) {
        // Senders are upserted before their messages.
        userDao.upsertUsers(messages.map { it.user })
        inboxMessageDao.upsertMessages(messages.map { it.inboxMessage })
    }

    /** A thread fetched before the server knew of a read on this device keeps that read mark. */
    private fun keepingLocalReadAt(thread: InboxThreadCountDB) = thread.copy(localReadAt = listOfNotNull(
        thread.localReadAt, inboxThreadDao.getThreadSummary(thread.threadId).blockingGet().firstOrNull()?.thread?.localReadAt).maxOrNull())

    /**
     * A single transaction covers the users, the thread, the join rows and the thread's one
     * message. createInboxThread and getInboxThreadIfExists both store through here.
     */
    private fun storeThread(thread: InboxThreadWithUsersAndMessageDB) = roomDB.runInTransaction {
        userDao.upsertUsers(thread.users)
        // keepingLocalReadAt reads the stored row before this upsert overwrites it. It keeps the
        // larger non-null localReadAt: incoming null with stored 1000 gives 1000, incoming 1500
        // with stored 1000 gives 1500, and both null stays null.
        inboxThreadDao.upsertThread(keepingLocalReadAt(thread.inboxThreadCountDB))
        inboxThreadUserJoinDao.insertInboxThreadUserJoins(thread.threadUsers.filter { it.userId != storageRepository.getCurrentLoggedInUserId() })
        // Only the message delivered with the thread is written here. The rest arrive through
        // getInboxMessages.
        inboxMessageDao.upsertMessage(thread.inboxMessageEntity)
    }

    private companion object {
        /**
         * Page size shared by the thread and message paged lists.
         */
        const val PAGE_SIZE = 20
    }
}
