/*
 * Turns scanned QR codes into treasure-hunt validations and attendee check-ins or check-outs, and
 * publishes each outcome as a QrReaderUIModel on LiveData. Each code is first trimmed by
 * DeepLinkHelper and then classified into a request body. That body goes to a use case whose
 * Single is subscribed with a NetworkSingleObserver, which also drives loadingScreenLiveData and
 * networkLiveData. Treasure-hunt validation and check-in share validationDisposable, so neither
 * starts while a request held there is undisposed; check-outs skip that guard and are kept in
 * compositeDisposable. Two five-second timers emit HideScanFrame and HideUserFrame on
 * checkInUserLiveData, and each new call replaces its own pending timer.
 */
package com.quaderel.app.ui.qrreader

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.livedata.offline.ConnectionLiveData
import com.quaderel.domain.admin.checkin.factory.CheckInUserUseCase
import com.quaderel.domain.admin.checkin.factory.CheckOutUserUseCase
import com.quaderel.domain.admin.checkin.model.CheckInUserDomainBody
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.admin.checkin.model.CheckOutUserDomainBody
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.treasurehunt.body.ValidateTreasureHuntQrCodeDomainBody
import com.quaderel.domain.treasurehunt.factory.TreasureHuntStep
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class QrReaderViewModel(
    context: Context,
    private val validateTreasureHuntQrCodeUseCase: TreasureHuntStep,
    private val checkInUserUseCase: CheckInUserUseCase,
    private val checkOutUserUseCase: CheckOutUserUseCase
) : ViewModel() {

    /**
     * Shared single-request guard for validateTreasureHuntQrCode and checkInUser: each starts a
     * request only when this is null or disposed, otherwise the scan is dropped without any UI
     * event.
     */
    private var validationDisposable: Disposable? = null
    /**
     * Despite its name, in this class it carries only the frame-hiding events HideScanFrame and
     * HideUserFrame.
     */
    val checkInUserLiveData = SingleLiveEvent<QrReaderUIModel>()
    /**
     * Receives check-in and check-out results as well as InvalidCode.
     */
    val stateLiveData = SingleLiveEvent<QrReaderUIModel>()
    private var treasureHuntScanFrameHidingDisposable: Disposable? = null

    val connectionLiveData = ConnectionLiveData(context)
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()

    /**
     * Outcome of treasure-hunt validation: TreasureHuntValidated, TreasureHuntNotFound or
     * TreasureHuntError.
     */
    val treasureHuntQrCodeValidationLiveData = MutableLiveData<QrReaderUIModel>()

    /**
     * Holds check-out subscriptions only; validation and check-in use validationDisposable
     * instead.
     */
    private val compositeDisposable = CompositeDisposable()
    private var userFrameHidingDisposable: Disposable? = null

    fun validateTreasureHuntQrCode(qrCode: String) {
        val sanitizedQrCode = DeepLinkHelper.instance.trimToValidDeepLink(qrCode)
        // Global components and codes lacking a treasure-hunt part are rejected before any network
        // call is made.
        if (DeepLinkHelper.instance.isGlobalComponent(sanitizedQrCode) ||
            !DeepLinkHelper.Event.instance.hasTreasureHuntQrCode(sanitizedQrCode)) {
            treasureHuntQrCodeValidationLiveData.value = QrReaderUIModel.TreasureHuntNotFound
        } else {
            val eventId = DeepLinkHelper.Event.instance.getEventId(sanitizedQrCode)
            // The component type must parse as an Int: "12" gives module 12, while a non-numeric
            // value gives null and ends in TreasureHuntNotFound below.
            val moduleId = DeepLinkHelper.Event.instance.getComponentType(sanitizedQrCode)?.toIntOrNull()
            if (eventId != null && moduleId != null) {
                // If a request is still held undisposed, this scan is ignored and nothing is
                // emitted.
                if (validationDisposable == null || validationDisposable?.isDisposed == true) {
                    validationDisposable = validateTreasureHuntQrCodeUseCase.execute(ValidateTreasureHuntQrCodeDomainBody(eventId, moduleId))
                        .subscribeWith(object : NetworkSingleObserver<TreasureHuntTreasureDomainModel>(
                            loadingScreenLiveData,
                            networkLiveData,
                            NetworkObserverMode.ONLY_LOADING
                        ) {
                            override fun doExtraOnSuccess(response: TreasureHuntTreasureDomainModel) {
                                treasureHuntQrCodeValidationLiveData.value = QrReaderUIModel.TreasureHuntValidated
                            }

                            override fun doExtraOnError(error: Throwable) {
                                // Request errors surface the first API error message, which is
                                // null when that list is empty; not-found maps to
                                // TreasureHuntNotFound; any other error is passed to the loading
                                // screen's error handling.
                                when (error) {
                                    is RestApiException.RequestException -> {
                                        val apiError = error.errors.firstOrNull()
                                        treasureHuntQrCodeValidationLiveData.value = QrReaderUIModel.TreasureHuntError(apiError?.message)
                                    }
                                    is RestApiException.NotFoundException -> {
                                        treasureHuntQrCodeValidationLiveData.value = QrReaderUIModel.TreasureHuntNotFound
                                    }
                                    else -> {
                                        loadingScreenLiveData.onError(error)
                                    }
                                }
                            }
                        })
                }
            } else {
                treasureHuntQrCodeValidationLiveData.value = QrReaderUIModel.TreasureHuntNotFound
            }
        }
    }

    fun isTreasureHuntQrScanRequestPending(): Boolean {
        // True only while validationDisposable exists and is not disposed; a null disposable gives
        // false.
        return validationDisposable?.isDisposed == false
    }

    fun hideScanErrorFrameWithDelay() {
        // Cancelling the earlier timer means repeated calls restart the five-second wait instead
        // of stacking several emissions.
        treasureHuntScanFrameHidingDisposable?.takeIf { !it.isDisposed }?.dispose()
        // The error handler is empty, so a failed timer emits nothing.
        treasureHuntScanFrameHidingDisposable = Single.just(QrReaderUIModel.HideScanFrame)
            .delay(5, TimeUnit.SECONDS)
            .subscribe(
                { result -> checkInUserLiveData.value = result },
                { }
            )

    }

    /**
     * Cancels the pending HideScanFrame emission without emitting anything in its place.
     */
    fun stopScanFrameHiding() {
        treasureHuntScanFrameHidingDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    fun checkInUser(qrCode: String, source: CheckInUserSourceDomainModel) {
        // While a validation or check-in request is held undisposed, the scan is ignored without
        // emitting InvalidCode.
        if (validationDisposable == null || validationDisposable?.isDisposed == true) {
            val sanitizedQrCode = DeepLinkHelper.instance.trimToValidDeepLink(qrCode)
            if (DeepLinkHelper.instance.isGlobalComponent(sanitizedQrCode)) {
                // Global codes are accepted only when they point to a user profile
                if (DeepLinkHelper.Global.instance.hasMyProfile(sanitizedQrCode)) {
                    // The hasMyProfile check above is relied on to make these lookups non-null; a
                    // null here throws.
                    val invitationId = DeepLinkHelper.Global.instance.getInvitationId(sanitizedQrCode)!!
                    val userHash = DeepLinkHelper.Global.instance.getUserHash(sanitizedQrCode)!!

                    val body = CheckInUserDomainBody.CheckIn(source, invitationId, userHash)
                    // Stored in validationDisposable so that the guard above blocks further scans
                    // while it is held.
                    validationDisposable = checkInUserUseCase.execute(body).subscribeWith(object : NetworkSingleObserver<UserDomainModel>(
                        loadingScreenLiveData,
                        networkLiveData
                    ) {
                        override fun doExtraOnSuccess(response: UserDomainModel) {
                            stateLiveData.value = QrReaderUIModel.CheckInUserSuccess(response)
                        }
                    })
                } else {
                    stateLiveData.value = QrReaderUIModel.InvalidCode
                }
            } else if (DeepLinkHelper.Event.instance.hasEventTicketReservationId(sanitizedQrCode) && source is CheckInUserSourceDomainModel.Event) {
                val ticketReservationUUID = DeepLinkHelper.Event.instance.getEventTicketReservationUUID(sanitizedQrCode)!!
                val ticketReservationId = DeepLinkHelper.Event.instance.getEventTicketReservationId(sanitizedQrCode)!!

                val body = CheckInUserDomainBody.CheckInTicketReservation(source, ticketReservationId, ticketReservationUUID)
                validationDisposable = checkInUserUseCase.execute(body).subscribeWith(object : NetworkSingleObserver<UserDomainModel>(
                    loadingScreenLiveData,
                    networkLiveData
                ) {
                    override fun doExtraOnSuccess(response: UserDomainModel) {
                        stateLiveData.value = QrReaderUIModel.CheckInUserSuccess(response)
                    }
                })
            } else if (source is CheckInUserSourceDomainModel.AgendaSession &&
                DeepLinkHelper.Event.instance.hasAgendaSessionTicketReservationId(sanitizedQrCode) &&
                DeepLinkHelper.Event.instance.getAgendaSessionTicketReservationId(sanitizedQrCode) == source.agendaSessionId) {
                    // Session tickets must belong to the session being checked in
                    val ticketReservationUUID = DeepLinkHelper.Event.instance.getAgendaSessionTicketReservationUUID(sanitizedQrCode)!!
                    // Here the attendee id from the code is sent as the ticket reservation id,
                    // whereas the event branch uses getEventTicketReservationId.
                    val ticketReservationId = DeepLinkHelper.Event.instance.getAttendeeId(sanitizedQrCode)!!

                    val body = CheckInUserDomainBody.CheckInTicketReservation(source, ticketReservationId, ticketReservationUUID)
                    validationDisposable = checkInUserUseCase.execute(body).subscribeWith(object : NetworkSingleObserver<UserDomainModel>(
                        loadingScreenLiveData,
                        networkLiveData
                    ) {
                        override fun doExtraOnSuccess(response: UserDomainModel) {
                            stateLiveData.value = QrReaderUIModel.CheckInUserSuccess(response)
                        }
                    })
            } else {
                // Reached by any code that matches no branch, for example a session ticket whose
                // reservation id is 12 scanned while source.agendaSessionId is 13.
                stateLiveData.value = QrReaderUIModel.InvalidCode
            }
        }
    }

    /**
     * Not limited by the single-request guard, so several check-outs can run at once.
     * Without a user hash in user.deepLink the call returns before any request is sent.
     */
    fun checkOutUser(user: UserDomainModel, source: CheckInUserSourceDomainModel) {
        // The user's id is sent as the invitation id.
        val invitationId = user.id
        // user.deepLink must be non-null, otherwise this line throws before the hash lookup.
        val userHash = DeepLinkHelper.Global.instance.getUserHash(DeepLinkHelper.instance.trimToValidDeepLink(user.deepLink!!)) ?: return
        // Tracked in compositeDisposable so that onCleared disposes it along with any other
        // running check-outs.
        compositeDisposable.add(
            checkOutUserUseCase.execute(CheckOutUserDomainBody(source, invitationId, userHash))
                .subscribeWith(object : NetworkSingleObserver<UserDomainModel>(
                    loadingScreenLiveData,
                    networkLiveData
                ) {
                    override fun doExtraOnSuccess(response: UserDomainModel) {
                        stateLiveData.value = QrReaderUIModel.CheckOutUserSuccess(response)
                    }
                }))
    }

    fun hideUserFrameWithDelay() {
        userFrameHidingDisposable?.takeIf { !it.isDisposed }?.dispose()
        // Same restart-on-call timer as the scan frame, but it emits HideUserFrame.
        userFrameHidingDisposable = Single.just(QrReaderUIModel.HideUserFrame)
            .delay(5, TimeUnit.SECONDS)
            .subscribe(
                { result -> checkInUserLiveData.value = result },
                { }
            )
    }

    /**
     * Hides the frame at once and cancels the delayed emission first, so the frame is not hidden a
     * second time five seconds later.
     */
    fun hideUserFrame() {
        userFrameHidingDisposable?.takeIf { !it.isDisposed }?.dispose()
        checkInUserLiveData.value = QrReaderUIModel.HideUserFrame
    }

    override fun onCleared() {
        super.onCleared()

        // clear disposes the running check-outs but leaves the container usable.
        compositeDisposable.clear()

        // Each of these may be null when its request or timer never started, hence the null-safe
        // calls.
        validationDisposable?.dispose()
        treasureHuntScanFrameHidingDisposable?.dispose()
        userFrameHidingDisposable?.dispose()
    }
}
