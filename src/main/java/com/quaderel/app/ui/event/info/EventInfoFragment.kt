/*
 * Shows one event component's details. onAttach injects the factory and logs the screen view, and
 * onActivityCreated sets the toolbar title and asks the view model to observe the event by id.
 * Each event the view model posts is written into the views by showEvent.
 */
package com.quaderel.app.ui.event.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.loadUrl
import com.quaderel.app.extension.observeLiveData
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.extension.setOrGone
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.domain.event.model.EventDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/** The event's own information: banner, title, date, place, description and website. */
class EventInfoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: EventInfoFragmentArgs by navArgs()

    /**
     * Lazy, so the view model is created and its observer registered only on first access, in
     * onActivityCreated. By then the factory has been injected and the view exists.
     */
    private val eventInfoViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(EventInfoViewModel::class.java).also {
            observeLiveData(it.eventLiveData, ::showEvent)
        }
    }

    override fun onAttach(context: Context) {
        // Injection must happen before the first use of eventInfoViewModel, because the lazy block
        // reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        // The screen tag comes from the component type, and the logged id is the component id, not
        // the event id.
        Analytics.logAppScreenDisplayed(ViewTag.fromComponentType(args.component.componentType), args.component.id, null)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_event_info, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(args.component.label)
        eventInfoViewModel.observeEvent(args.component.eventId)
    }

    private fun showEvent(event: EventDomainModel?) {
        // A null event is ignored, so whatever was shown before stays on screen.
        event ?: return
        val view = requireView()
        view.findViewById<ImageView>(R.id.event_info_banner).loadUrl(event.banner?.fileUrl)
        view.findViewById<TextView>(R.id.event_info_title).text = event.title
        view.findViewById<TextView>(R.id.event_info_date).text = event.eventDateTime
        view.findViewById<TextView>(R.id.event_info_address).setOrGone(event.placeAddress)
        view.findViewById<TextView>(R.id.event_info_description).text = event.description
        view.findViewById<TextView>(R.id.event_info_website).apply {
            setOrGone(event.websiteUrl)
            // websiteUrl is read when the click happens; when it is null, the click does nothing.
            setOnClickListener { event.websiteUrl?.let { context.openWebsite(it) } }
        }
    }
}
