/*
 * Carries the QR dialog's two navigation arguments and converts them to and from a Bundle under
 * the keys qr_code and is_ticket. toBundle always writes both keys. fromBundle throws
 * IllegalArgumentException when qr_code is absent or null, and treats a missing is_ticket as
 * false.
 */
package com.quaderel.app.ui.global.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class QrCodeDialogFragmentArgs(
    val qrCode: String,
    val isTicket: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("qr_code", this.qrCode)
        result.putBoolean("is_ticket", this.isTicket)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeDialogFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = QrCodeDialogFragmentArgs::class.java.classLoader
            val qrCode: String?
            if (bundle.containsKey("qr_code")) {
                qrCode = bundle.getString("qr_code")
                if (qrCode == null) {
                    throw IllegalArgumentException("Argument \"qr_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qr_code\" is missing and does not have an android:defaultValue")
            }
            // A missing key gives false, the same value as the constructor default, so toBundle
            // and fromBundle round-trip either way.
            val isTicket: Boolean = if (bundle.containsKey("is_ticket")) bundle.getBoolean("is_ticket") else false
            return QrCodeDialogFragmentArgs(qrCode, isTicket)
        }
    }
}
