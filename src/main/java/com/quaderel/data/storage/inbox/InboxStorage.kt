package com.quaderel.data.storage.inbox

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao.inbox.InboxMessageDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.inbox.BaseEntityDao
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.common.optional.Optional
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

    override fun getInboxMessages(argument: GetInboxMessagesDomainBody): Single<InboxMessagesMetaDomainModel> =
        TODO("InboxMessageDao members")

    override fun getInboxThreads(argument: GetInboxThreadsDomainBody): Single<InboxThreadsMetaDomainModel> =
        TODO("inbox DAO members")

    override fun sendInboxMessage(argument: SendInboxMessageDomainBody): Single<InboxMessageDomainModel> =
        TODO("InboxMessageDao members")

    override fun createInboxThread(argument: CreateInboxThreadDomainBody): Single<Int> =
        TODO("inbox DAO members")

    override fun markInboxThreadAsRead(threadId: Int): Single<Int> = TODO("inbox DAO members")

    override fun getInboxThread(threadId: Int): Single<InboxThreadDomainModel> = TODO("inbox DAO members")

    override fun getInboxThreadIfExists(recipientsIds: List<String>): Single<Optional<InboxThreadDomainModel>> =
        TODO("inbox DAO members")

    override fun countUnreadThreads(): Observable<Int> = TODO("inbox DAO members")

    override fun resendInboxMessage(argument: ResendInboxMessageDomainBody): Single<InboxMessageDomainModel> =
        TODO("InboxMessageDao members")

    override fun getInboxThreads(): LiveData<PagedList<InboxThreadDomainModel>> = TODO("inbox DAO members")

    override fun getInboxMessagesFromDB(threadId: Int): LiveData<PagedList<InboxMessageListItem>> =
        TODO("InboxMessageDao members")
}
