/*
 * Packs and unpacks the contact person screen's arguments: a required person under
 * "contact_person" and an optional partner name under "partner_name".
 */
package com.quaderel.app.ui.global.profile.contactperson

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.common.IPerson

data class ContactPersonFragmentArgs(
    val contactPerson: IPerson,
    val partnerName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("contact_person", this.contactPerson)
        result.putString("partner_name", this.partnerName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactPersonFragmentArgs {
            // The class loader is set before reading so the serialized person's class can be
            // resolved.
            bundle.classLoader = ContactPersonFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("contact_person")) {
                throw IllegalArgumentException("Required argument \"contact_person\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null also fails, with its own message.
            val contactPerson = bundle.getSerializable("contact_person") as IPerson?
                ?: throw IllegalArgumentException("Argument \"contact_person\" is marked as non-null but was passed a null value.")
            return ContactPersonFragmentArgs(contactPerson, bundle.getString("partner_name"))
        }
    }
}
