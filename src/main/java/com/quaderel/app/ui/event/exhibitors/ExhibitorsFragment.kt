/*
 * Shows the exhibitors of one event component in a list, with a placeholder when there are none.
 * In onAttach the fragment is injected, and a screen-time timer and a screen-display analytics
 * event are keyed by the nav args' component id. The exhibitors view model is created lazily, and
 * its observers are registered then. In onActivityCreated the first access wires the network
 * handler, search and the recycler, then loads data. Each exhibitors emission toggles the
 * placeholder and the list. Tapping a row, a deep link, or a returned search result all lead to
 * openExhibitorDetails.
 */
package com.quaderel.app.ui.event.exhibitors

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hideView
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showView
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.exhibitors.recycler.ExhibitorsRecyclerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.exhibitors.model.ExhibitorListItem
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_exhibitors.*
import pl.letsmanageit.events.R

class ExhibitorsFragment : Fragment(), Searchable {

    /**
     * Filled by AndroidSupportInjection.inject in onAttach, so neither lazy view model may be
     * touched before then.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<ExhibitorsFragmentArgs>()
    /**
     * Shared with the host activity, so it uses the activity's scope; activity!! throws if the
     * fragment is detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var exhibitorsAdapter: ExhibitorsRecyclerAdapter
    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    /**
     * Once-per-instance guard so the deep link opens details at most once, even though
     * setupExhibitors runs on every non-empty emission.
     */
    private var isDeepLinkHandled = false

    /**
     * Observers are registered only on the first access, which happens in onActivityCreated via
     * networkCall, with this fragment passed as owner.
     */
    private val exhibitorsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ExhibitorsViewModel::class.java].also { view ->
            observe(this, view.exhibitors, ::setupExhibitors)
            observe(this, view.networkState, this::updateNetworkState)
        }
    }

    override fun onAttach(context: Context) {
        // Must run first: the timer and analytics below read args, and later lazies need the
        // injected factory.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.exhibitorsRequestModel.componentId)
            .build()
        screenOnTimeTimer.start(this)
        Analytics.logAppScreenDisplayed(
            getViewTag(),
            args.exhibitorsRequestModel.componentId
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_exhibitors, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        networkCallUiHandler = NetworkCallUIHandler(
            lifecycleOwner = this,
            singleFragmentUIHandler = FragmentUiHandler(this),
            networkCall = exhibitorsViewModel.networkCall
        )
        setToolbarTitle(this, args.exhibitorsRequestModel.componentName)
        setSearchListener()
        setupExhibitorsRecyclerView()
        // Runs after the adapter exists, so observer emissions triggered by loading have an
        // adapter to fill.
        loadFragmentData()
        // Retrying from the placeholder calls only loadExhibitors with the same request model, not
        // fetchExhibitors.
        exhibitors_empty_placeholder
            .setOnClickListener {
                exhibitorsViewModel.loadExhibitors(
                    args.exhibitorsRequestModel
                )
            }
    }

    private fun loadFragmentData() {
        // A null value means nothing was loaded yet; when the view is recreated with a retained
        // view model, the existing list is reused without loading again.
        if (exhibitorsViewModel.exhibitors.value == null) {
            exhibitorsViewModel.loadExhibitors(args.exhibitorsRequestModel)
            exhibitorsViewModel.fetchExhibitors(args.exhibitorsRequestModel)
        }
    }

    private fun setupExhibitorsRecyclerView() {
        val itemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
            }
        exhibitors_recycler_view
            .addItemDecoration(itemDecoration)
        exhibitorsAdapter = ExhibitorsRecyclerAdapter(
            eventColors = mainViewModel.eventColors!!,
            shouldTranslateSponsored = true,
            exhibitorListener = { openExhibitorDetails(it.id) }
        )
        // Refills the new adapter immediately when the view model already holds a list, for
        // example after view recreation.
        exhibitorsViewModel.exhibitors.value?.let {
            exhibitorsAdapter.setExhibitors(it)
        }
        exhibitors_recycler_view.adapter =
            exhibitorsAdapter
    }

    private fun setupExhibitors(exhibitors: List<ExhibitorListItem>?) {
        // Both null and an empty list, e.g. listOf(), show the placeholder and hide the recycler.
        if (exhibitors == null || exhibitors.isEmpty()) {
            exhibitors_empty_placeholder
                .showView()
            exhibitors_recycler_view
                .hideView()
        } else {
            exhibitors_empty_placeholder
                .hideView()
            exhibitors_recycler_view
                .showView()
            exhibitorsAdapter.setExhibitors(exhibitors)
            // Deep-link handling waits for a non-empty list, so details open on top of a loaded
            // list.
            handleDeepLinkIfExists()
        }
    }

    private fun handleDeepLinkIfExists() {
        if (!isDeepLinkHandled) {
            // Set before the URL checks, so a URL without an exhibitor id is also consumed and
            // never rechecked.
            isDeepLinkHandled = true
            args.deepLinkUrl
                ?.takeIf { DeepLinkHelper.Event.hasExhibitorId(it) }
                ?.let { url ->
                    DeepLinkHelper.Event.getExhibitorId(url)!!.apply {
                        openExhibitorDetails(this)
                    }
                }
        }
    }

    private fun openExhibitorDetails(exhibitorId: Int) {
        // Passes the request model along with the id so the details destination gets the same
        // component context.
        navigate(
            this, ExhibitorsFragmentDirections.openExhibitorDetails(
                exhibitorId,
                args.exhibitorsRequestModel
            )
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on result code RESULT_OK with non-null data for request code 425. A missing
        // extra makes getIntExtra return the default 0.
        if (requestCode == 425
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            val exhibitorId = data.getIntExtra("SEARCH_RESULT_EXHIBITOR", 0)
            openExhibitorDetails(exhibitorId)
        }
    }

    /**
     * Scopes search to this component's id, with the second argument passed as null.
     */
    override fun getSearchConfig(): SearchConfig.ExhibitorSearchConfig =
        SearchConfig.ExhibitorSearchConfig(args.exhibitorsRequestModel.componentId, null)

    override fun setSearchListener() = setupSearchListener(this, getSearchConfig())

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(this, networkUIModel)
    }

    private fun getViewTag() = ViewTag.ExhibitorsViewTag
}
