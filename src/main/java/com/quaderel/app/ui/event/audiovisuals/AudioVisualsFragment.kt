/*
 * Shows an event's audio-visual categories as a list and opens a category screen when one is
 * tapped. On attach it injects dependencies, starts a screen-time timer and logs the screen for
 * the event id from the navigation arguments. Once the activity is created it sets the toolbar
 * title, builds the list, wires search and asks the view model to load the categories. Loaded
 * categories and loading state come back through LiveData observers that are registered when the
 * lazy view models are first read. Pusher update messages for the same event trigger a reload.
 */
package com.quaderel.app.ui.event.audiovisuals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.domain.audiovisuals.model.AudioVisualsCategoryDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_audio_visuals.*
import pl.letsmanageit.events.R

class AudioVisualsFragment : Fragment(), Searchable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so this instance is shared with other screens of that activity,
     * while the message observer is tied to this fragment's lifecycle and added only once, on
     * first read.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        val pusherViewModel = ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(PusherViewModel::class.java)
        observe(this, pusherViewModel.messageLiveData, ::updateComponent)
        pusherViewModel
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MainViewModel::class.java)
    }

    /**
     * Scoped to this fragment, and first read in onActivityCreated, so both observers are in place
     * before getAudioVisuals runs and its results reach the adapter and the loading-state handler.
     */
    private val audioVisualsViewModel: AudioVisualsViewModel by lazy {
        val audioVisualsViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(AudioVisualsViewModel::class.java)
        observe(this, audioVisualsViewModel.categoriesLiveData, ::updateAudioVisualCategories)
        observe(this, audioVisualsViewModel.loadingScreenLiveData, ::updateNetworkState)
        audioVisualsViewModel
    }

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var categoriesAdapter: AudioVisualsCategoriesAdapter

    private val args: AudioVisualsFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection has to come first, because every lazy view model needs viewModelFactory. The
        // timer and the analytics call are both keyed by the event id from the navigation
        // arguments.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer
            .Builder(getViewTag())
            .withComponentId(args.event.id)
            .build()
        screenOnTimeTimer.start(this)
        Analytics.logAppScreenDisplayed(getViewTag(), args.event.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_audio_visuals, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setToolbarTitle(this, args.event.title)
        // Must run before getAudioVisuals, since updateAudioVisualCategories uses the lateinit
        // categoriesAdapter and would throw UninitializedPropertyAccessException if data arrived
        // first.
        setupRecyclerView()
        setSearchListener()
        audioVisualsViewModel.getAudioVisuals(args.event.id)
        // Accessing the lazy property registers the pusher message observer
        pusherViewModel
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)
        dividerItemDecoration.setDrawable(drawable!!)
        // Asserted non-null, so a null result from getEventColors throws NullPointerException
        // here, and getSearchConfig relies on the same assertion.
        val categoryColors = mainViewModel.getEventColors()!!
        categoriesAdapter = AudioVisualsCategoriesAdapter(categoryColors) {
            openAudioVisualsCategoryFragment(it)
        }

        with(audio_visuals_categories_recycler_view) {
            adapter = categoriesAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(dividerItemDecoration)
        }
    }

    private fun updateAudioVisualCategories(categories: List<AudioVisualsCategoryDomainModel>?) {
        // A null category list throws here instead of clearing the adapter.
        categoriesAdapter.setCategories(categories!!)
    }

    private fun updateComponent(pusherMessageModel: PusherMessageModel?) {
        // Only update messages whose componentId equals this event's id cause a reload, and every
        // other message type is ignored. For example, with event id 7, an update for 7 reloads and
        // an update for 9 does nothing.
        if (pusherMessageModel is PusherMessageModel.PusherMessageUpdate) {
            if (pusherMessageModel.componentId == args.event.id) {
                audioVisualsViewModel.getAudioVisuals(pusherMessageModel.componentId)
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(this, networkUIModel)
    }

    private fun openAudioVisualsCategoryFragment(category: AudioVisualsCategoryDomainModel) {
        // The target screen gets the whole event plus the tapped category's id and name, so it can
        // show the name without loading it again.
        val toAudioVisualsCategoryFragment =
            AudioVisualsFragmentDirections
                .actionOpenCategory(
                    event = args.event,
                    categoryId = category.id,
                    categoryName = category.name
                )
        navigate(this, toAudioVisualsCategoryFragment)
    }

    /**
     * Limits search to this event and reuses its colors, and it fails the same way as
     * setupRecyclerView when the colors are null.
     */
    override fun getSearchConfig(): SearchConfig.AudioVisualsSearchConfig {
        return SearchConfig.AudioVisualsSearchConfig(
            args.event.id,
            mainViewModel.getEventColors()!!
        )
    }

    override fun setSearchListener() {
        setupSearchListener(this, getSearchConfig())
    }

    private fun getViewTag(): ViewTag.AudioVisualsViewTag = ViewTag.AudioVisualsViewTag
}
