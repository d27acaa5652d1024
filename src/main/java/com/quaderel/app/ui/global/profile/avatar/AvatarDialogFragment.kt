/*
 * Opens a person's picture in a dialog from the navigation arguments, with the name and surname
 * joined by a space under it. The picture is loaded with Picasso, and the profile icon stands in
 * while it loads and when the person has no picture. A click on the root view dismisses the
 * dialog.
 */
package com.quaderel.app.ui.global.profile.avatar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import pl.letsmanageit.events.R

/**
 * A person's photo at full size, with the name under it. A tap anywhere closes it.
 */
class AvatarDialogFragment : DialogFragment() {

    private val args: AvatarDialogFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, as Dagger Android requires for fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_avatar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val person = args.person
        view.findViewById<TextView>(R.id.avatar_dialog_name_text_view).text = "${person.name} ${person.surname}"
        val picture = person.picture
        val imageView = view.findViewById<ImageView>(R.id.avatar_dialog_image_view)
        // Without a picture no request is made and the icon is set directly.
        if (picture != null) {
            Picasso.get().load(picture.fileUrl).placeholder(R.drawable.icon_profile).into(imageView)
        } else {
            imageView.setImageResource(R.drawable.icon_profile)
        }
        view.setOnClickListener { dismiss() }
    }
}
