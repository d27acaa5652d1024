package com.quaderel.app.ui.qrreader

import com.quaderel.domain.user.UserDomainModel

/**
 * What the QR reader screen shows after a scan: a treasure-hunt result, a check-in result, or a
 * frame to hide. The screen names the states by what it does with them; the view model names the
 * same states by what happened (the companion's names).
 */
abstract class QrReaderUIModel {
    object FinishWithSuccess : QrReaderUIModel()
    object InvalidQrCode : QrReaderUIModel()
    data class ErrorMessage(val message: String?) : QrReaderUIModel()
    object HideErrorFrame : QrReaderUIModel()
    object ShowUserFrame : QrReaderUIModel()
    object CheckInInvalid : QrReaderUIModel()
    data class CheckInSuccess(val user: UserDomainModel) : QrReaderUIModel()
    data class CheckOutSuccess(val user: UserDomainModel) : QrReaderUIModel()

    companion object {
        val TreasureHuntValidated: QrReaderUIModel = FinishWithSuccess
        val TreasureHuntNotFound: QrReaderUIModel = InvalidQrCode
        fun TreasureHuntError(message: String?): QrReaderUIModel = ErrorMessage(message)
        val HideScanFrame: QrReaderUIModel = HideErrorFrame
        /** Moves the check-in user frame away again (the screen's showUserFrame). */
        val HideUserFrame: QrReaderUIModel = ShowUserFrame
        val InvalidCode: QrReaderUIModel = CheckInInvalid
        fun CheckInUserSuccess(user: UserDomainModel): QrReaderUIModel = CheckInSuccess(user)
        fun CheckOutUserSuccess(user: UserDomainModel): QrReaderUIModel = CheckOutSuccess(user)
    }
}
