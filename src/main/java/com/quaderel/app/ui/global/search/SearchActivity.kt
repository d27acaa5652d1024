/*
 * Runs the search screen. Every edit of the search field calls SearchViewModel.search with the
 * SearchConfig from the launching intent. The config's subtype picks the list adapter. A pick
 * becomes an Intent extra whose key depends on the result type and, for people, on whether the
 * config is the speakers one; the activity then finishes with RESULT_OK. Audio-visual picks launch
 * a viewer instead and leave the screen open. The view model's network state drives a loading
 * handler and snackbar messages. The config, view model and adapter are lazy, so nothing may read
 * them before onCreate.
 */
package com.quaderel.app.ui.global.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.show
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.search.adapter.EventsSearchAdapter
import com.quaderel.app.ui.global.search.adapter.PersonSearchAdapter
import com.quaderel.app.ui.global.search.adapter.SearchResultsAdapter
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.audiovisuals.model.AudioVisualType
import com.quaderel.domain.tickets.model.TicketReservationSearchResultItem
import dagger.android.AndroidInjection
import java.io.Serializable
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * The search screen: searches what its SearchConfig (extra EXTRA_SEARCH_CONFIG) names as the user
 * types, and returns the pick to the caller under the config's request code in a SEARCH_RESULT_*
 * extra. Audio-visuals are opened here instead. Opens with a circular reveal from
 * EXTRA_CIRCULAR_REVEAL_X / _Y when given.
 */
