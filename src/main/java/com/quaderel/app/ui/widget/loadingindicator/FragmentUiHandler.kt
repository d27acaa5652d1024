package com.quaderel.app.ui.widget.loadingindicator

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import pl.letsmanageit.events.R

/**
 * Shows the host activity's full-screen loading layer (layout_progress_bar) for a fragment (or an
 * activity with such a layer); does nothing once the fragment is detached or when the activity
 * has no such layer. Some screens know it as LoadingScreen or FragmentLoadingIndicator.
 */
class FragmentUiHandler private constructor(private val activity: () -> Activity?) : LoadingIndicator {

    constructor(fragment: Fragment) : this({ fragment.activity })

    constructor(activity: Activity) : this({ activity })

    override fun showLoading() {
        loadingView()?.show()
    }

    override fun hideLoading() {
        loadingView()?.hide()
    }

    private fun loadingView(): View? = activity()?.findViewById(R.id.layout_progress_bar)
}
