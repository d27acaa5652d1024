/*
 * Runs the intro pager and reports its end. Each page shows the title and subtitle at the same
 * index of two string arrays, and the title array sets the page count. The skip and next buttons
 * both lead to complete, which logs whether the intro was skipped, sets RESULT_OK and finishes.
 */
package com.quaderel.app.ui.global.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.quaderel.app.firebase.analytics.Analytics
import dagger.android.AndroidInjection
import pl.letsmanageit.events.R

/**
 * The intro pages shown on the first launch: company logo, main image, title and subtitle per page.
 * "Skip" ends it at once, "next" on the last page ends it; both finish with RESULT_OK.
 */
class OnboardingActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as Dagger Android requires for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        val titles = resources.getStringArray(R.array.onboarding_titles)
        val subtitles = resources.getStringArray(R.array.onboarding_subtitles)
        viewPager = findViewById(R.id.onboarding_view_pager)
        viewPager.adapter = OnboardingPagerAdapter(titles, subtitles)
        viewPager.setPageTransformer(false, OnboardingPageTransformation())
        findViewById<View>(R.id.onboarding_skip_button).setOnClickListener { complete(wasSkipped = true) }
        findViewById<View>(R.id.onboarding_next_button).setOnClickListener {
            // Example with three titles: next on pages 0 and 1 moves one page on, and on page 2 it
            // completes as not skipped.
            if (viewPager.currentItem < titles.size - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                complete(wasSkipped = false)
            }
        }
    }

    private fun complete(wasSkipped: Boolean) {
        Analytics.logOnboardingCompleted(wasSkipped)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private class OnboardingPagerAdapter(
        private val titles: Array<String>,
        private val subtitles: Array<String>
    ) : PagerAdapter() {

        override fun getCount(): Int = titles.size

        /**
         * instantiateItem returns the page view itself, so a page matches its key by identity.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutInflater.from(container.context).inflate(R.layout.item_onboarding_page, container, false)
            page.findViewById<TextView>(R.id.onboarding_title_text_view).text = titles[position]
            // A subtitle array shorter than the titles leaves the extra pages with an empty
            // subtitle.
            page.findViewById<TextView>(R.id.onboarding_subtitle_text_view).text = subtitles.getOrElse(position) { "" }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // The key is the page view, so it can be removed directly.
            container.removeView(item as View)
        }
    }
}
