/*
 * Hosts a session as two tabs, description at index 0 and discussion at index 1. Both pages get
 * this screen's own argument bundle. The tab strip comes from the activity's toolbar. When the
 * deep link in the arguments points at the session's questions, the pager starts on the discussion
 * tab.
 */
package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quaderel.app.common.adapters.viewpager.ViewPagerAdapter
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import pl.letsmanageit.events.R

/**
 * A session: its description and its discussion, as two tabs (the description hides the tabs of
 * a session without discussion). A deep link to the session's questions opens the discussion.
 */
class SessionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_session, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewPager = requireView().findViewById<SwipeableViewPager>(R.id.session_viewpager)
        val adapter = ViewPagerAdapter(childFragmentManager)
        // The order of these two calls fixes the tab indexes used below.
        adapter.addFragment(SessionDescriptionFragment.newInstance(arguments), getString(R.string.session_description))
        adapter.addFragment(SessionDiscussionFragment.newInstance(arguments), getString(R.string.session_discussion))
        viewPager.adapter = adapter
        // If the activity has no such toolbar, the pages still show but no tab strip is attached.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.tabLayout?.setupWithViewPager(viewPager)

        // Without arguments there is no deep link and the description tab stays selected.
        val deepLink = arguments?.let { SessionFragmentArgs.fromBundle(it).deepLink }
        if (deepLink != null && DeepLinkHelper.Event.hasAgendaSessionQuestions(deepLink)) {
            // Index 1 is the discussion tab only because it was added second.
            viewPager.currentItem = 1
        }
    }
}
