/*
 * Shows the signed-in user's profile screen and wires the activity's shared toolbar buttons for
 * settings, tickets, edit and availability to navigation. MyProfileViewModel feeds the screen
 * through LiveData: user data and tags go to the profile layout, a visibility flag toggles the
 * availability button, and UI-state events trigger navigation to attendees. MainViewModel, scoped
 * to the hosting activity, supplies the event colors that setupViews reads before any user data is
 * rendered. Toolbar actions that need a signed-in user pass through MainActivity.authorize and
 * navigate only when its callback receives true. Clicks inside the profile layout arrive through
 * the ProfileListener.MyProfileListener callbacks.
 */
package com.quaderel.app.ui.global.profile.myprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.quaderel.app.AppNavDirections
import com.quaderel.app.BuildConfig
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.profile.ProfileListener
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_my_profile.*
import pl.letsmanageit.events.R
import javax.inject.Inject

class MyProfileFragment : Fragment(), ProfileListener.MyProfileListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var eventColors: EventColorsDomainModel? = null

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    /**
     * Observers are registered only once, on first access of this lazy property, which first
     * happens in onActivityCreated.
     */
    private val myProfileViewModel: MyProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(MyProfileViewModel::class.java)
            .apply {
                observe(stateLiveData, ::updateFragmentState)
                observe(userLiveData, ::updateUserState)
                observe(tagsLiveData, ::updateUserTags)
                observe(availabilityButtonVisibilityLiveData, ::onAvailabilityButtonVisibilityChange)
            }
    }

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance;
     * activity!! throws if this is first read while detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection must run before viewModelFactory is used by either lazy view model.
        AndroidSupportInjection.inject(this)
        // Each attach starts a new screen timer and logs one screen display under the same view
        // tag.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .build()
            .apply {
                start(this@MyProfileFragment)
            }
        Analytics.logAppScreenDisplayed(viewTag)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_profile, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // Only requests the visibility value; the result comes back through the
        // availabilityButtonVisibilityLiveData observer.
        myProfileViewModel.shouldShowAvailabilityButton()
    }

    override fun onResume() {
        super.onResume()
        myProfileViewModel.loadCurrentUser()
        // The toolbar belongs to the activity, so its buttons are re-applied on every resume; a
        // null value, before the first result, is ignored by the handler.
        onAvailabilityButtonVisibilityChange(myProfileViewModel.availabilityButtonVisibilityLiveData.value)
        updateEventTicketsButtonVisibility()
    }

    private fun setupViews() {
        // Read before any user update so updateUserState can render with these colors; they may be
        // null.
        eventColors = mainViewModel.getEventColors()
        // Renders the layout before a user is loaded; the user-aware overload is called later from
        // updateUserState.
        my_profile_layout.setPersonProfile(this, eventColors)
        updateEventTicketsButtonVisibility()
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            setOnSettingsClickListener {
                navigate(MyProfileFragmentDirections.actionSettings())
            }
            setOnTicketClickListener {
                (activity as MainActivity).authorize(ViewTag.TicketsViewTag) {
                    if (it) {
                        navigate(AppNavDirections.actionTickets())
                    }
                }
            }
            setOnEditClickListener {
                (activity as MainActivity).authorize(ViewTag.EditProfileViewTag) {
                    if (it) {
                        navigate(AppNavDirections.actionEditProfile())
                    }
                }
            }
        }
    }

    private fun updateFragmentState(uiModel: MyProfileUIModel?) {
        // Only NavigateToAttendees is handled; null and every other model are ignored.
        when (uiModel) {
            is MyProfileUIModel.NavigateToAttendees -> navigateToAttendees(uiModel)
        }
    }

    private fun updateEventTicketsButtonVisibility() {
        // Compile-time flag, so the tickets button is either always shown or always hidden in a
        // given build.
        val shouldHaveTicketsButton = BuildConfig.SIDE_MENU_SHOW_TICKETS
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            if (shouldHaveTicketsButton) {
                showTicketsButton()
            } else {
                hideTicketsButton()
            }
        }
    }

    private fun updateUserState(user: UserDomainModel?) {
        // Throws if userLiveData ever emits null.
        my_profile_layout.setPersonProfile(this, user!!, eventColors)
    }

    private fun updateUserTags(userTags: List<ProfileTagDomainModel>?) {
        // A null list skips the update, while an empty list is still passed to the layout.
        userTags?.let {
            my_profile_layout.setUserTags(userTags, ::onUserTagClick)
        }
    }

    private fun onUserTagClick(userTag: ITag) {
        // Any navigation that results comes back through stateLiveData to updateFragmentState.
        myProfileViewModel.prepareUserTagsFromCurrentEvent(userTag.id)
    }

    private fun onAvailabilityButtonVisibilityChange(isVisible: Boolean?) {
        // Null means visibility is not known yet, so the toolbar is left as it is.
        isVisible?.let {
            if (it) {
                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
                    showAvailabilityButton()
                    // The click listener is attached only when the button is shown, and access is
                    // checked through authorize first.
                    setOnAvailabilityClickListener {
                        (activity as MainActivity).authorize(ViewTag.AvailabilityViewTag) {
                            if (it) {
                                navigate(AppNavDirections.actionAvailability())
                            }
                        }
                    }
                }
            } else {
                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
                    hideAvailabilityButton()
                }
            }
        }
    }

    override fun onAvatarClick(person: IPerson) {
        navigate(AppNavDirections.actionImage(person))
    }

    override fun onFacebookClick(facebookProfileUrl: String) {
        // A null context, when the fragment is detached, drops the click silently.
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

    /**
     * Starts authorization without a result callback, so no navigation follows here.
     */
    override fun onLogInClick() {
        (activity as MainActivity).authorize(ViewTag.MyProfileViewTag)
    }

    override fun onQrCodeClick(qrCode: String) {
        // Opens the user profile screen by QR code rather than by person object.
        navigate(AppNavDirections.actionUserProfile(userQrCode = qrCode))
    }

    private fun navigateToAttendees(uiModel: MyProfileUIModel.NavigateToAttendees) {
        val componentId = uiModel.componentId
        val tagId = uiModel.tagId
        // The attendees screen gets a fixed title from resources plus the component and tag ids
        // from the event.
        navigate(AppNavDirections.actionAttendees(componentId, title = getString(R.string.attendees_title), tagId = tagId))
    }

    /**
     * Shared by the screen timer, the analytics log and the log-in authorization.
     */
    private val viewTag: ViewTag.MyProfileViewTag
        get() = ViewTag.MyProfileViewTag

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
