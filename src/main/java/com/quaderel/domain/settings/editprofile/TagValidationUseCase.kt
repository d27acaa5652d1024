/*
 * Classifies each incoming string against a list of profile tags. execute stores the list in a
 * field, then applies a transformer that trims each string and emits PossibleTag when it equals a
 * tag name ignoring case. Otherwise it emits ViableTag holding the longest prefix that matches a
 * tag, or an empty string.
 */
package com.quaderel.domain.settings.editprofile

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class TagValidationUseCase @Inject constructor() {

    /**
     * Set by each execute call and read on every emission, so a later execute call replaces the
     * list that streams returned earlier match against.
     */
    private lateinit var _tagList: List<ProfileTagWithEventDomainModel>

    fun execute(tagToValidate: Observable<String>, tagList: List<ProfileTagWithEventDomainModel>): Observable<EditProfileDomainModel> {
        _tagList = tagList
        return tagToValidate
                .compose(verifyTag)
                .map { it }
    }


    private val verifyTag = ObservableTransformer<String, EditProfileDomainModel> { tagSource ->
        tagSource.flatMap {
            Observable.just(it)
                    .map { it.trim() }
                    .map<EditProfileDomainModel> {
                        if (isPossibleTag(it)) {
                            EditProfileDomainModel.PossibleTag(it)

                        } else {
                            // With tags [kotlin], the input " kotlinx " trims to kotlinx, fails
                            // the match, and becomes ViableTag(kotlin); the input java matches no
                            // prefix and becomes ViableTag with an empty string.
                            EditProfileDomainModel.ViableTag(trimToViableTag(it))
                        }
                    }
        }
    }

    private fun isPossibleTag(word: String): Boolean {
        for (tag in _tagList) {
            if (tag.tag.name.equals(word, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    // Drops trailing characters until the word matches a known tag or becomes empty.
    private fun trimToViableTag(word: String): String {
        var possibleViableTag = word
        // Checking for a match before emptiness means a word that already matches is returned
        // whole.
        while (!isPossibleTag(possibleViableTag) && possibleViableTag.isNotEmpty()) {
            possibleViableTag = possibleViableTag.substring(
                    startIndex = 0,
                    endIndex = (possibleViableTag.length - 1)
            )
        }
        return possibleViableTag
    }

}
