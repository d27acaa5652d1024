/*
 * Declares a synchronous lookup that returns countries as a string-to-string map.
 */
package com.quaderel.domain.repository.storage

interface CommonDataRepository {

    fun getCountriesList(): Map<String, String>

}
