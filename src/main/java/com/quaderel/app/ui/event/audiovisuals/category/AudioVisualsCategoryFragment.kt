/*
 * Shows the audio-visual items of one event category as a list, loaded from the local database by
 * the category id in the navigation arguments. On attach, the fragment is injected and an
 * analytics screen timer is started. Once the activity exists, the list, search and toolbar title
 * are set up and the view model is asked to load. The lazy view model subscribes on first access,
 * so loaded lists flow through updateAudioVisuals into the adapter. Item taps open a file or an
 * external link, and download taps enqueue the attachment.
 */
package com.quaderel.app.ui.event.audiovisuals.category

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
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.extension.enqueueDownload
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.sendIntentToViewFile
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.audiovisuals.model.AudioVisualDomainModel
import com.quaderel.domain.audiovisuals.model.AudioVisualType
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_audio_visuals_category.*
import pl.letsmanageit.events.R

class AudioVisualsCategoryFragment: Fragment(), Searchable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: AudioVisualsCategoryFragmentArgs by navArgs()

    /**
     * The subscription sits inside the lazy initializer, so it is made once, on the first access
     * in onActivityCreated, just before the load call.
     */
    private val audioVisualsCategoryViewModel: AudioVisualsCategoryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AudioVisualsCategoryViewModel::class.java).apply {
            observe(this@AudioVisualsCategoryFragment, audioVisualsLiveData, ::updateAudioVisuals)
        }
    }
    /**
     * Scoped to the activity, so the event colors come from the instance other screens share; it
     * needs the fragment to be attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private lateinit var audioVisualsAdapter: AudioVisualsAdapter

    override fun onAttach(context: Context) {
        // Runs first because both lazy view models read viewModelFactory.
        AndroidSupportInjection.inject(this)

        // The timer is tagged with the event id and the category id as a string, then started with
        // this fragment.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.event.id)
            .withItemId(args.categoryId.toString())
            .build().also {
                it.start(this)
            }

        Analytics.logAppScreenDisplayed(getViewTag(), args.event.id, args.categoryId.toString())

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_audio_visuals_category, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before the view model is first touched on the load line, since emitted lists go
        // to the lateinit audioVisualsAdapter.
        setupRecyclerView()

        setSearchListener()
        setToolbarTitle(this, args.categoryName)

        audioVisualsCategoryViewModel.getAudioVisualsFromDB(args.categoryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)

        // Throws if MainViewModel has no event colors when this screen opens.
        val eventColors = mainViewModel.eventColors!!
        audioVisualsAdapter = AudioVisualsAdapter(eventColors, ::onAudioVisualClickListener, ::onDownloadClickListener)
        audio_visuals_category_recycler_view.apply {
            adapter = audioVisualsAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(dividerItemDecoration)
        }
    }

    private fun onAudioVisualClickListener(audioVisual: AudioVisualDomainModel) {
        // The when is an expression without else, so these two branches cover every
        // AudioVisualType; each branch assumes its field is set.
        val url = when (audioVisual.type) {
            AudioVisualType.FILE -> audioVisual.attachment!!.url
            AudioVisualType.URL -> audioVisual.externalUrl!!
        }
        // When the fragment is detached, context is null and the tap is ignored.
        context?.let { sendIntentToViewFile(it, url) }
    }

    private fun onDownloadClickListener(audioVisual: AudioVisualDomainModel) {
        // Expects the item to have an attachment, whatever its type.
        context?.let { enqueueDownload(it, audioVisual.title, audioVisual.attachment!!.url) }
    }

    private fun updateAudioVisuals(audioVisuals: List<AudioVisualDomainModel>?) {
        // A null emission from the LiveData throws here.
        audioVisualsAdapter.updateAudioVisuals(audioVisuals!!)
    }

    override fun setSearchListener() {
        setupSearchListener(this, getSearchConfig())
    }

    /**
     * Limits search to this category and reuses the event colors.
     */
    override fun getSearchConfig(): SearchConfig.AudioVisualsCategorySearchConfig {
        return SearchConfig.AudioVisualsCategorySearchConfig(
            args.categoryId,
            mainViewModel.eventColors!!
        )
    }

    /**
     * The same tag is used by both the timer and the screen-displayed log.
     */
    private fun getViewTag(): ViewTag.AudioVisualCategoryViewTag = ViewTag.AudioVisualCategoryViewTag

}