class SearchActivity : AppCompatActivity() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    private val searchConfig: SearchConfig by lazy {
        // The extra is required: if it is missing, the !! throws on first access, which happens
        // during onCreate when the adapter is built.
        intent.getParcelableExtra<SearchConfig>("EXTRA_SEARCH_CONFIG")!!
    }

    private val searchViewModel: SearchViewModel by lazy {
        // ViewModelProviders returns the same SearchViewModel after a configuration change, so a
        // running search and its last results outlive a rotation.
        ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel::class.java)
    }

    private val resultsAdapter: ListAdapter<SearchResult, out RecyclerView.ViewHolder> by lazy {
        // Events and people have their own adapters. Their click lambdas wrap the raw item back
        // into a SearchResult, so onResultPicked handles every adapter the same way. Every other
        // config uses the generic SearchResultsAdapter.
        when (searchConfig) {
            is SearchConfig.DashboardSearchConfig, is SearchConfig.MyEventsSearchConfig,
            is SearchConfig.EventsNearYouSearchConfig, is SearchConfig.SeeAllEventsSearchConfig ->
                EventsSearchAdapter { onResultPicked(SearchResult.EventResult(it)) }
            is SearchConfig.FriendsSearchConfig, is SearchConfig.AttendeesSearchConfig,
            is SearchConfig.ComponentAttendeesSearchConfig, is SearchConfig.SpeakersSearchConfig ->
                PersonSearchAdapter { onResultPicked(SearchResult.PersonResult(it)) }
            else -> SearchResultsAdapter(::onResultPicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModelFactory is set before anything can
        // create the lazy view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        findViewById<RecyclerView>(R.id.search_results_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            // Assigning the adapter here is the first read of searchConfig, so a missing config
            // extra fails at this point.
            adapter = resultsAdapter
        }
        val searchEditText = findViewById<EditText>(R.id.search_edit_text)
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                // Fires on every edit, including the clear button's setText(""); the view model
                // answers a blank phrase with an empty list.
                searchViewModel.search(searchConfig, text.toString())
            }

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
        })
        findViewById<ImageView>(R.id.search_clear_button).setOnClickListener { searchEditText.setText("") }
        findViewById<ImageView>(R.id.search_back_button).setOnClickListener { onBackPressed() }

        // The handler gets the same networkLiveData that is observed below, so the loading
        // indicator and the snackbar react to one stream.
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), searchViewModel.networkLiveData)
        // hasPhrase is read from the field when the results arrive, not when the search started.
        observe(this, searchViewModel.resultsLiveData) { showResults(it, searchEditText.text.isNotBlank()) }
        observe(this, searchViewModel.networkLiveData) { showError(it) }

        // Only on first creation: when the activity is recreated with saved state, it appears
        // without the reveal. Y falls back to 0 if only X was passed.
        if (savedInstanceState == null && intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X")) {
            revealFrom(
                intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0),
                intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0)
            )
        }
    }

    private fun showResults(results: List<SearchResult>?, hasPhrase: Boolean) {
        // A null list is shown as an empty one.
        resultsAdapter.submitList(results.orEmpty())
        findViewById<TextView>(R.id.search_no_results_text_view).apply {
            // The empty-state text appears only when something was typed and nothing was found. A
            // blank field with no results keeps it hidden.
            if (hasPhrase && results.isNullOrEmpty()) show() else hide()
        }
    }

    private fun showError(networkUIModel: NetworkUIModel?) {
        // Error, NotFound and NotAuthorized carry their own message. NoInternet and
        // ServerUnavailable use fixed strings. Any other state, such as loading, or a null
        // message, returns without a snackbar.
        val message = when (networkUIModel) {
            is NetworkUIModel.Error -> networkUIModel.message
            is NetworkUIModel.NotFound -> networkUIModel.message
            is NetworkUIModel.NotAuthorized -> networkUIModel.message
            is NetworkUIModel.NoInternet -> getString(R.string.connection_offline_text)
            is NetworkUIModel.ServerUnavailable -> getString(R.string.error_server_unavailable)
            else -> null
        } ?: return
        Snackbar.make(findViewById(R.id.search_root_view), message, Snackbar.LENGTH_LONG).show()
    }

    private fun onResultPicked(result: SearchResult) {
        val data = Intent()
        when (result) {
            is SearchResult.EventResult -> data.putExtra("SEARCH_RESULT_EVENT", result.event)
            is SearchResult.PersonResult ->
                if (searchConfig is SearchConfig.SpeakersSearchConfig) {
                    // For speakers only the id goes back; SpeakerPerson makes that id the speaker
                    // id as text. Other person searches return the whole person object.
                    data.putExtra("SEARCH_RESULT_SPEAKER", result.person.id)
                } else {
                    data.putExtra("SEARCH_RESULT_FRIEND", result.person)
                }
            is SearchResult.ExhibitorResult -> data.putExtra("SEARCH_RESULT_EXHIBITOR", result.exhibitor.id)
            is SearchResult.SessionResult -> {
                data.putExtra("SEARCH_RESULT_COMPONENT", result.session.componentId)
                // A session pick returns two extras, its component id and its own id.
                data.putExtra("SEARCH_RESULT_SESSION", result.session.id)
            }
            is SearchResult.AudioVisualResult -> {
                openAudioVisual(result.audioVisual)
                // Returns before setResult and finish, so the search screen stays open behind the
                // viewer.
                return
            }
            is SearchResult.VenueResult -> data.putExtra("SEARCH_RESULT_VENUES", result.venue.id)
            is SearchResult.ResourceResult -> data.putExtra("SEARCH_RESULT_RESOURCES", result.resource)
            is SearchResult.InteractiveMapResult -> data.putExtra("SEARCH_RESULT_INTERACTIVE_MAP", result.location.id)
            is SearchResult.TicketReservationResult -> {
                // Title rows are section headings. Picking one returns without a result, and the
                // screen stays open.
                val reservation: Serializable = when (val item = result.ticketReservationSearchResult) {
                    is TicketReservationSearchResultItem.EventTicketReservation -> item.reservation
                    is TicketReservationSearchResultItem.AgendaSessionTicketReservation -> item.reservation
                    is TicketReservationSearchResultItem.Title -> return
                }
                data.putExtra("SEARCH_RESULT_TICKETS", reservation)
            }
            is SearchResult.CheckInUserResult -> data.putExtra("SEARCH_RESULT_USER_CHECK_IN", result.user)
            is SearchResult.PartnerResult -> data.putExtra("SEARCH_RESULT_PARTNERS", result.partner.id)
        }
        // finish goes through the override below, so the screen closes without a transition.
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * A link opens its address, a file its attachment, in whatever app views it.
     */
    private fun openAudioVisual(audioVisual: AudioVisualDomainModel) {
        // URL items use linkUrl and FILE items use the attachment's fileUrl. A missing address
        // returns without opening anything.
        val address = when (audioVisual.type) {
            AudioVisualType.URL -> audioVisual.linkUrl
            AudioVisualType.FILE -> audioVisual.attachment?.fileUrl
        } ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }

    private fun revealFrom(x: Int, y: Int) {
        val rootView = findViewById<View>(R.id.search_root_view)
        // The view is hidden until it has been laid out, since its width and height are zero
        // before that. The reveal therefore runs in post.
        rootView.visibility = View.INVISIBLE
        rootView.post {
            if (rootView.isAttachedToWindow) {
                // The radius is the view's diagonal, so a circle from any point inside reaches
                // every corner. For example, 1080 by 1920 gives about 2203.
                val radius = Math.hypot(rootView.width.toDouble(), rootView.height.toDouble()).toFloat()
                // A circular reveal cannot start on a detached view, hence the check.
                ViewAnimationUtils.createCircularReveal(rootView, x, y, 0f, radius).start()
            }
            // The view is made visible even when the reveal was skipped, so it never stays
            // invisible.
            rootView.visibility = View.VISIBLE
        }
    }

    override fun finish() {
        super.finish()
        // The caller opened this screen without an activity animation; it closes the same way.
        overridePendingTransition(0, 0)
    }
}
