package com.quaderel.app.ui.widget.loadingindicator

import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.extension.hideView
import com.quaderel.app.extension.showView

/**
 * The recycler is shown before showShimmerAdapter() runs; hideLoading only hides the view.
 */
class LoadingShimmer(private val shimmerRecyclerView: ShimmerRecyclerView) : LoadingIndicator {

    override fun showLoading() {
        shimmerRecyclerView.showView()
        shimmerRecyclerView.showShimmerAdapter()
    }

    override fun hideLoading() {
        shimmerRecyclerView.hideView()
    }
}
