/*
 * Shows an event's partners as one category view per partner category, fed by PartnersViewModel
 * LiveData, and shows a tappable placeholder when the list is null or empty. On attach it injects
 * dependencies, starts the screen-time timer, logs the screen and keeps any deep link from the
 * navigation arguments. Once the activity exists it creates the network handler, sets the toolbar
 * title and search listener, then either reuses cached categories or starts a load, and handles
 * the deep link. Partner taps, deep links and search results all end in the same navigation to
 * partner details.
 */
package com.quaderel.app.ui.event.partners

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
import com.quaderel.app.injection.viewmodel.ViewModelFactory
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
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.partnerscategoryview.PartnersCategoryView
import com.quaderel.domain.partners.model.PartnersCategoryDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_partners.*
import pl.letsmanageit.events.R

class PartnersFragment : Fragment(), Searchable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    private var networkCallUiHandler: NetworkCallUIHandler? = null

    private var deepLink: String? = null
    private val args: PartnersFragmentArgs by navArgs()

    /**
     * The observers are registered inside the lazy block, so they are added exactly once, on the
     * first read of the view model, which happens in onActivityCreated after injection has set
     * viewModelFactory.
     */
    private val partnersViewModel: PartnersViewModel by lazy {
        val viewModel = ViewModelProviders.of(this, viewModelFactory)[PartnersViewModel::class.java]

        observe(viewModel.partnersLiveData, ::onPartnerCategoriesUpdate)
        observe(viewModel.networkUIModelLiveData, ::updateNetworkState)

        return@lazy viewModel
    }

    private fun onPartnerCategoriesUpdate(
        partnerCategories: List<PartnersCategoryDomainModel>?
    ) {
        when {
            // A null emission and an empty list are treated the same way and both show the
            // placeholder.
            partnerCategories.isNullOrEmpty() -> showPlaceholder()
            else -> setupPartnerCategoryViews(partnerCategories)
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        handleNetworkUIModel(this, networkState)
    }

    override fun onAttach(context: Context) {
        // Injection runs first because the lazy view model reads viewModelFactory and fails if it
        // is still uninitialized.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .withComponentId(args.event.id)
            .build()
            .also { it.start(this) }
        Analytics.logAppScreenDisplayed(viewTag, args.event.id)
        super.onAttach(context)

        // The link is copied into a field so that it can be cleared after it is handled once.
        deepLink = args.deepLink
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_partners, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        networkCallUiHandler =
            NetworkCallUIHandler(this, FragmentUiHandler(this), partnersViewModel.networkLiveData)

        setToolbarTitle(args.event.name)
        setSearchListener()
        setupFragmentData()
        handleDeepLinkIfExists()

        partners_empty_placeholder.setOnClickListener { partnersViewModel.reload() }
    }

    /**
     * When the view model already holds categories, for example after the view is recreated, the
     * views are rebuilt with no new request. Otherwise the event is passed to loadPartners and
     * reload then starts the fetch. The let block returns Unit, so the elvis branch runs only when
     * the value is null.
     */
    private fun setupFragmentData() = partnersViewModel.partnersLiveData.value?.let {
        setupPartnerCategoryViews(it)
    } ?: partnersViewModel.loadPartners(args.event)
        .also { partnersViewModel.reload() }

    private fun handleDeepLinkIfExists() {
        deepLink?.let {
            val partnerId = DeepLinkHelper.Event.instance.getPartnerId(it)
            partnerId?.run {
                showPartnerDetails(this)
            }
        }
        // Clearing the field stops the partner details screen from opening again when this
        // fragment's view is recreated.
        deepLink = null
    }

    private fun setupPartnerCategoryViews(partnerCategories: List<PartnersCategoryDomainModel>) {
        hide(partners_empty_placeholder)
        // Old views are removed first, so each emission replaces the list instead of adding to it.
        partners_container_view.removeAllViews()
        partnerCategories.forEach { partnerCategory ->
            val categoryView: PartnersCategoryView = getPartnersCategoryView(partnerCategory)
            partners_container_view.addView(categoryView)
        }
    }

    private fun showPlaceholder() {
        partners_container_view.removeAllViews()
        show(partners_empty_placeholder)
    }

    private fun getPartnersCategoryView(category: PartnersCategoryDomainModel) =
        PartnersCategoryView(context!!).apply {
            // A tap on any partner in the category opens that partner's details by its id.
            bind(category) { partner ->
                showPartnerDetails(partner.id)
            }
        }

    private fun showPartnerDetails(partnerId: Int) {
        navigate(PartnersFragmentDirections.actionToPartnerDetails(args.event, partnerId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 442 is the request code of the search screen
        if (requestCode == 442 && resultCode == Activity.RESULT_OK && data != null) {
            // -1 is the default returned when the extra is absent, so only a real partner id leads
            // to navigation.
            data.getIntExtra("SEARCH_RESULT_PARTNERS", -1).let {
                if (it != -1) {
                    showPartnerDetails(it)
                }
            }
        }
    }

    /**
     * The search is scoped to the current event's id.
     */
    override fun getSearchConfig(): SearchConfig = SearchConfig.PartnersSearchConfig(args.event.id)

    override fun setSearchListener() = setupSearchListener(getSearchConfig())

    /**
     * Both the screen timer and the analytics call in onAttach use this tag.
     */
    private val viewTag: ViewTag.PartnersViewTag
        get() = ViewTag.PartnersViewTag

    /**
     * This override only calls the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
