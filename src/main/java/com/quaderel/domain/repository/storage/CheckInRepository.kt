/*
 * Declares check-in administration: a stream of check-in users, page loading, and check-in or
 * check-out calls that each emit the affected user.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.admin.checkin.model.CheckInPageMetaDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInUserDomainBody
import com.quaderel.domain.admin.checkin.model.CheckInUserListItem
import com.quaderel.domain.admin.checkin.model.CheckOutUserDomainBody
import com.quaderel.domain.admin.checkin.model.LoadCheckInUsersDomainBody
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface CheckInRepository {

    fun observeCheckInUsers(): Observable<List<CheckInUserListItem>>

    fun loadCheckInUsersPage(domainBody: LoadCheckInUsersDomainBody): Single<CheckInPageMetaDomainModel>
    /**
     * Check-in is split by CheckInUserDomainBody subtype, with this method taking CheckIn and the
     * next taking CheckInTicketReservation, so the path is chosen at compile time.
     */
    fun checkInUserWithUuid(domainBody: CheckInUserDomainBody.CheckIn): Single<UserDomainModel>
    fun checkInUserWithReservationToken(domainBody: CheckInUserDomainBody.CheckInTicketReservation): Single<UserDomainModel>
    fun checkOutUserWithUuid(domainBody: CheckOutUserDomainBody): Single<UserDomainModel>

}
