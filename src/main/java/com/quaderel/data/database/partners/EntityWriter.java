package com.quaderel.data.database.partners;

import com.quaderel.data.database.model.partners.PartnerContactPersonDB;

import io.reactivex.Observable;

import java.util.List;

/** Contact persons of partners (partner_contact_persons); PartnerContactPersonDao is the generated implementation. */
public abstract class EntityWriter {

    /** Stored rows with the same id are replaced. */
    public abstract void insertAll(List<PartnerContactPersonDB> persons);

    public abstract Observable<List<PartnerContactPersonDB>> observeByPartner(int partnerId);
}
