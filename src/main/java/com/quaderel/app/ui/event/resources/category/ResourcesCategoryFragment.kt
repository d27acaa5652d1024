/*
 * Shows the resources of one category of an event component as a list, and opens a tapped resource
 * either in a browser or by navigating to this same destination with the chosen item. The category
 * and component come from navigation arguments. The lazily created ResourcesViewModel runs the
 * data path: fetchResources, then a successful download triggers loadCategories, and
 * categoriesLiveData feeds onCategoriesUpdate, which refills the adapter or leaves the screen. An
 * activity-scoped PusherViewModel starts a refetch when the same component changes. The lateinit
 * fields depend on lifecycle order: onCreate sets resourcesCategory, and onActivityCreated builds
 * the adapter before the first category update reads it.
 */
package com.quaderel.app.ui.event.resources.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.resources.ResourcesUIModel
import com.quaderel.app.ui.event.resources.ResourcesViewModel
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.resources.ResourceType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

class ResourcesCategoryFragment: Fragment(), Searchable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: ResourcesCategoryFragmentArgs by navArgs()
    /**
     * Observers are attached only on first access, which happens in onActivityCreated when
     * networkCallUiHandler reads networkCallLiveData, so no data callbacks can reach the fragment
     * before its views exist.
     */
    private val resourcesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ResourcesViewModel::class.java).apply {
            observe(this@ResourcesCategoryFragment, this.resourcesLiveData, ::updateFragmentState)
            observe(this@ResourcesCategoryFragment, this.networkLiveData, ::updateNetworkState)
            observe(this@ResourcesCategoryFragment, this.categoriesLiveData, ::onCategoriesUpdate)
        }
    }

    private val pusherViewModel by lazy {
        // Scoped to the activity, so the pusher message stream is shared with other fragments of
        // that activity, and activity!! requires the fragment to be attached at first access.
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            observe(this@ResourcesCategoryFragment, this.pusherMessageLiveData, ::updateComponent)
        }
    }

    private lateinit var resourcesCategory: ResourceCategoryDomainModel
    private lateinit var networkCallUiHandler: NetworkCallUIHandler
    private lateinit var resourcesAdapter: ResourcesAdapter
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    /**
     * onCategoriesUpdate runs on every categories emission, and this flag limits deep-link
     * handling to the first one for this fragment instance.
     */
    private var isDeepLinkHandled = false

    override fun onAttach(context: Context) {
        // Injection must come first because viewModelFactory is used by both lazy view models.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.component.id)
            .withItemId(args.category.id.toString())
            .build()

        screenOnTimeTimer.start(this)

        Analytics.logAppScreenDisplayed(
            getViewTag(),
            componentId = args.component.id,
            itemId = args.category.id.toString()
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resourcesCategory = args.category

        // A category with exactly one resource skips the list and opens it directly. For HTML,
        // true replaces this fragment in the back stack, so going back does not land on a one-item
        // list. For WWW, the browser opens and this fragment stays in place.
        if (resourcesCategory.resources.size == 1) {
            openResource(resourcesCategory.resources.single(), true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_resources_category, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The handler's constructor touches resourcesViewModel, which registers its observers.
        // setupViews must run before setupFragmentData because onCategoriesUpdate writes to
        // resourcesAdapter.
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), resourcesViewModel.networkCallLiveData)
        setupViews()
        setupFragmentData()
        // Touching the lazy view model starts observing pusher messages
        pusherViewModel
    }

    private fun setupViews() {
        setupRecyclerView()
        setToolbarTitle(resourcesCategory.name)
        setSearchListener()

        // The popBackStack flag is set when this instance was pushed from a list tap. In that case
        // it only shows the back button and skips the network fetch.
        if (args.popBackStack) {
            activity!!.findViewById<MeetingAppBar>(ViewIds.id.main_toolbar).showBackButton()
        } else {
            resourcesViewModel.fetchResources(args.component)
        }

        // Tapping the empty-state placeholder retries the same fetch.
        requireView().findViewById<EmptyStatePlaceholder>(ViewIds.id.empty_resources_container)
            .setOnClickListener { resourcesViewModel.fetchResources(args.component) }
    }

    private fun setupFragmentData() {
        // A category list already held by the view model takes priority. Otherwise the argument
        // category is wrapped in a one-item list so that onCategoriesUpdate can still find it by
        // id.
        val cachedData = resourcesViewModel.categoriesLiveData.value
        if (cachedData != null) {
            onCategoriesUpdate(cachedData)
        } else {
            onCategoriesUpdate(listOf(args.category))
        }
    }

    private fun setupRecyclerView() {
        resourcesAdapter = ResourcesAdapter {
            openResource(it, false)
        }
        requireView().findViewById<RecyclerView>(ViewIds.id.resources_recycler_view).also {
            it.adapter = resourcesAdapter
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        }
    }

    private fun updateFragmentState(uiModel: ResourcesUIModel?) {
        // Only a successful download is acted on, and every other state is ignored. The loaded
        // categories come back through categoriesLiveData, not as a return value.
        when (uiModel) {
            is ResourcesUIModel.ResourcesDownloadedSuccessfully -> {
                resourcesViewModel.loadCategories(resourcesCategory.componentId)
            }
        }
    }


    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    private fun onCategoriesUpdate(categories: List<ResourceCategoryDomainModel>?) {
        // A null or empty list, or a list without this category's id, closes the screen. For
        // example, with categories of id 3 and 5 and this category's id 4, find returns null and
        // navigateUp is called.
        if (!categories.isNullOrEmpty()) {
            val category = categories.find { it.id == resourcesCategory.id }

            if (category == null) {
                findNavController().navigateUp()
            } else {
                resourcesAdapter.updateResources(category.resources)
                handleDeepLinkIfExists(category.resources)
            }
        } else {
            findNavController().navigateUp()
        }
    }

    private fun openResource(item: ResourceDomainModel, popUpCurrentFragment: Boolean) {
        // The analytics event is logged for every opened resource, whatever its type.
        Analytics.logShowWwwResource(args.component.id, item.id)
        when (item.resourceType) {
            ResourceType.WWW -> {
                // If the fragment is detached, context is null and nothing is opened.
                context?.openWebsite(item.url!!)
            }
            ResourceType.HTML -> {
                if (popUpCurrentFragment) {
                    // popUpTo resourcesCategoryFragment, inclusive, removes the current entry
                    // before the new one is pushed, so back skips this screen.
                    navigate(
                        ResourcesCategoryFragmentDirections.actionResourcesCategoryFragmentSelf(
                            eventSettings = args.component,
                            popBackStack = false,
                            resourcesItem = item
                        ),
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.resourcesCategoryFragment, true)
                            .build()
                    )
                } else {
                    // The new entry is pushed on top with popBackStack = true, so it shows a back
                    // button instead of fetching.
                    navigate(
                        ResourcesCategoryFragmentDirections.actionResourcesCategoryFragmentSelf(
                            eventSettings = args.component,
                            popBackStack = true,
                            resourcesItem = item
                        )
                    )
                }
            }
        }
    }

    private fun handleDeepLinkIfExists(resources: List<ResourceDomainModel>) {
        if (isDeepLinkHandled.not()) {
            isDeepLinkHandled = true

            // This acts only when a deep link is present and carries a resource item id. If no
            // resource matches the id, nothing opens, and the flag is already set, so later
            // updates do not retry.
            args.deepLink?.takeIf { DeepLinkHelper.Event.hasResourceItem(it) }?.let { link ->
                DeepLinkHelper.Event.getResourceItemId(link)?.let { resourceId ->
                    val resource = resources.find { it.id == resourceId }

                    resource?.let { openResource(resource, false) }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result is handled only for request code 437 with RESULT_OK. The chosen resource
        // arrives as a serializable extra and is opened as a pushed entry.
        if (requestCode == 437 && resultCode == Activity.RESULT_OK) {
            val result: ResourceDomainModel = data!!.getSerializableExtra("SEARCH_RESULT_RESOURCES")
                    as ResourceDomainModel

            openResource(result, false)
        }
    }

    /**
     * This reads resourcesCategory, so it is valid only after onCreate has set it.
     * selectedCategoryID receives the category's componentId and eventID receives the category's
     * id.
     */
    override fun getSearchConfig(): SearchConfig {
        return SearchConfig.ResourcesSearchConfig(
            selectedCategoryID = resourcesCategory.componentId,
            fromCategoryFragment = true,
            eventID = resourcesCategory.id
        )
    }

    override fun setSearchListener() {
        setupSearchListener(getSearchConfig())
    }

    private fun updateComponent(pusherMessageModel: PusherMessageModel?) {
        // A refetch runs only for update messages about this category's component. It then follows
        // the normal download, load and onCategoriesUpdate path, which may close the screen if the
        // category is gone.
        when (pusherMessageModel) {
            is PusherMessageModel.PusherMessageUpdate -> {
                val componentId = pusherMessageModel.componentId
                if (componentId == resourcesCategory.componentId) {
                    resourcesViewModel.fetchResources(args.component)
                }
            }
        }
    }

    private fun getViewTag(): ViewTag.ResourceCategoryViewTag = ViewTag.ResourceCategoryViewTag
}
