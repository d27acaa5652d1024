/*
 * Shows a quiz component as two swipeable tabs, uncompleted and completed quizzes, each a child
 * fragment built from this fragment's own arguments Bundle. The tabs are linked to the main
 * toolbar's tab layout. On attach it starts a screen-time timer and logs the screen display, both
 * with the component id.
 */
package com.quaderel.app.ui.event.quiz

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.quaderel.app.common.adapters.viewpager.ViewPagerAdapter
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import pl.letsmanageit.events.R

/**
 * A quiz component: the quizzes still to do and the completed ones, as two tabs. Both pages get
 * this screen's arguments (QuizFragmentArgs).
 */
class QuizFragment : Fragment() {

    private val args: QuizFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // navArgs only needs the arguments Bundle, so the component id can be read before
        // super.onAttach.
        ScreenOnTimeTimer.Builder(ViewTag.SurveyQuizzesViewTag).withComponentId(args.component.id).build().start(this)
        Analytics.logAppScreenDisplayed(ViewTag.SurveyQuizzesViewTag, args.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_quiz, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(this, args.component.label)
        val viewPager = requireView().findViewById<SwipeableViewPager>(R.id.quiz_viewpager)
        val adapter = ViewPagerAdapter(childFragmentManager)
        // The order of addFragment sets the tab order, with uncompleted quizzes first; both pages
        // get the same arguments Bundle as it is.
        adapter.addFragment(UncompletedQuizFragment.newInstance(arguments), getString(R.string.quiz_tab_uncompleted))
        adapter.addFragment(CompletedQuizFragment.newInstance(arguments), getString(R.string.quiz_tab_completed))
        viewPager.adapter = adapter
        // childFragmentManager ties the pages to this fragment. The tab layout is reached through
        // the activity's toolbar, and this step is skipped if the activity, toolbar or tab layout
        // is absent.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.tabLayout?.setupWithViewPager(viewPager)
    }
}
