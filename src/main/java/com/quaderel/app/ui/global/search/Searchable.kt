package com.quaderel.app.ui.global.search

/**
 * A screen whose toolbar search opens the search screen with its own configuration.
 */
interface Searchable {
    fun getSearchConfig(): SearchConfig

    /**
     * Binds the toolbar's search button to this screen's configuration.
     */
    fun setSearchListener()
}
