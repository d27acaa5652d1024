/*
 * A dialog that asks the organiser for white-list access to one event through WhiteListViewModel.
 * The send button disables itself when tapped. Any network update other than Loading enables it
 * again, and a true result runs the callback and closes the dialog. The event id is kept in the
 * arguments bundle, so it survives recreation.
 */
package com.quaderel.app.ui.global.joinevent.whitelist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.observe
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * Shown when the event's white list does not hold the user: offers to ask the organiser for
 * access. A sent request closes the dialog and calls onRequestSent.
 */
class JoinEventWhitelistFragment(
    eventId: Int,
    private val onRequestSent: () -> Unit
) : DialogFragment() {

    // For the FragmentManager's restore: the event id comes back in the arguments, the callback does not.
    constructor() : this(0, {})

    init {
        // Runs for both constructors, so the event id is read from the arguments and never from a
        // field.
        arguments = bundleOf(EVENT_ID to eventId)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first use, which is the first tap on send, so the observers are attached only
     * then; viewModelFactory must already be injected by that time.
     */
    private val whiteListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[WhiteListViewModel::class.java].apply {
            observe(this@JoinEventWhitelistFragment, successLiveData, ::onRequestResult)
            observe(this@JoinEventWhitelistFragment, networkLiveData, ::onNetworkStatusUpdate)
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so viewModelFactory is set before anything can
        // reach the lazy ViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_white_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.white_list_send_request_button).setOnClickListener {
            // The button is disabled to block repeat requests until a network update other than
            // Loading arrives.
            it.isEnabled = false
            whiteListViewModel.sendRequestForWhiteList(requireArguments().getInt(EVENT_ID))
        }
        view.findViewById<View>(R.id.white_list_cancel_button).setOnClickListener { dismiss() }
    }

    private fun onRequestResult(isSent: Boolean?) {
        if (isSent == true) {
            // onRequestSent runs before dismiss; after a restore it is the empty lambda from the
            // no-argument constructor.
            onRequestSent()
            dismiss()
        }
    }

    private fun onNetworkStatusUpdate(networkUIModel: NetworkUIModel?) {
        // Null and Loading leave the button disabled, while any other state, success or error,
        // enables it again.
        if (networkUIModel != null && networkUIModel !is NetworkUIModel.Loading) {
            view?.findViewById<View>(R.id.white_list_send_request_button)?.isEnabled = true
        }
    }

    private companion object {
        const val EVENT_ID = "event_id"
    }
}
