/*
 * Maps loading state onto the Paginate "has more data" flag, which starts false and is true only
 * while loading is shown.
 */
package com.quaderel.app.ui.widget.loadingindicator

import com.paginate.Paginate

class LoadingPaginationIndicator(val _paginate: Paginate) : LoadingIndicator {

    init {
        _paginate.setHasMoreDataToLoad(false)
    }

    override fun showLoading() {
        _paginate.setHasMoreDataToLoad(true)
    }

    override fun hideLoading() {
        _paginate.setHasMoreDataToLoad(false)
    }
}
