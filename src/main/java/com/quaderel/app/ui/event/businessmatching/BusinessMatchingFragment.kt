/*
 * Hosts the business matching component as two swipeable tabs, accepted meetings and pending
 * requests. onActivityCreated builds a ViewPagerAdapter whose two child pages both receive this
 * fragment's own arguments bundle, then links the pager to the tab layout in the activity's
 * toolbar. On first creation, a deep link that names the pending tab selects the second page.
 */
package com.quaderel.app.ui.event.businessmatching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quaderel.app.common.adapters.viewpager.ViewPagerAdapter
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import pl.letsmanageit.events.R

/**
 * A business matching component: the accepted meetings and the pending requests, as two tabs.
 * Both pages get this screen's arguments (BusinessMatchingFragmentArgs); a deep link to the
 * pending requests opens that tab.
 */
class BusinessMatchingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_business_matching, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewPager = requireView().findViewById<SwipeableViewPager>(R.id.bm_viewpager)
        val adapter = ViewPagerAdapter(childFragmentManager)
        // Passing the same arguments bundle to both pages means each page reads the same component
        // and deep link through BusinessMatchingFragmentArgs.
        adapter.addFragment(BusinessMatchingAcceptedFragment.newInstance(arguments), getString(R.string.business_matching_accepted_tab))
        adapter.addFragment(BusinessMatchingPendingFragment.newInstance(arguments), getString(R.string.business_matching_pending_tab))
        // The pages are added before the adapter is set, so their order (0 accepted, 1 pending) is
        // fixed.
        viewPager.adapter = adapter
        // The tab strip belongs to the activity's MeetingAppBar. If the toolbar or its tabLayout
        // is absent, the pager still works, just without tabs.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.tabLayout?.setupWithViewPager(viewPager)
        // Null when there are no arguments or no deep link.
        val deepLink = arguments?.let { BusinessMatchingFragmentArgs.fromBundle(it).deepLink }
        // The deep link is applied only when savedInstanceState is null. After a restore, the
        // pager's saved page takes precedence over the deep link.
        if (savedInstanceState == null && deepLink != null && DeepLinkHelper.Event.hasBusinessMatchingPendingTab(deepLink)) {
            // Index 1 is the pending tab, the second page added above.
            viewPager.currentItem = 1
        }
    }
}
