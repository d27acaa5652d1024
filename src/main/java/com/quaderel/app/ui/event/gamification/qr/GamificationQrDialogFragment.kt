package com.quaderel.app.ui.event.gamification.qr

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment
import com.quaderel.app.ui.main.MainViewModel
import pl.letsmanageit.events.R

/**
 * The user's own QR code, for other players to scan. It has no injector of its own (none is bound
 * for it): the user comes from the activity's MainViewModel, which MainActivity has made already.
 */
class GamificationQrDialogFragment : DialogFragment() {

    private val args: GamificationQrDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_gamification_qr, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = ViewModelProviders.of(requireActivity())[MainViewModel::class.java].userProfile
        user?.qrCode?.let {
            val size = resources.getDimensionPixelSize(R.dimen.qr_code_size)
            view.findViewById<ImageView>(R.id.gamification_qr_image_view).setImageBitmap(QrCodeDialogFragment.encode(it, size))
        }
        view.findViewById<Button>(R.id.gamification_qr_close_button).apply {
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(args.eventColors.primaryColor))
            setTextColor(Color.parseColor(args.eventColors.textColor))
            setOnClickListener { dismiss() }
        }
    }
}
