/*
 * Carries the speaker profile screen's arguments through a Bundle. The speaker id is stored as
 * text and the event id as an int. fromBundle parses the text back and throws when either id is
 * missing. The two uuids are optional and read as null when absent.
 */
package com.quaderel.app.ui.event.speakers

import android.os.Bundle
import androidx.navigation.NavArgs

/** Read under the keys the global speaker profile action writes (the speaker id as text). */
data class SpeakerProfileFragmentArgs(
    val speakerId: Int,
    val eventId: Int,
    val eventUuid: String? = null,
    val speakerUuid: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Written as a string, so 42 becomes "42", and fromBundle must parse it back.
        result.putString("speaker_id", this.speakerId.toString())
        result.putInt("event_id", this.eventId)
        result.putString("event_uuid", this.eventUuid)
        result.putString("speaker_uuid", this.speakerUuid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeakerProfileFragmentArgs {
            bundle.classLoader = SpeakerProfileFragmentArgs::class.java.classLoader
            val __speakerId: String = bundle.getString("speaker_id")
                ?: throw IllegalArgumentException("Required argument \"speaker_id\" is missing and does not have an android:defaultValue")
            // getInt returns 0 for a missing key, so presence is checked explicitly rather than
            // trusting the read.
            if (!bundle.containsKey("event_id")) {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            // toInt throws NumberFormatException for text that is not a whole number, such as
            // "12a".
            return SpeakerProfileFragmentArgs(
                __speakerId.toInt(),
                bundle.getInt("event_id"),
                bundle.getString("event_uuid"),
                bundle.getString("speaker_uuid")
            )
        }
    }
}
