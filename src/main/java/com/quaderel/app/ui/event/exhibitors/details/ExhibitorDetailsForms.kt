package com.quaderel.app.ui.event.exhibitors.details

import android.content.Context
import com.quaderel.domain.user.factory.JoinVideoCallUseCase
import com.quaderel.domain.user.factory.JoinVideoCallWithUserUseCase
import com.quaderel.domain.user.params.CheckIfUserIsAttendingEventDomainBody
import io.reactivex.Single

/** The video call with a user of the current event; the component wires a JoinVideoCallUseCase. */
internal fun JoinVideoCallWithUserUseCase.execute(argument: CheckIfUserIsAttendingEventDomainBody): Single<Boolean> =
    (this as JoinVideoCallUseCase).execute(argument)

/** An exhibitor without a phone or e-mail opens nothing. */
internal fun Context.openDialer(phoneNumber: String?) {
    phoneNumber?.let { com.quaderel.app.extension.openDialer(this, it) }
}

internal fun Context.sendEmail(email: String?) {
    email?.let { com.quaderel.app.extension.sendEmail(this, it) }
}
