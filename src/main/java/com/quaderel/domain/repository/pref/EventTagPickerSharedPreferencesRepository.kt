package com.quaderel.domain.repository.pref

/**
 * Remembers per event whether the tag picker was shown already.
 */
interface EventTagPickerSharedPreferencesRepository {

    fun shouldShowEventTagPicker(eventId: Int): Boolean

    fun setEventTagPickerShown(eventId: Int): Boolean

    fun clearSelectedEventTag(eventId: Int): Boolean
}
