/*
 * Carries a component's exhibitors, contact persons and contact users as three separate lists,
 * with a shorter read-only name over each list.
 */
package com.quaderel.data.database.model.exhibitors

import com.quaderel.data.database.model.exhibitor.ExhibitorContactPerson
import com.quaderel.data.database.model.exhibitor.ExhibitorContactUser
import com.quaderel.data.database.model.exhibitor.ExhibitorDB

/**
 * A component's exhibitors with their contact persons and contact users.
 */
data class ExhibitorsDBInsertModel(
    val exhibitorDBList: List<ExhibitorDB>,
    val exhibitorContactPersons: List<ExhibitorContactPerson>,
    val exhibitorContactUsers: List<ExhibitorContactUser>
) {
    /**
     * Each of the three getters returns the list object passed to the constructor, not a copy of
     * it.
     */
    val exhibitors: List<ExhibitorDB> get() = exhibitorDBList
    val contactPersons: List<ExhibitorContactPerson> get() = exhibitorContactPersons
    val contactUsers: List<ExhibitorContactUser> get() = exhibitorContactUsers
}
