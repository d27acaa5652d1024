/*
 * Declares the inbox contract for messages and threads. Every call except countUnreadThreads is a
 * one-shot Single; countUnreadThreads is an Observable that can emit repeatedly.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.inbox.CreateInboxThreadDomainBody
import com.quaderel.domain.inbox.GetInboxMessagesDomainBody
import com.quaderel.domain.inbox.GetInboxThreadsDomainBody
import com.quaderel.domain.inbox.InboxMessageDomainModel
import com.quaderel.domain.inbox.InboxMessagesMetaDomainModel
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.inbox.InboxThreadsMetaDomainModel
import com.quaderel.domain.inbox.ResendInboxMessageDomainBody
import com.quaderel.domain.inbox.SendInboxMessageDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface InboxRepository {

    fun getInboxMessages(argument: GetInboxMessagesDomainBody): Single<InboxMessagesMetaDomainModel>

    fun getInboxThreads(argument: GetInboxThreadsDomainBody): Single<InboxThreadsMetaDomainModel>

    fun sendInboxMessage(argument: SendInboxMessageDomainBody): Single<InboxMessageDomainModel>

    /**
     * Yields only an Int, not a thread model.
     */
    fun createInboxThread(argument: CreateInboxThreadDomainBody): Single<Int>

    fun markInboxThreadAsRead(threadId: Int): Single<Int>

    fun getInboxThread(threadId: Int): Single<InboxThreadDomainModel>

    /**
     * Looks a thread up by a list of recipient id strings. The Optional lets the case where no
     * thread matches come back as an empty value rather than an error.
     */
    fun getInboxThreadIfExists(
        recipientsIds: List<String>
    ): Single<Optional<InboxThreadDomainModel>>

    fun countUnreadThreads(): Observable<Int>

    /**
     * Returns the same message model type as sendInboxMessage, so callers can handle both results
     * in one path.
     */
    fun resendInboxMessage(argument: ResendInboxMessageDomainBody): Single<InboxMessageDomainModel>

}
