/*
 * Shows one partner's details screen and routes the user's taps to outside actions such as a
 * browser, email, the dialer, social profiles or other screens. On attach, the fragment injects
 * its dependencies and starts screen-time analytics. It then asks PartnerDetailsViewModel to load
 * the partner and its contact persons, both keyed by the partner id from the navigation arguments.
 * The partner and persons observers fill the views, and each optional field or section is hidden
 * when it has no data. Section headers are shown or hidden only after their rows have been set up,
 * because they read the rows' visibility. Taps go through ProfileListener callbacks or private
 * handlers, and each of these opens an app or navigates.
 */
package com.quaderel.app.ui.event.partners.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.adapters.person.PersonAdapter
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openDialer
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openInstagramProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.extension.sendEmail
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.person.profile.ProfileListener
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.partners.model.PartnerDomainModel
import com.quaderel.domain.user.PersonListItem
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * Also acts as the ProfileListener for the social buttons, so Facebook, Twitter and LinkedIn taps
 * go through the overrides below.
 */
class PartnerDetailsFragment : Fragment(), ProfileListener {

    /**
     * Set by AndroidSupportInjection in onAttach; both lazy view models read it, so neither may be
     * touched before onAttach runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Carries the event id (used for analytics) and the partner id (used for analytics and both
     * loads).
     */
    private val args: PartnerDetailsFragmentArgs by navArgs()
    /**
     * Built and started in onAttach and tied to this fragment's lifecycle through the
     * lifecycleOwner argument.
     */
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    /**
     * The observers are registered on the first access, which is in onActivityCreated just before
     * the loads. This way they are attached before loadPartner and loadContactPersons can publish
     * anything.
     */
    private val partnerDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PartnerDetailsViewModel::class.java].apply {
            observe(networkState, ::updateNetworkState)
            observe(partner, ::updatePartnerInfo)
            observe(contactPersons, ::updateContactPersons)
        }
    }

    /**
     * Scoped to the host activity, so it is the same instance the activity uses. Reading it while
     * detached throws because of activity!!. Only its config is read, when deciding contact and
     * social visibility.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        )[MainViewModel::class.java]
    }

    private fun getViewTag(): ViewTag.PartnerDetailsViewTag {
        return ViewTag.PartnerDetailsViewTag
    }

    /**
     * Injection runs before super.onAttach and before anything that reads viewModelFactory. The
     * timer and the screen-display event use the same view tag, component id and item id, so the
     * two analytics records match.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(
            viewTag = getViewTag()
        ).withComponentId(
            componentId = args.eventId.id
        ).withItemId(
            itemId = args.partnerId.toString()
        ).build().also {
            it.start(lifecycleOwner = this)
        }
        Analytics.logAppScreenDisplayed(
            viewTag = getViewTag(),
            componentId = args.eventId.id,
            itemId = args.partnerId.toString()
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_partner_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The two loads run independently, so partner and contact persons can arrive in either
        // order; onContactPersonClick accounts for this.
        partnerDetailsViewModel.loadPartner(args.partnerId)
        partnerDetailsViewModel.loadContactPersons(args.partnerId)
    }

    /**
     * Passes the view model's network state to the shared extension, which handles the loading and
     * error UI.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    /**
     * Throws if the partner LiveData ever emits null, because of partner!!. Each emission
     * reapplies every view, so a later partner value replaces the texts, listeners and visibility
     * set by an earlier one.
     */
    private fun updatePartnerInfo(partner: PartnerDomainModel?) {
        val partnerDomainModel = partner!!
        setToolbarTitle(partnerDomainModel.partnerName)

        requireView().findViewById<ImageView>(R.id.partner_details_logo_image_view).apply {
            clipToOutline = true
            // Picasso loads into the view asynchronously; clipToOutline lets the view's background
            // outline clip the logo.
            Picasso.get().load(partnerDomainModel.image?.url).into(this)
        }
        requireView().findViewById<TextView>(R.id.partner_name_text_view).text =
            partnerDomainModel.partnerName
        requireView().findViewById<TextView>(R.id.partner_subname_text_view).text =
            partnerDomainModel.partnerLegalName
        requireView().findViewById<TextView>(R.id.partner_description_text_view).text =
            partnerDomainModel.description

        val partnerWebsiteString = partnerDomainModel.websiteUrl
        val partnerWebsiteTextView =
            requireView().findViewById<TextView>(R.id.partner_website_text_view)
        val partnerWebsiteTitleTextView =
            requireView().findViewById<TextView>(R.id.partner_website_title_text_view)
        // An empty string is treated the same as null, so the website row and its title are hidden
        // either way.
        if (partnerWebsiteString.isNullOrEmpty()) {
            partnerWebsiteTitleTextView.hide()
            partnerWebsiteTextView.hide()
        } else {
            partnerWebsiteTitleTextView.show()
            partnerWebsiteTextView.setOnClickListener {
                onWebsiteClick(
                    partnerWebsiteString
                )
            }
            partnerWebsiteTextView.text = partnerWebsiteString
            partnerWebsiteTextView.show()
        }

        // Whether the current user may see partner contact and social details even when the
        // partner asks to hide them.
        val userPartnerGranted = mainViewModel.config.userPartnerGranted

        // This is true only when hideContactDetails is set and the user is not granted. Example:
        // hide=true and granted=false hides the rows. hide=true and granted=true, or hide=false,
        // goes to setupContactDetails, which still hides any empty field.
        if (partnerDomainModel.hideContactDetails && (!userPartnerGranted || !partnerDomainModel.hideContactDetails)) {
            requireView().findViewById<TextView>(R.id.partner_email_title_text_view).hide()
            requireView().findViewById<TextView>(R.id.partner_email_text_view).hide()
            requireView().findViewById<TextView>(R.id.partner_phone_number_title_text_view).hide()
            requireView().findViewById<TextView>(R.id.partner_phone_number_text_view).hide()
        } else {
            setupContactDetails(
                partnerEmail = partnerDomainModel.email,
                partnerPhoneNumber = partnerDomainModel.phoneNumber
            )
        }

        // Must run after the website and contact rows are set. The header is hidden only when the
        // phone, email and website titles are all GONE. Example: no website, email present, phone
        // empty means the header stays visible.
        if (requireView().findViewById<TextView>(R.id.partner_phone_number_title_text_view).visibility == View.GONE &&
            requireView().findViewById<TextView>(R.id.partner_email_title_text_view).visibility == View.GONE &&
            partnerWebsiteTitleTextView.visibility == View.GONE
        ) {
            requireView().findViewById<TextView>(R.id.partner_contact_details_header).hide()
        } else {
            requireView().findViewById<TextView>(R.id.partner_contact_details_header).show()
        }

        // Same rule as the contact details. The header and all five buttons are hidden only when
        // hideSocialMedia is set and the user is not granted; otherwise setupSocialMedia decides
        // each button and the header.
        if (partnerDomainModel.hideSocialMedia && (!userPartnerGranted || !partnerDomainModel.hideSocialMedia)) {
            requireView().findViewById<TextView>(R.id.partner_social_media_header).hide()
            requireView().findViewById<ImageView>(R.id.partner_social_facebook_image_button).hide()
            requireView().findViewById<ImageView>(R.id.partner_social_twitter_image_button).hide()
            requireView().findViewById<ImageView>(R.id.partner_social_linkedin_image_button).hide()
            requireView().findViewById<ImageView>(R.id.partner_social_instagram_image_button).hide()
            requireView().findViewById<ImageView>(R.id.partner_social_youtube_image_button).hide()
        } else {
            setupSocialMedia(
                facebookProfileUrl = partnerDomainModel.facebook,
                twitterProfileUrl = partnerDomainModel.twitter,
                linkedInProfileUrl = partnerDomainModel.linkedIn,
                instagramProfileUrl = partnerDomainModel.instagram,
                youtubeWebsiteUrl = partnerDomainModel.youtube
            )
        }
    }

    /**
     * Email and phone are handled separately: a null or empty value hides its title and value, and
     * a present value sets the text and a tap handler.
     */
    private fun setupContactDetails(partnerEmail: String?, partnerPhoneNumber: String?) {
        val partnerEmailTextView = requireView().findViewById<TextView>(R.id.partner_email_text_view)
        val partnerEmailTitleTextView =
            requireView().findViewById<TextView>(R.id.partner_email_title_text_view)
        if (partnerEmail.isNullOrEmpty()) {
            partnerEmailTitleTextView.hide()
            partnerEmailTextView.hide()
        } else {
            partnerEmailTextView.text = partnerEmail
            // The lambda captures the smart-cast non-null email, which matches onEmailClick's
            // non-null parameter.
            partnerEmailTextView.setOnClickListener { onEmailClick(partnerEmail) }
            partnerEmailTitleTextView.show()
            partnerEmailTextView.show()
        }

        val partnerPhoneNumberTextView =
            requireView().findViewById<TextView>(R.id.partner_phone_number_text_view)
        val partnerPhoneNumberTitleTextView =
            requireView().findViewById<TextView>(R.id.partner_phone_number_title_text_view)
        if (partnerPhoneNumber.isNullOrEmpty()) {
            partnerPhoneNumberTitleTextView.hide()
            partnerPhoneNumberTextView.hide()
        } else {
            partnerPhoneNumberTextView.text = partnerPhoneNumber
            partnerPhoneNumberTextView.setOnClickListener { onPhoneNumberClick(partnerPhoneNumber) }
            partnerPhoneNumberTitleTextView.show()
            partnerPhoneNumberTextView.show()
        }
    }

    /**
     * Each of the five buttons is shown only when its URL is non-empty. Facebook, LinkedIn and
     * Twitter go through the ProfileListener overrides, which skip the action when there is no
     * context. Instagram and YouTube call the extensions directly with the tapped view's context.
     */
    private fun setupSocialMedia(
        facebookProfileUrl: String?,
        twitterProfileUrl: String?,
        linkedInProfileUrl: String?,
        instagramProfileUrl: String?,
        youtubeWebsiteUrl: String?
    ) {
        val facebookImageButton =
            requireView().findViewById<ImageView>(R.id.partner_social_facebook_image_button)
        if (facebookProfileUrl.isNullOrEmpty()) {
            facebookImageButton.hide()
        } else {
            facebookImageButton.show()
            facebookImageButton.setOnClickListener { onFacebookClick(facebookProfileUrl) }
        }

        val linkedInImageButton =
            requireView().findViewById<ImageView>(R.id.partner_social_linkedin_image_button)
        if (linkedInProfileUrl.isNullOrEmpty()) {
            linkedInImageButton.hide()
        } else {
            linkedInImageButton.show()
            linkedInImageButton.setOnClickListener { onLinkedInClick(linkedInProfileUrl) }
        }

        val twitterImageButton =
            requireView().findViewById<ImageView>(R.id.partner_social_twitter_image_button)
        if (twitterProfileUrl.isNullOrEmpty()) {
            twitterImageButton.hide()
        } else {
            twitterImageButton.show()
            twitterImageButton.setOnClickListener { onTwitterClick(twitterProfileUrl) }
        }

        val instagramImageButton =
            requireView().findViewById<ImageView>(R.id.partner_social_instagram_image_button)
        if (instagramProfileUrl.isNullOrEmpty()) {
            instagramImageButton.hide()
        } else {
            instagramImageButton.show()
            instagramImageButton.setOnClickListener {
                openInstagramProfile(it.context, instagramProfileUrl)
            }
        }

        val youtubeImageButton =
            requireView().findViewById<ImageView>(R.id.partner_social_youtube_image_button)
        if (youtubeWebsiteUrl.isNullOrEmpty()) {
            youtubeImageButton.hide()
        } else {
            youtubeImageButton.show()
            youtubeImageButton.setOnClickListener {
                openWebsite(it.context, youtubeWebsiteUrl)
            }
        }

        // Must run after all five buttons are set. The header is hidden only when every button
        // reports GONE, so this relies on hide() leaving views GONE and not INVISIBLE.
        if (twitterImageButton.visibility == View.GONE &&
            linkedInImageButton.visibility == View.GONE &&
            facebookImageButton.visibility == View.GONE &&
            youtubeImageButton.visibility == View.GONE &&
            instagramImageButton.visibility == View.GONE
        ) {
            requireView().findViewById<TextView>(R.id.partner_social_media_header).hide()
        } else {
            requireView().findViewById<TextView>(R.id.partner_social_media_header).show()
        }
    }

    /**
     * Throws on a null emission, because of persons!!. An empty list hides the whole
     * contact-person group, and a non-empty list shows it and rebuilds the list.
     */
    private fun updateContactPersons(persons: List<PersonListItem>?) {
        val contactPersonsGroup =
            requireView().findViewById<Group>(R.id.partner_contact_person_group)
        if (persons!!.isNotEmpty()) {
            contactPersonsGroup.show()
            setupContactPersonsRecyclerView(persons)
        } else {
            contactPersonsGroup.hide()
        }
    }

    private fun setupContactPersonsRecyclerView(contactPersons: List<PersonListItem>) {
        // Uses a 1dp spacing drawable as the divider; drawable!! throws if the resource cannot be
        // resolved, and context!! throws when detached.
        val dividerItemDecoration =
            DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)
        dividerItemDecoration.setDrawable(drawable!!)

        requireView().findViewById<RecyclerView>(R.id.partner_contact_persons_recycler_view).apply {
            // Vertical scrolling is turned off, so the list does not scroll on its own inside the
            // details layout.
            layoutManager = object :
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(dividerItemDecoration)
            // Each row tap goes to onContactPersonClick, which needs the partner's name.
            adapter = PersonAdapter(persons = contactPersons) { person ->
                onContactPersonClick(person)
            }
        }
    }

    private fun onContactPersonClick(person: IPerson) {
        // Requires the partner to have been emitted already. Partner and contact persons load
        // independently, so a click that arrives before the partner does is ignored.
        partnerDetailsViewModel.partner.value?.let { partner ->
            val action = AppNavDirections
                .toContactPerson(
                    contactPerson = person,
                    partnerName = partner.partnerName
                )
            // The destination gets the tapped person together with the partner's display name.
            navigate(action)
        }
    }
    //region ProfileListener

    override fun onAvatarClick(person: IPerson) {
        // Avatar taps open the generic profile screen for the tapped person.
        val action = AppNavDirections.toProfile(person)
        navigate(action)
    }

    override fun onFacebookClick(facebookProfileUrl: String) {
        // Does nothing when the fragment has no context, for example if a tap is delivered after
        // detach. The other click handlers below follow the same rule.
        context?.let {
            openFacebookProfile(it, facebookProfileUrl)
        }
    }

    override fun onTwitterClick(twitterProfileUrl: String) {
        context?.let {
            openTwitterProfile(it, twitterProfileUrl)
        }
    }

    override fun onLinkedInClick(linkedInProfileUrl: String) {
        context?.let {
            openLinkedInProfile(it, linkedInProfileUrl)
        }
    }

    //endregion

    private fun onEmailClick(email: String) {
        // Hands the address to the sendEmail extension, which is given the context needed to start
        // the email action.
        context?.let {
            sendEmail(context = it, email = email)
        }
    }

    private fun onPhoneNumberClick(phoneNumber: String) {
        context?.let {
            // Passes the number as shown in the view; the openDialer extension is given the
            // context needed to start the dialer.
            openDialer(context = it, phoneNumber = phoneNumber)
        }
    }

    private fun onWebsiteClick(website: String) {
        // Also used for the partner website row; YouTube links call the same openWebsite extension
        // directly.
        context?.let {
            openWebsite(context = it, websiteUrl = website)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
