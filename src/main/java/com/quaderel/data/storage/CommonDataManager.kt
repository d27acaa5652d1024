/*
 * Maps each ISO country's display name, in the default locale, to its two-letter code, keeping the
 * order in which Locale lists the codes.
 */
package com.quaderel.data.storage

import com.quaderel.domain.repository.storage.CommonDataRepository
import java.util.LinkedHashMap
import java.util.Locale

class CommonDataManager : CommonDataRepository {

    override fun getCountriesList(): Map<String, String> {
        val isoCountries = Locale.getISOCountries()

        return LinkedHashMap<String, String>().apply {
            for (countryCode in isoCountries) {
                val locale = Locale("", countryCode)
                // If two codes share a display name, the later code replaces the earlier one.
                put(locale.displayCountry, countryCode)
            }
        }
    }
}
