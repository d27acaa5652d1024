package com.quaderel.app.ui.global.search

/** A screen whose toolbar search button opens the search screen with its own [SearchConfig]. */
interface Searchable {

    fun getSearchConfig(): SearchConfig

    fun setSearchListener()
}
