package com.quaderel.app.ui.global.search;

/**
 * A screen whose toolbar search opens the search screen with its own configuration. Java, so the
 * screens can read it as the property searchConfig.
 */
public interface Searchable {
    SearchConfig getSearchConfig();

    void setSearchListener();
}
