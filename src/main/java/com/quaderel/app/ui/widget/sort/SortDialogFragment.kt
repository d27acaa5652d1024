/*
 * Shows the sort options passed in through navigation arguments as a column of tick buttons,
 * ticking those already marked selected. Tapping an option publishes a copy of the whole list,
 * with only that option selected, to a view model scoped to the hosting activity, then closes the
 * dialog. The cancel button and any touch outside the options container also close it, without
 * publishing anything.
 */
package com.quaderel.app.ui.widget.sort

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R
import com.quaderel.app.common.logging.SortViewModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import com.quaderel.app.ui.widget.session.TextWithTickButton
import javax.inject.Inject

class SortDialogFragment :
    BaseDialogFragment(DialogAnimationType.NONE) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Shared with the hosting activity so the selection reaches the list screen
    private val sortViewModel by lazy {
        // Lazy, so the factory is read only on first use, after injection; the non-null assertion
        // throws if the fragment is detached at that moment.
        ViewModelProviders.of(activity!!, viewModelFactory)[SortViewModel::class.java]
    }
    private val args by navArgs<SortDialogFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(pl.letsmanageit.events.R.layout.popup_sort, container, false)
    }

    override fun setupViews() {
        setupButtons()

        requireView().apply {

            findViewById<TextView>(R.id.dialog_qr_code_title_text_view).apply {
                clipToOutline = true
            }
            findViewById<LinearLayout>(R.id.sort_options_container_linear_layout).apply {
                clipToOutline = true
            }

            // Buttons are appended in argument order, so the list order sets the on-screen order.
            args.sortItems.forEach { item ->
                findViewById<LinearLayout>(R.id.sort_options_container_linear_layout).apply {
                    addView(TextWithTickButton(requireContext()).apply {
                        // When no colors are passed, the coloring call is skipped.
                        args.eventColors?.apply {
                            setEventColors(this)
                        }
                        text = item.name
                        if (item.isSelected) {
                            check()
                        }
                        setOnClickListener {
                            // Selection is rebuilt by id, not by position: with ids 1, 2, 3 and 1
                            // selected, tapping 2 yields false, true, false. Items sharing an id
                            // would all end up selected.
                            sortViewModel.setSortItems(args.sortItems.map { sortItem ->
                                sortItem.copy(isSelected = sortItem.id == item.id)
                            })
                            animateExitAndDismiss()
                        }
                    })
                }
            }
        }
    }

    private fun setupButtons() {
        requireView().findViewById<MaterialButton>(R.id.sort_cancel_button)
            .setOnClickListener { animateExitAndDismiss() }
    }

    // Dismisses the dialog when the touch falls outside the options container
    override fun onRootViewTouch(view: View?, event: MotionEvent): Boolean {
        val containerRect = Rect()
        requireView().findViewById<LinearLayout>(R.id.sort_options_container_linear_layout)
            .getGlobalVisibleRect(containerRect)
        // Raw coordinates are screen-relative, matching the global rect. The touch is consumed,
        // and the dialog closed, only when it lands outside the container.
        return (!containerRect.contains(event.rawX.toInt(), event.rawY.toInt()))
            .also {
                if (it) {
                    animateExitAndDismiss()
                }
            }
    }

    override fun getViewTag(): ViewTag = ViewTag.SortPopupViewTag

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
