package com.quaderel.domain.agenda.rating

/**
 * How a rating question is answered: on a scale, by choosing answers, or in free text.
 */
enum class RatingType {
    Scale,
    Closed,
    Open
}
