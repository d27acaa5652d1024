package com.quaderel.domain.repository.pref

import com.quaderel.domain.common.filter.FilterItemDomainModel

interface AgendaSharedPreferencesRepository {

    fun saveFilters(filters: List<FilterItemDomainModel>)

    /**
     * A filter never saved counts as selected.
     */
    fun isFilterSelected(filterId: Int): Boolean
}
