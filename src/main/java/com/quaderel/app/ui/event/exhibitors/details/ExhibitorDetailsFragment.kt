/*
 * Shows one exhibitor, chosen by the exhibitor id and component in the navigation arguments.
 * onAttach injects dependencies and starts the analytics timer. onActivityCreated creates the
 * ViewModel, whose first access registers three observers, and then starts observing the
 * exhibitor. Each exhibitor emission redraws the screen through showExhibitorInfo, which hides
 * blank contacts and links. Taps on stands and on contact people go to the ViewModel. Its UI-model
 * events come back through updateFragmentState, either as a navigation to a map or as a video
 * call.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.adapters.person.PersonAdapter
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.loadWithCache
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.extension.startJitsiCall
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.profile.userprofile.UserProfileEvent
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.user.PersonListItem
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_exhibitor_details.*
import pl.letsmanageit.events.R

/**
 * One exhibitor: logo, names, description, contacts, social links, video call, its stands on the
 * interactive maps and its contact users.
 */
class ExhibitorDetailsFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * NavArgsLazy builds this through ExhibitorDetailsFragmentArgs.fromBundle on first access.
     * That call throws if the exhibitor id or the component is absent.
     */
    private val args by NavArgsLazy(ExhibitorDetailsFragmentArgs::class, FragmentArgumentsProvider(this))

    /**
     * The observers are registered inside the lazy block, so they are attached once, at the first
     * access. That access happens in onActivityCreated.
     */
    private val exhibitorDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ExhibitorDetailsViewModel::class.java].also {
            observe(this, it.exhibitorLiveData, ShowExhibitorInfoReference(this))
            observe(this, it.stateLiveData, UpdateFragmentStateReference(this))
            observe(this, it.networkLiveData, UpdateNetworkStateReference(this))
        }
    }
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and before anything reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        // The timer and the screen log key this screen by the component id and by the exhibitor id
        // as a string. Reading args here requires the arguments to be set before attach.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(ViewTag.ExhibitorsViewTag)
            .withComponentId(args.component.id)
            .withItemId(args.exhibitorId.toString())
            .build()
        screenOnTimeTimer.start(this)
        Analytics.logAppScreenDisplayed(ViewTag.ExhibitorsViewTag, args.component.id, args.exhibitorId.toString())
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_exhibitor_details, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(args.component.label)
        // This is the first access of exhibitorDetailsViewModel, so it creates the ViewModel and
        // its observers. The handler then follows loadingScreenLiveData.
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), exhibitorDetailsViewModel.loadingScreenLiveData)
        exhibitor_details_contact_users_recycler_view.layoutManager = ContactPersonsLayoutManager(
            exhibitor_details_contact_users_recycler_view, context!!, RecyclerView.VERTICAL, false
        )
        // Results arrive through the observers registered when the ViewModel was created.
        exhibitorDetailsViewModel.observeExhibitor(args.component.eventId, args.exhibitorId)
    }

    fun showExhibitorInfo(exhibitor: ExhibitorDomainModel?) {
        // A null emission changes nothing, so the last exhibitor shown stays on screen.
        exhibitor ?: return
        Picasso.get().loadWithCache(exhibitor.logo?.url, exhibitor_details_logo_image_view, R.drawable.placeholder_photo_triangles)
        exhibitor_details_name_text_view.text = exhibitor.name
        exhibitor_details_subname_text_view.text = exhibitor.subname
        exhibitor_details_description_text_view.text = exhibitor.description
        // The listener is set either way, but the row is visible only when the phone is non-blank.
        // The email row below follows the same rule.
        exhibitor_details_phone_text_view.apply {
            text = exhibitor.phone
            setOnClickListener(EmailClickListener(this, this@ExhibitorDetailsFragment, exhibitor))
            if (exhibitor.phone.isNullOrBlank()) hide() else show()
        }
        exhibitor_details_email_text_view.apply {
            text = exhibitor.email
            setOnClickListener(PhoneClickListener(this, this@ExhibitorDetailsFragment, exhibitor))
            if (exhibitor.email.isNullOrBlank()) hide() else show()
        }
        // Each icon is shown only when its URL is non-blank, and its listener is set either way.
        // The video-call icon follows the same rule, using videoCallUrl.
        setupLink(exhibitor_details_facebook_image_view, exhibitor.facebookUrl, FirstSocialLinkClickListener(exhibitor_details_facebook_image_view, exhibitor))
        setupLink(exhibitor_details_linkedin_image_view, exhibitor.linkedInUrl, SecondSocialLinkClickListener(exhibitor_details_linkedin_image_view, exhibitor))
        setupLink(exhibitor_details_twitter_image_view, exhibitor.twitterUrl, ThirdSocialLinkClickListener(exhibitor_details_twitter_image_view, exhibitor))
        setupLink(exhibitor_details_website_image_view, exhibitor.websiteUrl, FourthSocialLinkClickListener(exhibitor_details_website_image_view, exhibitor))
        setupLink(exhibitor_details_instagram_image_view, exhibitor.instagramUrl, FifthSocialLinkClickListener(exhibitor_details_instagram_image_view, exhibitor))
        setupLink(exhibitor_details_video_call_image_view, exhibitor.videoCallUrl, WebsiteClickListener(exhibitor_details_video_call_image_view, 0, exhibitor))
        exhibitor_details_locations_text_view.apply {
            if (exhibitor.locations.isEmpty()) {
                hide()
            } else {
                // joinToString separates the names with ", " by default.
                text = exhibitor.locations.joinToString(transform = ShowExhibitorInfoLocationName)
                // The click handler is set only in this non-empty branch. This is what lets
                // showLocations assume there is at least one location.
                setOnClickListener { showLocations(exhibitor) }
                show()
            }
        }
        // A new adapter is created for each emission. Tapping a contact person asks the ViewModel
        // for a video call with that person's id.
        exhibitor_details_contact_users_recycler_view.adapter =
            PersonAdapter(exhibitor.contactUsers.map { PersonListItem.Person(it) }) { person ->
                exhibitorDetailsViewModel.joinVideoCall(person.id)
            }
    }

    private fun setupLink(imageView: ImageView, url: String?, listener: View.OnClickListener) {
        imageView.setOnClickListener(listener)
        if (url.isNullOrBlank()) imageView.hide() else imageView.show()
    }

    /**
     * With exactly one stand, the screen navigates to it at once. With two or more, a bottom sheet
     * lets the user pick one, and the choice takes the same path.
     */
    private fun showLocations(exhibitor: ExhibitorDomainModel) {
        if (exhibitor.locations.size == 1) {
            exhibitorDetailsViewModel.getInteractiveMapDataAndNavigate(exhibitor.locations.first())
        } else {
            ExhibitorLocationsBottomSheetDialog(exhibitor.locations) {
                exhibitorDetailsViewModel.getInteractiveMapDataAndNavigate(it)
            }.show(childFragmentManager, null)
        }
    }

    fun updateFragmentState(uiModel: ExhibitorDetailsUIModel?) {
        // A null model matches no branch, so nothing happens. A JoinVideoCall that arrives while
        // context is null is also skipped.
        when (uiModel) {
            is ExhibitorDetailsUIModel.NavigateToInteractiveMap -> {
                // The navigation is logged first, with the component, exhibitor, map and location
                // ids.
                Analytics.logNavigateFromExhibitorToStand(args.component.id, args.exhibitorId, uiModel.interactiveMap.id, uiModel.location.id)
                navigate(
                    ExhibitorDetailsFragmentDirections.actionExhibitorDetailsFragmentToInteractiveMapFragment(
                        uiModel.interactiveMap, uiModel.location
                    )
                )
            }
            // The call opens the room of the two users, named as a call from the user profile names it.
            is ExhibitorDetailsUIModel.JoinVideoCall -> context?.startJitsiCall(UserProfileEvent.LaunchExternal(uiModel.currentUserUuid, uiModel.toUserUuid).roomName, null)
        }
    }

    /**
     * Network states from the ViewModel are passed on unchanged to the shared handleNetworkUIModel
     * extension.
     */
    fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }
}
