/*
 * Parses agenda rating questions, and a business matching component's meeting state, out of the
 * additionalInfo JSON. The agenda parser walks the ratingQuestions array by index and builds one
 * rating model per entry, each with its answers. The business matching parser reuses
 * ComponentInfoMapper.toBusinessMatching and maps the resulting type onto
 * BusinessMatchingMeetingState.
 */
package com.quaderel.domain.component.info

import com.quaderel.domain.agenda.rating.AgendaSessionRatingAnswerDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingDomainModel
import com.quaderel.domain.agenda.rating.RatingType
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingState
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import org.json.JSONObject

/**
 * Reads what a component's additionalInfo (a JSON object) holds.
 */
object ComponentInfoParser {

    /**
     * An agenda's settings: its rating questions, each with the mode it is answered in (0 scale,
     * 1 choice, 2 free text) and its answers.
     */
    data class AgendaComponentInfo(val ratingQuestions: List<AgendaSessionRatingDomainModel>)

    fun parseAgendaComponentInfo(component: ComponentDomainModel): AgendaComponentInfo {
        /**
         * Null or blank text becomes {}, which yields an empty question list.
         */
        val info = JSONObject(component.additionalInfo?.takeIf { it.isNotBlank() } ?: "{}")
        val questions = info.optJSONArray("ratingQuestions")
        /**
         * A missing array gives the range 0 until 0, so the !! below runs only when questions is
         * non-null.
         */
        val ratingQuestions = (0 until (questions?.length() ?: 0)).map { index ->
            val question = questions!!.getJSONObject(index)
            val answers = question.optJSONArray("answers")
            // Mode 1 gives Closed and 2 gives Open. Mode 0, a missing key or any other number,
            // such as 5, gives Scale.
            val type = when (question.optInt("mode", 0)) {
                1 -> RatingType.Closed
                2 -> RatingType.Open
                else -> RatingType.Scale
            }
            // The id uses getInt, so a question without an integer id throws JSONException and
            // fails the whole parse. isOpen is true only for mode 2, and response always starts as
            // null.
            AgendaSessionRatingDomainModel(
                id = question.getInt("id"),
                question = question.optString("question"),
                isOpen = type == RatingType.Open,
                answers = (0 until (answers?.length() ?: 0)).map { answerIndex ->
                    val answer = answers!!.getJSONObject(answerIndex)
                    // Each answer also needs an integer id; a missing answer text becomes an empty
                    // string.
                    AgendaSessionRatingAnswerDomainModel(answer.getInt("id"), answer.optString("answer"))
                },
                response = null,
                type = type
            )
        }
        /**
         * Questions keep their order from the JSON array.
         */
        return AgendaComponentInfo(ratingQuestions)
    }

    /** A business-matching component's mode as a meeting state; strict mode's meetings come accepted. */
    data class BusinessMatchingInfo(val meetingState: BusinessMatchingMeetingState)

    /**
     * toBusinessMatching runs first, so an unknown or missing mode throws IllegalStateException
     * before this mapping is reached.
     */
    fun parseBusinessMatchingInfo(component: ComponentDomainModel): BusinessMatchingInfo =
        BusinessMatchingInfo(
            when (ComponentInfoMapper.toBusinessMatching(component).type) {
                /**
                 * Strict maps to Accepted, Semi to SemiMeetingType and Free to FreeMeetingType.
                 * The when covers every subtype, so it needs no else branch.
                 */
                BusinessMatchingTypeDomainModel.Strict -> BusinessMatchingMeetingState.Accepted
                BusinessMatchingTypeDomainModel.Semi -> BusinessMatchingMeetingState.SemiMeetingType
                BusinessMatchingTypeDomainModel.Free -> BusinessMatchingMeetingState.FreeMeetingType
            }
        )
}
