/*
 * Shows a bottom sheet that offers to take a photo, pick one from the gallery, or remove the
 * current one. It forwards the chosen option to a listener and then closes. The host must call
 * setListener before any tap. To hide removal, it must call disableRemovePhoto before the view is
 * created, because onCreateView reads the flag then. Each tap calls the listener first and
 * dismisses the sheet afterwards.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaderel.app.extension.hide
import pl.letsmanageit.events.R

class PictureOptionsDialogFragment : BottomSheetDialogFragment() {

    interface AddPhotoOptionsListener {
        /**
         * The default null lets callers ask for the camera without a target Uri. This sheet's own
         * launchCamera passes none.
         */
        fun launchCamera(photoUri: Uri? = null)
        fun launchGallery()
        fun removePhoto()
    }

    private var _isRemovePhotoVisible = true
    /**
     * lateinit: a tap before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var _addPhotoOptionsListener: AddPhotoOptionsListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_add_photo, container, false)
        val cameraText: TextView = view.findViewById(R.id.camera_text_view)
        val galleryText: TextView = view.findViewById(R.id.gallery_text_view)

        cameraText.setOnClickListener { launchCamera() }
        galleryText.setOnClickListener { launchGallery() }

        // The flag is read only while the view is being built, so calling disableRemovePhoto later
        // leaves the remove option on screen.
        if (_isRemovePhotoVisible) {
            val removePhotoText: TextView = view.findViewById(R.id.remove_avatar_text_view)
            removePhotoText.setOnClickListener { removePhoto() }
        } else {
            view.findViewById<TextView>(R.id.remove_avatar_text_view).hide()
            view.findViewById<View>(R.id.area_separator_view).hide()
        }

        return view
    }

    private fun launchCamera() {
        _addPhotoOptionsListener.launchCamera()
        dismiss()
    }

    private fun launchGallery() {
        _addPhotoOptionsListener.launchGallery()
        dismiss()
    }

    private fun removePhoto() {
        _addPhotoOptionsListener.removePhoto()
        dismiss()
    }

    fun disableRemovePhoto() {
        _isRemovePhotoVisible = false
    }

    fun setListener(addPhotoOptionsListener: AddPhotoOptionsListener) {
        _addPhotoOptionsListener = addPhotoOptionsListener
    }
}
