/*
 * Shows a titled horizontal list of users fed by paged LiveData, with a shimmer placeholder list
 * in front until data arrives. setup must run before setLivePagedUsers, because the observer
 * submits each list to the adapter that setupRecyclerView creates. On each emission the list is
 * submitted. While the shimmer list is still visible, a one-shot layout listener waits until the
 * user list has a measured size, then crossfades from the shimmer list to the users.
 */
package com.quaderel.app.ui.widget.userlist.horizontal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.SpacingItemDecoration
import com.quaderel.domain.user.UserDomainModel
import kotlinx.android.synthetic.main.layout_user_horizontal_list.view.*
import pl.letsmanageit.events.R

class UserHorizontalListLayout : FrameLayout {

    /**
     * This is lateinit and assigned only in setupRecyclerView, so an emission that arrives before
     * setup throws UninitializedPropertyAccessException.
     */
    private lateinit var _adapter: UserHorizontalListAdapter

    /**
     * Only the XML-inflation constructor exists, so this view can be created from a layout but not
     * with a context alone.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        inflate(context, R.layout.layout_user_horizontal_list, this)
    }

    fun setup(
        title: String,
        listener: (UserDomainModel) -> Unit
    ) {
        user_horizontal_list_title_text_view.text = title
        setupRecyclerView(listener)
    }

    fun setLivePagedUsers(lifecycleOwner: LifecycleOwner, pagedUsers: LiveData<PagedList<UserDomainModel>>) {
        // Each call registers a new observer, and the lifecycle owner decides how long that
        // observer receives updates.
        pagedUsers.observe(lifecycleOwner, PagedListObserver())
    }

    private fun crossfadeRecyclerViews() {
        val animator = AnimatorSet()

        val dataFadeIn = ObjectAnimator.ofFloat(user_horizontal_list_users_recycler_view, "alpha", 0f, 1f)
        val loaderFadeOut = ObjectAnimator.ofFloat(user_horizontal_list_shimmer_recycler_view, "alpha", 1f, 0f)
        animator.playTogether(dataFadeIn, loaderFadeOut)

        animator.addListener(object : AnimatorListenerAdapter() {
            // Start values are forced here so the fade always runs from a fully opaque shimmer
            // list to a fully transparent user list. Both are shown first, because a hidden view
            // would not display the fade.
            override fun onAnimationStart(animation: Animator?) {
                user_horizontal_list_shimmer_recycler_view.alpha = 1f
                user_horizontal_list_shimmer_recycler_view.show()
                user_horizontal_list_users_recycler_view.alpha = 0f
                user_horizontal_list_users_recycler_view.show()
            }

            // Hiding the shimmer list means its visibility is no longer VISIBLE, which stops later
            // onChanged calls from scheduling another crossfade.
            override fun onAnimationEnd(animation: Animator?) {
                user_horizontal_list_shimmer_recycler_view.hide()
            }
        })

        animator.start()
    }

    private fun setupRecyclerView(listener: (UserDomainModel) -> Unit) {
        _adapter = UserHorizontalListAdapter(listener)
        user_horizontal_list_users_recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        user_horizontal_list_users_recycler_view.addItemDecoration(
            SpacingItemDecoration(
                dpToPx(5),
                dpToPx(18),
                dpToPx(21)
            )
        )
        user_horizontal_list_users_recycler_view.adapter = _adapter
        // The shimmer list gets the same spacing (5, 18 and 21 dp converted to pixels) so its
        // placeholder items line up with the real ones.
        user_horizontal_list_shimmer_recycler_view.addItemDecoration(
            SpacingItemDecoration(
                dpToPx(5),
                dpToPx(18),
                dpToPx(21)
            )
        )
    }

    private inner class PagedListObserver : Observer<PagedList<UserDomainModel>> {

        override fun onChanged(pagedList: PagedList<UserDomainModel>?) {
            _adapter.submitList(pagedList)
            // Updates that arrive after the shimmer list is hidden only submit the list and skip
            // the animation.
            if (user_horizontal_list_shimmer_recycler_view.visibility == View.VISIBLE) {
                user_horizontal_list_users_recycler_view.let {
                    it.viewTreeObserver.addOnGlobalLayoutListener(
                        AfterMeasureListener(
                            it
                        )
                    )
                }
            }
        }

        // Starts the crossfade once, after the view has a measured size.
        private inner class AfterMeasureListener(
            private val view: View
        ) : ViewTreeObserver.OnGlobalLayoutListener {

            private var actionInvoked = false

            override fun onGlobalLayout() {
                // Global layout fires on every layout pass. A pass with zero width or height is
                // ignored and the listener stays registered until a later pass gives the view a
                // real size.
                if (view.measuredWidth > 0 &&
                    view.measuredHeight > 0
                ) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The flag keeps the crossfade to a single run even if onGlobalLayout is
                    // entered again after removal.
                    if (!actionInvoked) {
                        actionInvoked = true
                        crossfadeRecyclerViews()
                    }
                }
            }

        }

    }

}
