/*
 * Hosts a two-tab pager that holds the friends list and the invitations, and ties the pager to the
 * activity's toolbar tabs. On the first setup it can jump to a tab named by a deep link argument.
 * Attaching starts a screen-time timer and logs a screen-displayed event, both under the same view
 * tag. onCreate reads the deep link from the navigation arguments. Once the activity exists,
 * setupTabs builds the pager and then uses up the link.
 */
package com.quaderel.app.ui.global.friends

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.quaderel.app.AppNavDirections
import pl.letsmanageit.events.R as AppR
import com.quaderel.app.common.adapters.viewpager.ViewPagerAdapter
import com.quaderel.app.common.deeplink.DeepLinkHelper.Global as GlobalDeepLinkHelper
import com.quaderel.app.extension.navigate
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar

import pl.letsmanageit.events.R

class FriendsFragment : Fragment() {

    /**
     * Built and started in onAttach, and null until then.
     */
    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    /**
     * Pending deep link from the arguments. It is cleared once handled, so the tab switch happens
     * only once per instance.
     */
    private var deepLink: String? = null

    override fun onAttach(context: Context) {
        screenOnTimeTimer = ScreenOnTimeTimer
            .Builder(getViewTag())
            .build()
        screenOnTimeTimer?.start(this)
        Analytics.logAppScreenDisplayed(getViewTag())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deepLink = FriendsFragmentArgs.fromBundle(it).deepLink
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_friends, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because setupTabs needs both this fragment's view and the activity's toolbar.
        setupTabs()
    }

    private fun setupTabs() {
        // The whole argument bundle, which may be null, is passed on to the first tab.
        val myFriendsFragment = MyFriendsFragment.newInstance(arguments)
        val invitationsFragment = InvitationsFragment.newInstance()
        val adapter = ViewPagerAdapter(childFragmentManager)
        // The order of adding fixes the tab indices, and the deep link handling relies on them: my
        // friends is 0 and invitations is 1.
        adapter.addFragment(myFriendsFragment, getString(R.string.friends_my_friends))
        adapter.addFragment(invitationsFragment, getString(R.string.friends_invitations))
        requireView().findViewById<SwipeableViewPager>(AppR.id.friends_viewpager).adapter = adapter
        // If the activity has no toolbar or tab layout, the null-checked calls skip the tab wiring
        // and leave the pager adapter in place.
        activity?.findViewById<MeetingAppBar>(AppR.id.main_toolbar)?.tabLayout?.setupWithViewPager(
            requireView().findViewById(
                AppR.id.friends_viewpager
            )
        )
        // Called last so that the adapter is already on the pager when currentItem is set.
        handleDeepLinkIfExists()
    }

    // Switches to the tab the pending deep link points at, then forgets the link
    private fun handleDeepLinkIfExists() {
        deepLink?.let {
            if (GlobalDeepLinkHelper.hasInvitations(it)) {
                requireView().findViewById<SwipeableViewPager>(AppR.id.friends_viewpager).currentItem =
                    1
            }
            // This is checked after the invitations test, so a link that matches both ends on tab
            // 0.
            if (GlobalDeepLinkHelper.hasMyFriends(it)) {
                requireView().findViewById<SwipeableViewPager>(AppR.id.friends_viewpager).currentItem =
                    0
                // Only a non-null, non-empty room string opens that user's profile. For example, a
                // link with an empty room string only selects tab 0.
                GlobalDeepLinkHelper.getUserVideoCallRoomString(it)?.let { roomId ->
                    if (roomId.isNotEmpty()) {
                        navigate(AppNavDirections.userProfile(roomId))
                    }
                }
            }
            deepLink = null
        }
    }

    private fun getViewTag(): ViewTag.MyFriendsViewTag {
        return ViewTag.MyFriendsViewTag
    }

}
