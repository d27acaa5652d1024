/*
 * Shows a session's average rating bar, a review count and a rate button. Four child views all
 * forward taps to the one nullable `onRateSessionClicked` callback. `setRating` shows the rate
 * controls and hides the bar when there is no rating. `setupUnavailableRating` shows a reason
 * text, hides the rate controls and review count, and clears the callback so taps do nothing.
 */
package com.quaderel.app.ui.widget.rating.ratinglayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.agenda.rating.AgendaSessionAverageRatingDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlinx.android.synthetic.main.layout_rating.view.*
import pl.letsmanageit.events.R

class RatingLayout(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    /**
     * Because this is nullable, taps on the children are ignored while it is unset or after
     * `setupUnavailableRating` clears it.
     */
    var onRateSessionClicked: (() -> Unit)? = null

    init {
        val view = inflate(context, R.layout.layout_rating, this)

        view.rating_arrow_button.setOnClickListener {
            onRateSessionClicked?.invoke()
        }

        view.rating_reviews_text_view.setOnClickListener {
            onRateSessionClicked?.invoke()
        }

        view.rating_bar.setOnClickListener {
            onRateSessionClicked?.invoke()
        }

        view.rating_button_text_view.setOnClickListener {
            onRateSessionClicked?.invoke()
        }
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // `Color.parseColor` throws IllegalArgumentException if mainColor cannot be parsed.
        val color = Color.parseColor(eventColors.mainColor)
        rating_button_text_view
            .setTextColor(color)
        rating_arrow_button
            .setColorFilter(color)
    }

    fun setRating(averageRatingAgenda: AgendaSessionAverageRatingDomainModel) {
        rating_arrow_button.show()
        rating_button_text_view.show()
        // A null rating takes the elvis branch and hides the bar; otherwise the bar is shown and
        // filled.
        averageRatingAgenda.rating?.let { rating ->
            rating_bar.show()
            rating_bar.setRating(rating)
        } ?: rating_bar.hide()
        setReviewsNumber(averageRatingAgenda.reviews)
    }

    /**
     * This takes a Kotlin function, so it overloads the View method rather than overriding it. It
     * only sets the callback, so taps register on the four children, not on the layout itself.
     */
    fun setOnClickListener(onClickListener: () -> Unit) {
        this.onRateSessionClicked = onClickListener
    }

    fun setReviewsNumber(reviewsNumber: Int) {
        // The reviews_uppercase string is used as the format pattern, with the count filled in for
        // its placeholder.
        rating_reviews_text_view.text =
            String.format(
                resources.getString(R.string.reviews_uppercase),
                reviewsNumber
            )
    }

    fun setupUnavailableRating(rationalizationString: String) {
        with(rating_not_available_yet_text_view) {
            show()
            text = rationalizationString
        }

        rating_reviews_text_view.hide()
        rating_arrow_button.hide()
        rating_button_text_view.hide()

        // After this, taps do nothing until a new callback is assigned.
        onRateSessionClicked = null
    }
}
