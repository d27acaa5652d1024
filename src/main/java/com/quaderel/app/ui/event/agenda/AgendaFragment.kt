package com.quaderel.app.ui.event.agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quaderel.app.common.adapters.viewpager.ViewPagerAdapter
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import pl.letsmanageit.events.R

/**
 * The agenda: the general schedule and the user's own schedule, as two tabs. Both pages get this
 * screen's arguments (AgendaFragmentArgs).
 */
class AgendaFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_agenda, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTabs()
    }

    private fun setupTabs() {
        val viewPager = requireView().findViewById<SwipeableViewPager>(R.id.agenda_viewpager)
        // Tab 0 is the general schedule, tab 1 my schedule.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(GeneralScheduleFragment.newInstance(arguments), getString(R.string.agenda_general_schedule))
        adapter.addFragment(MyScheduleFragment.newInstance(arguments), getString(R.string.agenda_my_schedule))
        viewPager.adapter = adapter
        // The tab strip lives in the activity's toolbar.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.tabLayout?.setupWithViewPager(viewPager)
    }
}
