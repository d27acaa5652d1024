/*
 * Shows the speakers of the event given in the navigation arguments as a list, with optional top
 * and bottom banner images. Both view models are created lazily, and the first access to each one
 * registers LiveData observers that send speaker lists, network state, banners and push messages
 * into the view-update methods. onActivityCreated builds the network handler, search listener,
 * views and data in a fixed order. Speaker profiles open from list clicks, from a deep link in the
 * arguments (once, after the first list update) or from a returned search result.
 */
package com.quaderel.app.ui.event.speakers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppNavDirections
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.event.speakers.recycler.SpeakersRecyclerAdapter
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.speakers.SpeakerListItem
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

class SpeakersFragment : Fragment(), Searchable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created and started in onAttach with the event's eventId, so screen time is counted from
     * attachment.
     */
    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    private var networkCallUiHandler: NetworkCallUIHandler? = null
    private lateinit var recyclerAdapter: SpeakersRecyclerAdapter
    private val args by navArgs<SpeakersFragmentArgs>()
    /**
     * Set to true after the first list update even when no deep link is present, so later
     * refreshes never navigate on their own.
     */
    private var deepLinkHandled: Boolean = false

    /**
     * The view model is scoped to this fragment. The first read of speakersViewModel registers
     * four observers with the fragment as lifecycle owner, so they are added once per fragment
     * instance rather than on every view creation.
     */
    private val speakersViewModelDelegate: Lazy<SpeakersViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory).get(SpeakersViewModel::class.java).apply {
            observe(this@SpeakersFragment, speakersLiveData) { onSpeakersUpdated(it) }
            observe(this@SpeakersFragment, networkLiveData) { updateNetworkState(it) }
            observe(this@SpeakersFragment, bottomBannerLiveData) { onBottomBannerUpdate(it) }
            observe(this@SpeakersFragment, topBannerLiveData) { onTopBannerUpdate(it) }
        }
    }

    private val speakersViewModel: SpeakersViewModel by speakersViewModelDelegate

    /**
     * Scoped to the activity, so other fragments of the same activity can share the instance; this
     * fragment only reacts to its messages through updateComponent.
     */
    private val pusherViewModelDelegate: Lazy<PusherViewModel> = lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PusherViewModel::class.java)
            .apply {
                observe(this@SpeakersFragment, messageLiveData) { updateComponent(it) }
            }
    }

    private val pusherViewModel: PusherViewModel by pusherViewModelDelegate

    private val viewTag: ViewTag.SpeakersViewTag
        get() = ViewTag.SpeakersViewTag

    /**
     * Search is limited to speakers of the component passed in the navigation arguments.
     */
    override fun getSearchConfig(): SearchConfig.SpeakersSearchConfig {
        return SearchConfig.SpeakersSearchConfig(args.event.id)
    }

    /**
     * Injection must come first, because both lazy view model delegates need viewModelFactory. The
     * screen-displayed analytics event is logged on every attach.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .withComponentId(args.event.eventId)
            .build()
        screenOnTimeTimer?.start(this)
        Analytics.logAppScreenDisplayed(viewTag, args.event.eventId)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_speakers, container, false)
    }

    /**
     * Reading networkCallLiveData here is the first access to speakersViewModel, which registers
     * its observers. setupViews must run before setupData, because setupData can call
     * onSpeakersUpdated, and that method needs the lateinit recyclerAdapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            speakersViewModel.networkCallLiveData
        )
        setSearchListener()
        setupViews()
        setupData()
        setToolbarTitle(this, args.event.title)
        // creates the pusher view model so that its messages are observed
        pusherViewModel
    }

    /**
     * If the view model already holds a list, as when the view is recreated while the view model
     * survives, that list is rendered without reloading. A non-null empty list also counts as
     * loaded. Otherwise the event is passed to load, and then refresh fetches the data. Each
     * banner is rendered only if its LiveData already has a value.
     */
    private fun setupData() {
        speakersViewModel.speakersLiveData.value?.let {
            onSpeakersUpdated(it)
        } ?: kotlin.run {
            speakersViewModel.load(args.event)
            speakersViewModel.refresh()
        }

        speakersViewModel.topBannerLiveData.value?.let {
            onTopBannerUpdate(it)
        }

        speakersViewModel.bottomBannerLiveData.value?.let {
            onBottomBannerUpdate(it)
        }
    }

    private fun setupViews() {
        // A tap on a list item opens that speaker's profile by its id.
        recyclerAdapter = SpeakersRecyclerAdapter {
            showSpeakerProfile(it.id)
        }

        val recycler = requireView().findViewById<RecyclerView>(R.id.speakers_recycler_view)
        val decoration = DividerItemDecoration(recycler.context, RecyclerView.VERTICAL)
        // Both non-null assertions throw if the context or the divider drawable is missing.
        decoration.setDrawable(ContextCompat.getDrawable(recycler.context!!, R.drawable.item_space_divider_1dp)!!)
        recycler.addItemDecoration(decoration)
        recycler.adapter = recyclerAdapter

        val emptyStatePlaceholder =
            requireView().findViewById<EmptyStatePlaceholder>(R.id.speakers_empty_placeholder)
        // Tapping the empty-state placeholder retries the fetch.
        emptyStatePlaceholder.setOnClickListener { speakersViewModel.refresh() }
    }

    /**
     * A null list and an empty list are treated the same: the placeholder is shown and the list is
     * hidden. A null list reaches the adapter as an empty list. The deep-link check runs after
     * every update but can navigate only on the first one.
     */
    private fun onSpeakersUpdated(speakerListItem: List<SpeakerListItem>?) {
        if (speakerListItem.isNullOrEmpty()) {
            val placeholder =
                requireView().findViewById<EmptyStatePlaceholder>(R.id.speakers_empty_placeholder)
            placeholder.show()
            requireView().findViewById<RecyclerView>(R.id.speakers_recycler_view).hide()
        } else {
            requireView().findViewById<RecyclerView>(R.id.speakers_recycler_view).show()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.speakers_empty_placeholder)
                .hide()
        }
        recyclerAdapter.setItems(speakerListItem ?: emptyList())
        handleDeepLinkIfExists()
    }

    /**
     * A null Optional and an Optional with no value both hide the top image. For a present banner,
     * the display is logged and a new click listener and global layout listener are attached on
     * each update.
     */
    private fun onTopBannerUpdate(banner: Optional<BannerDomainModel>?) {
        banner?.value?.let {
            Analytics.logBannerDisplayed(it.id)

            val topImageView =
                requireView().findViewById<ImageView>(R.id.speakers_top_banner_image_view)
            topImageView.setOnClickListener(TopBannerClickListener(it))
            topImageView.show()
            val viewTreeObserver = topImageView.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(
                TopBannerLayoutListener(
                    topImageView,
                    it,
                    this
                )
            )
        } ?: kotlin.run {
            val topImageView =
                requireView().findViewById<ImageView>(R.id.speakers_top_banner_image_view)
            topImageView.hide()
        }
    }

    /**
     * With no bottom banner, nothing changes, so an earlier banner container stays as it was.
     * Otherwise, if the content container is already measured (width > 0), the image loads at that
     * width right away. If not, a layout listener is given the container and banner so the load
     * can wait until layout.
     */
    private fun onBottomBannerUpdate(banner: Optional<BannerDomainModel>?) {
        banner?.value?.let {
            val bottomImageView =
                requireView().findViewById<ConstraintLayout>(R.id.speakers_bottom_banner_container)
            bottomImageView.setOnClickListener(BottomBannerClickListener(it))

            val contentContainer =
                requireView().findViewById<FrameLayout>(R.id.speakers_content_container)
            if (contentContainer.width > 0) {
                setBottomBannerImage(it.attachment, requireView().findViewById<View>(R.id.speakers_content_container).width)
            } else {
                val viewTreeObserver = contentContainer.viewTreeObserver
                viewTreeObserver.addOnGlobalLayoutListener(
                    BottomBannerLayoutListener(
                        contentContainer,
                        it,
                        this
                    )
                )
            }
        }
    }

    /**
     * The first attempt uses NetworkPolicy.OFFLINE, so it succeeds only from cache. Resizing to
     * targetWidth with height 0 lets Picasso scale the height to keep the aspect ratio.
     */
    private fun setBottomBannerImage(attachment: AttachmentDomainModel, targetWidth: Int) {
        val recycler =
            requireView().findViewById<RecyclerView>(R.id.speakers_recycler_view)
        val container =
            requireView().findViewById<ConstraintLayout>(R.id.speakers_bottom_banner_container)
        Picasso.get()
            .load(attachment.url)
            .noFade()
            .resize(targetWidth, 0)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(
                requireView().findViewById<ImageView>(R.id.speakers_bottom_image_view),
                object : Callback {
                    override fun onSuccess() {
                        container.show()
                        // Posting defers the padding until the shown container has been laid out
                        // and has a real height. The list then gets bottom padding equal to the
                        // banner, so the banner does not cover its last rows.
                        container.post { recycler.setPadding(0, 0, 0, container.height) }
                    }

                    override fun onError(e: Exception?) {
                        // If the cached load fails, the load is retried without the offline
                        // policy. The image view is looked up through the nullable view, so the
                        // retry is skipped if the fragment's view is already gone.
                        view?.findViewById<ImageView>(R.id.speakers_bottom_image_view)
                            ?.let {
                                Picasso.get().load(attachment.url).resize(
                                    targetWidth,
                                    0
                                ).into(it, object : Callback {
                                    override fun onSuccess() {
                                        container.show()
                                        container.post { recycler.setPadding(0, 0, 0, container.height) }
                                    }

                                    // If the network retry also fails, the container stays hidden
                                    // and the list gets no padding.
                                    override fun onError(e: Exception?) {

                                    }
                                })
                            }
                    }
                }
            )
    }

    /**
     * The profile destination receives the speaker id together with this event's eventUuid and
     * eventId.
     */
    private fun showSpeakerProfile(id: String) {
        navigate(
            this,
            AppNavDirections.actionToSpeakerProfile(
                id,
                args.event.eventUuid,
                args.event.eventId
            )
        )
    }

    private fun updateComponent(pusherMessageModel: PusherMessageModel) {
        // Only update messages for this event's eventId trigger a refresh; any other message is
        // ignored.
        if (pusherMessageModel is PusherMessageModel.PusherMessageUpdate && pusherMessageModel.eventId == args.event.eventId) {
            speakersViewModel.refresh()
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        handleNetworkUIModel(this, networkUIModel)
    }

    /**
     * Example: the first list update arrives with a deep link from which a speaker id can be
     * parsed, so that profile opens and the flag becomes true. A later refresh with the same
     * arguments opens nothing. If no id can be parsed, nothing opens, but the flag is still set.
     */
    private fun handleDeepLinkIfExists() {
        args.deepLink?.let { uri ->
            if (!deepLinkHandled) {
                DeepLinkHelper.Event.getSpeakersStringId(uri)?.let { id ->
                    showSpeakerProfile(id)
                }
            }
        }
        deepLinkHandled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only request code 435 with RESULT_OK is handled. The speaker id comes from the
            // SEARCH_RESULT_SPEAKER extra, and the non-null assertion throws if no Intent came
            // back.
            requestCode == 435 && resultCode == Activity.RESULT_OK -> {
                val speakerId = data!!.getStringExtra("SEARCH_RESULT_SPEAKER")
                showSpeakerProfile(speakerId)
            }
        }
    }

    override fun setSearchListener() {
        // The listener uses the same event-limited config that getSearchConfig returns.
        setupSearchListener(this, getSearchConfig())
    }
}
