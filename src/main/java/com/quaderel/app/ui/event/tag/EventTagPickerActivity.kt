/*
 * Shows the event's tags in a picker list, forwards each toggle to the view model and sends the
 * selection when save is tapped. The view model is created lazily, and its three LiveData are
 * observed on first access. That first access happens in onCreate after injection, so
 * viewModelFactory is set by then. A TagsSaved state ends the activity with RESULT_OK, and network
 * errors show a red snackbar.
 */
package com.quaderel.app.ui.event.tag

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.domain.event.model.EventColorsDomainModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/** Lets the user pick their tags for an event; saving sends them and closes with RESULT_OK. */
class EventTagPickerActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: EventTagPickerActivityArgs by navArgs()

    private var tagPickerRecyclerAdapter: TagPickerRecyclerAdapter? = null

    /**
     * Touching this before AndroidInjection.inject would read the uninitialized lateinit factory
     * and throw.
     */
    private val eventTagPickerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(EventTagPickerViewModel::class.java).also {
            // The ?. covers a null adapter. LiveData only delivers once the activity is started,
            // and by then onCreate has assigned the adapter.
            observe(it.tagsLiveData) { tags -> tagPickerRecyclerAdapter?.submitList(tags) }
            observe(it.stateLiveData, ::onStateChange)
            observe(it.networkLiveData, ::onNetworkState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_tag_picker)
        // This is the first access to the view model, so its observers are registered here.
        // Missing event colors fall back to the fixed defaults below.
        val eventColors = eventTagPickerViewModel.getEventColors() ?: DEFAULT_COLORS
        tagPickerRecyclerAdapter = TagPickerRecyclerAdapter(eventColors, eventTagPickerViewModel::updateTag)
        findViewById<RecyclerView>(R.id.event_tag_picker_recycler_view).adapter = tagPickerRecyclerAdapter
        findViewById<View>(R.id.event_tag_picker_save_button).setOnClickListener {
            eventTagPickerViewModel.sendTags(args.eventId)
        }
        // Loading comes last, after the adapter and the save button are in place.
        eventTagPickerViewModel.loadTags(args.eventId)
    }

    /**
     * Every state other than TagsSaved is ignored.
     */
    private fun onStateChange(uiModel: EventTagPickerUIModel?) {
        if (uiModel is EventTagPickerUIModel.TagsSaved) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onNetworkState(networkUIModel: NetworkUIModel?) {
        if (networkUIModel is NetworkUIModel.Error) {
            showSnackbar(networkUIModel.message, R.color.snackbar_red_background_color)
        }
    }

    private companion object {
        val DEFAULT_COLORS = EventColorsDomainModel(
            "#000000", "#000000", "#000000", "#FFFFFF", "#000000", "#000000", "#FFFFFF"
        )
    }
}
