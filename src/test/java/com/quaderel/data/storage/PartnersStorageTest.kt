/*
 * Loads a partners component through PartnersStorage from the local server into the in-memory
 * database, then checks the nested view that comes back: categories observed per component hold
 * their partners, and each partner's contact persons are observed by partner id. The test does not
 * sign in, and the server is stopped after it.
 */
package com.quaderel.data.storage

import com.quaderel.data.storage.partners.PartnersStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A partners component's categories, partners and contact persons are fetched into the database. */
@RunWith(RobolectricTestRunner::class)
class PartnersStorageTest {

    private val stack = ServerStack()
    private val db = stack.database
    private val partners = PartnersStorage(stack.rest, db, db.partnerDao(), db.partnerCategoryDao(), db.partnerContactPersonDao())

    @After
    fun stopServer() = stack.stop()

    @Test
    fun categoriesHoldTheirPartnersAndPartnersTheirContactPersons() {
        // The second argument, 18, is the same value observePartnersCategories is then queried
        // with; the load's Single must emit true.
        assertTrue(partners.loadPartners(1, 18).blockingGet())

        val category = partners.observePartnersCategories(18).blockingFirst().single()
        assertEquals("Gold partners", category.name)
        val partner = category.partners.single()
        assertEquals("Globex", partner.partnerName)
        assertEquals("https://globex.example", partner.websiteUrl)
        assertTrue(partner.hideContactDetails)

        // Contact persons are observed separately by the partner's stored id rather than nested in
        // the category.
        val contact = partners.observePartnerContactPersons(partner.id).blockingFirst().single()
        assertEquals("Gina Hall", "${contact.name} ${contact.surname}")
        assertEquals("gina@globex.example", contact.email)
    }
}
