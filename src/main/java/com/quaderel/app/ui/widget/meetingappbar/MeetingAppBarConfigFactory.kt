/*
 * Maps a navigation destination's id to the app bar configuration its screen uses. Each call
 * builds a new MeetingAppBarConfig by chaining that class's builder methods. Destinations that are
 * not listed yield null, which the KDoc says marks screens with a custom AppBar. Option bits
 * combine by OR, so the order of option calls in a chain does not change the result; each exit
 * call overwrites a single value.
 */
package com.quaderel.app.ui.widget.meetingappbar

import androidx.navigation.NavDestination
import pl.letsmanageit.events.R

object MeetingAppBarConfigFactory {

    //region Public methods

    /**
     * Provide AppBar configuration for fragments that use MeetingAppBar view.
     * @param destination of current navigation graph.
     * @return config for current fragment or null on fragments that using custom AppBar.
     */
    fun getConfigForFragment(destination: NavDestination): MeetingAppBarConfig? {
        // The when compares destination.id against the generated resource ids and returns the
        // first matching branch. Any id that matches no branch falls to else and gets null.
        return when (destination.id) {
            // withFilter (0x4) and withPersonAvatar (0x80) give options of 0x84, and authorization
            // visibility is true. Exit stays 0 because no exit method is called.
            R.id.dashboardFragment -> MeetingAppBarConfig()
                .withTitle(R.string.dashboard)
                .withFilter()
                .withPersonAvatar()
                .withAuthorizationVisibility(true)

            // There is no title call here, so getTitleId returns 0. Options are 0x4 or 0x1 = 0x5,
            // and tabs is true.
            R.id.agendaFragment -> MeetingAppBarConfig()
                .withFilter()
                .withSearch()
                .withTabs()
            R.id.gamificationFragment -> MeetingAppBarConfig()
                .withQr()
            // withExitCancel sets exit to 2, which sets this timer screen apart from the screens
            // that use withExitBack and get 1.
            R.id.gamificationTimerFragment -> MeetingAppBarConfig()
                .withTitle(R.string.gamification_timer_title)
                .withExitCancel()
            R.id.notificationsFragment -> MeetingAppBarConfig()
                .withTitle(R.string.notifications)
                .withSearch()
            R.id.notificationDetailsFragment -> MeetingAppBarConfig()
                .withExitBack()
            R.id.socialMediaFragment -> MeetingAppBarConfig()
                .withSearch()
            R.id.resourcesFragment -> MeetingAppBarConfig()
                .withFilter()
            R.id.adminPanelFragment -> MeetingAppBarConfig()
                .withTitle(R.string.admin_panel)
            R.id.friendsFragment -> MeetingAppBarConfig()
                .withTitle(R.string.friends)
                .withFilter()
                .withTabs()
            R.id.attendeesFragment -> MeetingAppBarConfig()
                .withSearch()
                .withFilter()
            R.id.speakerFragment -> MeetingAppBarConfig()
                .withTitle(R.string.speaker_title)
                .withExitBack()
            R.id.speakersFragment -> MeetingAppBarConfig()
                .withFilter()
            // A bare config with every default: visible, title 0, no options, no tabs and exit 0.
            // Unlike null, it is still a non-null config for the caller.
            R.id.resourceDetailsWebViewFragment -> MeetingAppBarConfig()
            R.id.exhibitorsFragment -> MeetingAppBarConfig()
                .withFilter()
            R.id.partnersFragment -> MeetingAppBarConfig()
                .withFilter()
            // gone sets visible to false and leaves every other field at its default.
            R.id.eventInfoFragment -> MeetingAppBarConfig()
                .gone()
            R.id.partnerDetailsFragment -> MeetingAppBarConfig()
                .withExitBack()
            R.id.exhibitorDetailsFragment -> MeetingAppBarConfig()
                .withFilter()
                .withExitBack()
            R.id.photoBoothFragment -> MeetingAppBarConfig()
                .withQr()
            // withTicket makes the options 0x40, and withExitCancel sets exit to 2.
            R.id.editProfileFragment -> MeetingAppBarConfig()
                .withTitle(R.string.edit_my_profile)
                .withExitCancel()
                .withTicket()
            R.id.changeEmailFragment -> MeetingAppBarConfig()
                .withTitle(R.string.change_email)
                .withExitCancel()
            R.id.changePasswordFragment -> MeetingAppBarConfig()
                .withTitle(R.string.change_password)
                .withExitCancel()
            R.id.aboutApplicationFragment -> MeetingAppBarConfig()
                .withTitle(R.string.about_application)
                .withExitBack()
            R.id.licensesFragment -> MeetingAppBarConfig()
                .withTitle(R.string.about_app_agreements_and_licensing)
                .withExitBack()
            R.id.quizFragment -> MeetingAppBarConfig()
                .withSearch()
                .withTabs()
            R.id.quizQuestionFragment -> MeetingAppBarConfig()
                .withExitBack()
            R.id.treasureHuntFragment -> MeetingAppBarConfig()
                .withQr()
            // Options are 0x10 or 0x1000 = 0x1010, with exit 1.
            R.id.userProfileFragment -> MeetingAppBarConfig()
                .withSort()
                .withInfo()
                .withExitBack()
            // Exit 1, the video call bit 0x400 and tabs; the order of these three calls does not
            // matter.
            R.id.sessionFragment -> MeetingAppBarConfig()
                .withExitBack()
                .withVideoCall()
                .withTabs()
            R.id.sessionRatingFragment -> MeetingAppBarConfig()
                .withTitle(R.string.feedback_title)
                .withExitBack()
            R.id.businessMatchingFragment -> MeetingAppBarConfig()
                .withTabs()
            // Options are 0x4 or 0x1 = 0x5, together with a title and exit 1.
            R.id.businessMatchingChoosePersonFragment -> MeetingAppBarConfig()
                .withTitle(R.string.business_matching_new_meeting_title)
                .withFilter()
                .withSearch()
                .withExitBack()
            // withTitle comes after withFilter here, which has no effect on the result because
            // each call sets a separate field.
            R.id.checkInFragment -> MeetingAppBarConfig()
                .withFilter()
                .withTitle(R.string.admin_panel_check_in)
                .withExitBack()
            R.id.businessMatchingMeetingFragment -> MeetingAppBarConfig()
                .withExitBack()
            R.id.seeAllEventsFragment -> MeetingAppBarConfig()
                .withFilter()
                .withExitBack()
            R.id.agendaCheckInFragment -> MeetingAppBarConfig()
                .withFilter()
                .withExitBack()
            R.id.availabilityFragment -> MeetingAppBarConfig()
                .withTitle(R.string.business_matching_availability_title)
                .withExitBack()
            R.id.contactPersonFragment -> MeetingAppBarConfig()
                .withExitBack()
            // Title, filter bit 0x4, tabs and exit 1, so getOptions returns 0x4.
            R.id.ticketsFragment -> MeetingAppBarConfig()
                .withTitle(R.string.tickets_title)
                .withFilter()
                .withTabs()
                .withExitBack()
            R.id.venuesCategoriesFragment -> MeetingAppBarConfig()
                .withFilter()
            R.id.venuesMapFragment -> MeetingAppBarConfig()
                .withSearch()
            // Another bare config with all defaults, unlike the next branch, which adds a title
            // and exit 1.
            R.id.feedWallFragment -> MeetingAppBarConfig()
            R.id.feedWallThreadFragment -> MeetingAppBarConfig()
                .withTitle(R.string.feedwall_post_title)
                .withExitBack()
            R.id.postFeedWallThreadFragment -> MeetingAppBarConfig()
                .withExitBack()
            R.id.interactiveMapFragment -> MeetingAppBarConfig()
                .withFilter()
            R.id.audioVisualsCategoryFragment -> MeetingAppBarConfig()
                .withExitBack()
                .withFilter()
            R.id.audioVisualsFragment -> MeetingAppBarConfig()
                .withFilter()
            R.id.resourcesCategoryFragment -> MeetingAppBarConfig()
                .withFilter()
            // Save 0x2 and dots 0x20 give options of 0x22. No exit method is called, so exit stays
            // 0.
            R.id.myProfileFragment -> MeetingAppBarConfig()
                .withTitle(R.string.my_profile_title)
                .withSave()
                .withDots()
            R.id.inboxFragment -> MeetingAppBarConfig()
                .withTitle(R.string.inbox)
            R.id.addInboxThreadFragment -> MeetingAppBarConfig()
                .withTitle(R.string.inbox_user_picker_title)
                .withExitCancel()
            // Settings 0x800 and info 0x1000 give options of 0x1800, with exit 1.
            R.id.inboxThreadFragment -> MeetingAppBarConfig()
                .withSettings()
                .withInfo()
                .withExitBack()
            R.id.settingsFragment -> MeetingAppBarConfig()
                .withTitle(R.string.settings)
                .withExitBack()
            // The title is set after withExitBack, and the result equals the reverse order.
            R.id.addDiscussionQuestionFragment -> MeetingAppBarConfig()
                .withExitBack()
                .withTitle(R.string.add_question_title)
            // Like eventInfoFragment, this screen gets visible false with all other fields at
            // their defaults.
            R.id.photoFragment -> MeetingAppBarConfig()
                .gone()
            else -> null
        }
    }

    //endregion
}
