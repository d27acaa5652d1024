/*
 * Shows a resources component's categories and opens them, following a deep link or a search
 * result. onAttach injects the dependencies and stores the deep link, and onActivityCreated wires
 * the list and has the view model load the categories and start a server download. Each categories
 * update refreshes the placeholder and the list and may follow the deep link, and a finished
 * download reloads the categories. A resource picked on the search screen comes back through
 * onActivityResult and opens as a web page or in a web view.
 */
package com.quaderel.app.ui.event.resources

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observeLiveData
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.resources.ResourceType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/** A resources component's categories; a category (or a deep link to one) opens its resources. */
class ResourcesFragment : Fragment(), Searchable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: ResourcesFragmentArgs by navArgs()

    /**
     * Copied from the args so it can be cleared once followed; null means there is nothing left to
     * follow.
     */
    private var deepLink: String? = null
    private var networkCallUiHandler: NetworkCallUIHandler? = null
    /**
     * A tapped category opens with no link.
     */
    private val categoriesAdapter = ResourceCategoriesAdapter { showCategory(it, null) }

    /**
     * Created on first access, which also registers the three observers; the first access happens
     * in onActivityCreated.
     */
    private val resourcesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ResourcesViewModel::class.java).also {
            observeLiveData(it.uiModelLiveData, ::updateFragmentState)
            observeLiveData(it.networkLiveData, ::updateNetworkState)
            observeLiveData(it.categoriesLiveData, ::onCategoriesUpdate)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes first, so viewModelFactory is set before the view model is created.
        AndroidSupportInjection.inject(this)
        Analytics.logAppScreenDisplayed(ViewTag.ResourcesViewTag, args.component.id)
        deepLink = args.deepLink
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_resources, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), resourcesViewModel.networkCallLiveData)
        setToolbarTitle(args.component.label)
        setSearchListener()
        requireView().findViewById<RecyclerView>(R.id.resources_categories_recycler_view).adapter = categoriesAdapter
        // Tapping the empty placeholder retries the download.
        requireView().findViewById<EmptyStatePlaceholder>(R.id.empty_resources_categories_container)
            .setOnClickListener { resourcesViewModel.fetchResources(args.component) }
        // Categories are loaded before the download starts, and the download's success loads them
        // again through updateFragmentState.
        resourcesViewModel.loadCategories(args.component.id)
        resourcesViewModel.fetchResources(args.component)
    }

    private fun updateFragmentState(uiModel: ResourcesUIModel?) {
        // Other states are ignored here; only a finished download reloads the categories so the
        // fresh data shows.
        if (uiModel is ResourcesUIModel.ResourcesDownloadedSuccessfully) {
            resourcesViewModel.loadCategories(args.component.id)
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    private fun onCategoriesUpdate(categories: List<ResourceCategoryDomainModel>?) {
        val placeholder = requireView().findViewById<EmptyStatePlaceholder>(R.id.empty_resources_categories_container)
        // A null list is treated as empty: the placeholder shows and the adapter is emptied.
        if (categories.isNullOrEmpty()) placeholder.show() else placeholder.hide()
        categoriesAdapter.updateCategories(categories.orEmpty())
        // A deep link to a category (and maybe one of its resources) is followed once, when its
        // category is known.
        deepLink?.takeIf { DeepLinkHelper.Event.hasResourceCategory(it) }?.let { link ->
            categories?.find { it.id == DeepLinkHelper.Event.getResourceCategoryId(link) }?.let {
                // The link is cleared before navigating, so a later update doesn't follow it
                // again. If the linked category isn't in this list yet, the link is kept for the
                // next update, such as the one after a download.
                deepLink = null
                showCategory(it, link)
            }
        }
    }

    private fun showCategory(category: ResourceCategoryDomainModel, link: String?) {
        // The link goes on to the category screen, which may follow it further; it is null for
        // taps.
        navigate(ResourcesFragmentDirections.actionResourcesFragmentToResourcesCategoryFragment(args.component, category, link))
    }

    private fun openResource(resource: ResourceDomainModel) {
        // This is logged for every resource type before the resource is opened.
        Analytics.logShowWwwResource(args.component.id, resource.id)
        when (resource.resourceType) {
            // A web resource without a url is not opened.
            ResourceType.WWW -> resource.url?.let { context?.openWebsite(it) }
            ResourceType.HTML -> navigate(
                ResourcesFragmentDirections.actionResourcesFragmentToResourceDetailsWebViewFragment(args.component, resource)
            )
        }
    }

    /**
     * Results from other requests, cancelled searches and any extra that isn't a
     * ResourceDomainModel are all ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 437 is the search screen's request code for resources.
        if (requestCode == 437 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("SEARCH_RESULT_RESOURCES") as? ResourceDomainModel)?.let { openResource(it) }
        }
    }

    /**
     * Searches use the component id as the category id and report that the search did not start
     * from a category screen.
     */
    override fun getSearchConfig(): SearchConfig =
        SearchConfig.ResourcesSearchConfig(selectedCategoryID = args.component.id, fromCategoryFragment = false, eventID = -1)

    override fun setSearchListener() = setupSearchListener(getSearchConfig())
}
