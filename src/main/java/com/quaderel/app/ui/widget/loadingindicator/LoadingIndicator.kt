package com.quaderel.app.ui.widget.loadingindicator

/**
 * Something that shows a call is in progress.
 */
interface LoadingIndicator {
    fun showLoading()
    fun hideLoading()
}
