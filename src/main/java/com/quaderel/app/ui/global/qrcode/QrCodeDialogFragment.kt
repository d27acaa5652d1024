/*
 * Builds a dialog that draws the qrCode navigation argument as a QR image and picks its title from
 * isTicket. Injection runs in onAttach before the superclass call. onViewCreated then reads the
 * arguments, sizes the image from a dimension resource and makes the close button dismiss the
 * dialog. The companion encode function turns ZXing's bit matrix into an ARGB bitmap one pixel at
 * a time. It does not use the dialog, so other code can call it directly.
 */
package com.quaderel.app.ui.global.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * Shows a QR code: the user's own code (which others scan to find the profile) or a ticket's.
 */
class QrCodeDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * navArgs builds the arguments lazily from the fragment's arguments bundle on first access. A
     * bundle without qr_code therefore fails only when onViewCreated first reads args.
     */
    private val args: QrCodeDialogFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, the order dagger-android uses for fragments, so injected
        // fields are set before the superclass lifecycle runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_qr_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.qr_code_dialog_title_text_view)
            .setText(if (args.isTicket) R.string.qr_code_ticket_title else R.string.qr_code_my_code_title)
        // One pixel size serves as both width and height, so encode is asked for a square image.
        val size = resources.getDimensionPixelSize(R.dimen.qr_code_size)
        view.findViewById<ImageView>(R.id.qr_code_dialog_image_view).setImageBitmap(encode(args.qrCode, size))
        view.findViewById<View>(R.id.qr_code_dialog_close_button).setOnClickListener { dismiss() }
    }

    companion object {
        /** Draws [content] as a square black-on-white QR code of [size] pixels. */
        fun encode(content: String, size: Int): Bitmap {
            // ZXing scales the modules up to fill the requested size and keeps a quiet zone of one
            // module instead of its usual four. If the content needs more modules than size
            // allows, the matrix comes back larger than size, never smaller.
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
            // Cells are filled row by row: with a matrix width of 3, index 5 is column 2, row 1. A
            // set bit becomes black and a clear bit white.
            val pixels = IntArray(matrix.width * matrix.height) { index ->
                if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
            }
            // The bitmap takes the matrix's dimensions rather than size, because the two can
            // differ.
            return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        }
    }
}
