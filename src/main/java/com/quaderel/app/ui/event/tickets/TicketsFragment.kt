/*
 * Builds a two-tab tickets screen. After the layout is inflated, onActivityCreated fills a
 * swipeable pager with an event-tickets page and a session-tickets page, passing this fragment's
 * own arguments to both. It then links the pager to the tab layout in the activity's app bar.
 */
package com.quaderel.app.ui.event.tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.common.adapters.viewpager.ViewPagerAdapter
import com.quaderel.app.ui.event.tickets.event.TicketsEventFragment
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import dagger.android.support.AndroidSupportInjection
import pl.letsmanageit.events.R

class TicketsFragment : Fragment() {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base attach
        // logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_tickets, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupTabs() {
        // requireView throws if there is no view, but onActivityCreated runs after onCreateView
        // has returned one.
        val viewPager = requireView().findViewById<SwipeableViewPager>(ViewIds.tickets_viewpager)
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        viewPagerAdapter.addFragment(
            TicketsEventFragment.newInstance(arguments),
            getString(R.string.tickets_event_tab_title)
        )
        viewPagerAdapter.addFragment(
            SessionTicketsFragment.newInstance(arguments),
            getString(R.string.tickets_session_tab_title)
        )
        viewPager.adapter = viewPagerAdapter
        // If the activity, the app bar or its tab layout is null, the safe calls skip the link and
        // the pager works without tabs.
        activity?.findViewById<MeetingAppBar>(ViewIds.main_toolbar)?.tabLayout?.setupWithViewPager(
            viewPager
        )
    }
}
