package com.quaderel.data.database.partners;

/** Contact persons of partners (partner_contact_persons); PartnerContactPersonDao is the generated implementation. */
public abstract class EntityWriter {
}
