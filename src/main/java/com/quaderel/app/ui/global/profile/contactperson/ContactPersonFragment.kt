/*
 * Shows a partner's contact person from the navigation arguments, using PersonProfileLayout with
 * this fragment as its listener. The person is copied into a UserDomainModel carrying id, names,
 * company, position and picture, and shown with the activity's event colours. Clicks come back
 * through the listener methods: the avatar opens the image screen, and the social links open the
 * matching profile.
 */
package com.quaderel.app.ui.global.profile.contactperson

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quaderel.app.AppNavDirections
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout
import com.quaderel.app.ui.widget.person.profile.ProfileListener
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * A partner's contact person: photo, name, position and company, under the partner's name. The
 * photo opens large.
 */
class ContactPersonFragment : Fragment(), ProfileListener.MyProfileListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: ContactPersonFragmentArgs by navArgs()

    private val mainViewModel by lazy {
        // Shared with the activity through requireActivity() and created on first use, in
        // onViewCreated.
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection before super.onAttach sets viewModelFactory before mainViewModel can be built.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_contact_person, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val person = args.contactPerson
        // partnerName may be null, since it is optional in the arguments.
        view.findViewById<TextView>(R.id.contact_person_partner_name_text_view).text = args.partnerName
        view.findViewById<PersonProfileLayout>(R.id.contact_person_profile_layout).setPersonProfile(
            this,
            UserDomainModel(
                id = person.id,
                firstName = person.firstName,
                lastName = person.lastName,
                company = person.company,
                position = person.position,
                picture = person.picture
            ),
            mainViewModel.getEventColors()
        )
    }

    override fun onAvatarClick(person: IPerson) {
        // The person passed in is not used; the image screen always gets the contact person from
        // the arguments.
        findNavController().navigate(AppNavDirections.actionImage(args.contactPerson))
    }

    override fun onFacebookClick(facebookProfileUrl: String) {
        // context is null once the fragment is detached, and then the click does nothing.
        context?.openFacebookProfile(facebookProfileUrl)
    }

    override fun onTwitterClick(twitterProfileUrl: String) {
        context?.openTwitterProfile(twitterProfileUrl)
    }

    override fun onLinkedInClick(linkedInProfileUrl: String) {
        context?.openLinkedInProfile(linkedInProfileUrl)
    }

    /** A contact person has no QR code of their own, so there is nothing to open. */
    override fun onQrCodeClick(qrCode: String) = Unit
}
