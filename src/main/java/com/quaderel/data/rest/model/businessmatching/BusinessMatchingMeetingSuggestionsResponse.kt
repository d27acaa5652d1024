/*
 * Suggested meeting slots split into two lists, commonPart and mismatchedList, both of the same
 * suggestion type.
 */
package com.quaderel.data.rest.model.businessmatching

import com.google.gson.annotations.SerializedName

data class BusinessMatchingMeetingSuggestionsResponse(
    @SerializedName("commonPart") val commonPart: List<BusinessMatchingMeetingSuggestionResponse>,
    @SerializedName("mismatchedList") val mismatchedList: List<BusinessMatchingMeetingSuggestionResponse>
)
