package com.quaderel.app.ui.global.search;

/** A screen whose toolbar search opens the search screen with its own configuration. */
public interface Searchable {
    SearchConfig getSearchConfig();

    void setSearchListener();
}
