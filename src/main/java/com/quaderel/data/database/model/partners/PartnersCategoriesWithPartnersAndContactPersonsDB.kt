package com.quaderel.data.database.model.partners

/**
 * A component's partner categories, partners and their contact people.
 */
data class PartnersCategoriesWithPartnersAndContactPersonsDB(
    val partnersCategoriesDB: List<PartnersCategory>,
    val partnersDB: List<PartnerDB>,
    val partnerContactPeople: List<PartnerContactPersonDB>
)
