/*
 * Maps every partners-categories record to true through RxJava's Function, whatever the record
 * holds.
 */
package com.quaderel.data.storage.partners

import com.quaderel.data.database.model.partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import io.reactivex.functions.Function

object PartnersCategoriesTruePredicate : Function<PartnersCategoriesWithPartnersAndContactPersonsDB, Boolean> {

    /**
     * The argument is never read.
     */
    override fun apply(
        it: PartnersCategoriesWithPartnersAndContactPersonsDB
    ) = true

}
