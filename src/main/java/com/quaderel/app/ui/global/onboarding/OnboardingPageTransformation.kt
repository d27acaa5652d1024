/*
 * Animates onboarding pages while a ViewPager swipes between them. For pages within one page width
 * of the centre, it cancels the pager's own slide, fades the logo and images, fades the texts
 * faster and moves them down. The main image is shifted back by the same amount, so it alone keeps
 * the sliding motion. Pages beyond ±1 are left unchanged.
 */
package com.quaderel.app.ui.global.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.quaderel.app.ui.widget.MaskedImageView
import pl.letsmanageit.events.R
import kotlin.math.abs

class OnboardingPageTransformation : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageWidthTimesPosition = pageWidth * position
        val absPosition = abs(position)

        if (position >= -1 && position <= 1) {
            val companyLogoImageView: ImageView =
                view.findViewById(R.id.onboarding_company_logo_image_view)
            val mainImageView: MaskedImageView = view.findViewById(R.id.onboarding_main_image_view)
            val titleTextView: TextView = view.findViewById(R.id.onboarding_title_text_view)
            val subtitleTextView: TextView = view.findViewById(R.id.onboarding_subtitle_text_view)

            // Holds the page in place; position 1 with width 900 gives -900, cancelling the
            // pager's offset.
            view.translationX = -pageWidthTimesPosition
            companyLogoImageView.alpha = 1 - absPosition
            mainImageView.alpha = 1 - absPosition
            // Texts fade twice as fast: at position 0.5 their alpha is 0 while the images are at
            // 0.5.
            titleTextView.alpha = 1 - 2 * absPosition
            subtitleTextView.alpha = 1 - 2 * absPosition
            // Undoes the page shift, so the main image moves as a normal page would.
            mainImageView.translationX = pageWidthTimesPosition
            // With width 900 and position 0.5, both texts move down by 300.
            val translationY = absPosition * pageWidth / 1.5f
            titleTextView.translationY = translationY
            subtitleTextView.translationY = translationY
        }
    }
}
