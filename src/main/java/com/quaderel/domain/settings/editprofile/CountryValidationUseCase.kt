/*
 * Classifies typed country text against the display names of the JVM's available locales.
 * execute() takes a snapshot of that name list and composes verifyCountry. verifyCountry maps
 * every trimmed input to Valid, Autocomplete or Partial and reports each result to the callback
 * before passing it downstream.
 */
package com.quaderel.domain.settings.editprofile

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import java.util.Locale

open class CountryValidationUseCase {

    /**
     * Assigned in execute() just before verifyCountry is composed, and verifyCountry reads it.
     */
    private lateinit var _countriesList: List<String>

    private val verifyCountry = ObservableTransformer<String, EditProfileDomainModel> { observable ->
        observable.flatMap {
            Observable.just(it)
                .map { s -> s.trim() }
                .map { s ->
                    when {
                        // An exact, case-sensitive match is Valid. A match that holds only when
                        // case is ignored falls to the next branch, so "france" becomes
                        // Autocomplete("France") when that name exists.
                        _countriesList.contains(s) -> EditProfileDomainModel.Valid
                        isAutocompleteViable(s) -> {
                            if (isPossibleCountry(s)) {
                                EditProfileDomainModel.Autocomplete(getAutocompleteCountry(s))
                            } else {
                                // Reached when more than one name matches the input once case is
                                // ignored.
                                EditProfileDomainModel.Valid
                            }
                        }
                        else -> EditProfileDomainModel.Partial(trimToViableCountry(s))
                    }
                }
        }
    }

    fun execute(
        countryToValidate: Observable<String>,
        onValidationResult: (EditProfileDomainModel) -> Unit
    ): Observable<EditProfileDomainModel> {
        _countriesList = this.getCountries()
        return countryToValidate
            .compose(verifyCountry)
            .map {
                onValidationResult(it)
                it
            }
    }

    private fun isPossibleCountry(viableCountry: String): Boolean {
        return this.getCountries()
            .filter { viableCountry.equals(it, ignoreCase = true) }
            .size == 1
    }

    private fun isAutocompleteViable(viableCountry: String): Boolean {
        this.getCountries().forEach {
            if (viableCountry.equals(it, ignoreCase = true)) return true
        }
        return false
    }

    private fun getAutocompleteCountry(viableCountry: String): String {
        this.getCountries().forEach {
            if (viableCountry.equals(it, ignoreCase = true)) return it
        }
        return ""
    }

    private fun trimToViableCountry(country: String): String {
        var text = country
        // Drops one trailing character at a time until the rest equals a country name ignoring
        // case, or is empty. For example, "francex" gives "france" and keeps the typed casing,
        // while "Fr" shrinks to "".
        while (!isAutocompleteViable(text) && text.isNotEmpty()) {
            text = text.substring(0, text.length - 1)
        }

        return text
    }

    private fun getCountries(): List<String> {
        // Names are in the default locale's language. Blank names are dropped, duplicates are
        // removed, the result is sorted, and the list is rebuilt on every call.
        return Locale.getAvailableLocales()
            .map { it.displayCountry }
            .filter { it.trim().isNotEmpty() }
            .distinct()
            .sorted()
    }
}
