/*
 * Shows an admin list of users for one check-in source and lets the admin check them in or out by
 * toggling a row, scanning a QR code, or picking a user returned from search. Pages of users come
 * from CheckInViewModel, and the fragment renders whatever list its LiveData holds. The paging
 * fields isLoading, hasLoadedAllItems and lastUserId are shared by the Paginate callbacks, the
 * refresh paths and onPaginationMetaChanged. A page request sets isLoading, and either a
 * pagination meta update or a failed page clears it. onActivityCreated builds the recycler before
 * bindPaginate, because Paginate wraps check_in_recycler_view and its adapter.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.pagination.PaginationConfig
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.show
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.admin.checkin.event.recycler.CheckInRecyclerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.global.search.Searchable
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.loadingindicator.LoadingPaginationIndicator
import com.quaderel.domain.admin.checkin.model.CheckInUserListItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.paginate.Paginate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_check_in.*
import pl.letsmanageit.events.R

class CheckInFragment :
    androidx.fragment.app.Fragment(),
    Searchable, Paginate.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The observers are registered inside the lazy block, so they are attached once, on first
     * access. That first access is viewModel.setup in onActivityCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(CheckInViewModel::class.java)
            .apply {
                observe(stateLiveData, ::onUiStateChanged)
                observe(loadingScreenLiveData, ::onNetworkStateChanged)
                observe(paginationMetaLiveData, ::onPaginationMetaChanged)
                observe(checkInUsersLiveData, ::onUserListUpdate)
            }
    }

    /**
     * This is scoped to the activity, so the instance is shared with other fragments of the same
     * activity. activity!! throws if it is first read while the fragment is detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
            .apply { observe(connectionStatus, ::onConnectionStatusChanged) }
    }

    private val args by navArgs<CheckInFragmentArgs>()

    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var recyclerAdapter: CheckInRecyclerAdapter
    private var loadingScreenHandler: NetworkCallUIHandler? = null
    private var paginationIndicatorHandler: NetworkCallUIHandler? = null
    private var paginate: Paginate? = null
    private var isLoading: Boolean = false
    /**
     * This starts true, so Paginate asks for nothing until a meta update reports more items. The
     * first page is requested directly by loadData.
     */
    private var hasLoadedAllItems: Boolean = true
    /**
     * This is the cursor passed to loadUserPage. It is null on a fresh instance and on the QR
     * reload, which asks for the first page.
     */
    private var lastUserId: String? = null

    override fun getSearchConfig(): SearchConfig {
        return SearchConfig.UserCheckInSearchConfig(args.source)
    }

    override fun setSearchListener() = setupSearchListener(getSearchConfig())

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is set before anything can read the lazy
        // view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_check_in, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is the first access to viewModel, which also triggers the lazy observer
        // registration.
        viewModel.setup(args.source)
        setSearchListener()
        loadingScreenHandler =
            NetworkCallUIHandler(this, FragmentUiHandler(this), viewModel.networkLiveData)
        setupEventColors()
        setupRecyclerView()
        setupViews()
        loadData()
        bindPaginate()
    }

    private fun loadData() {
        val localList = viewModel.checkInUsersLiveData.value
        // A list the ViewModel already holds, for example after the view is recreated, is shown as
        // is. Otherwise onLoadMore requests a page with the current lastUserId.
        if (localList.isNullOrEmpty()) onLoadMore() else onUserListUpdate(localList)
    }

    private fun setupViews() {
        check_in_scanner_button.setOnClickListener { startQrReaderActivity() }

        check_in_swipe_container.setOnRefreshListener { refreshData() }

        check_in_empty_placeholder.setOnClickListener { refreshData() }
    }

    private fun setupEventColors() {
        // This throws if MainViewModel has no current event colors. Color.parseColor also throws
        // on a malformed color string.
        eventColors = mainViewModel.currentEventColors!!

        val primaryColor = Color.parseColor(eventColors.mainColor)
        val textColor = Color.parseColor(eventColors.mainTextColor)

        check_in_scanner_button.run {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(textColor)
            iconTint = ColorStateList.valueOf(textColor)
        }
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
        )

        recyclerAdapter = CheckInRecyclerAdapter { user, checked ->
            onCheckChangeListener(user, checked)
        }

        // Any list cached in the ViewModel is submitted before the adapter is attached to the
        // recycler.
        viewModel.checkInUsersLiveData.value?.let { onUserListUpdate(it) }

        check_in_recycler_view.run {
            addItemDecoration(dividerItemDecoration)
            adapter = recyclerAdapter
        }
    }

    private fun bindPaginate() {
        // Any earlier Paginate is unbound first, so only one is bound to the recycler at a time.
        paginate?.unbind()

        paginate = Paginate.with(check_in_recycler_view, this)
            .setLoadingListItemCreator(PaginationConfig())
            .addLoadingListItem(true)
            .build()

        // This drives the Paginate loading row from paginationIndicatorLiveData. The handler for
        // the full loading screen is set up separately in onActivityCreated.
        paginationIndicatorHandler = NetworkCallUIHandler(
            this, LoadingPaginationIndicator(paginate!!), viewModel.paginationIndicatorLiveData
        )
    }

    private fun refreshData() {
        // Setting isLoading blocks onLoadMore while the refresh is in flight. Unlike the QR
        // reload, lastUserId is not reset here; it is overwritten by the next meta update.
        isLoading = true
        viewModel.loadUserPage(null, true)
    }

    private fun onCheckChangeListener(user: UserDomainModel, checked: Boolean) {
        // A checked row means check in and an unchecked row means check out. The checkbox state is
        // taken as the requested state.
        if (checked) viewModel.checkInUser(user) else viewModel.checkOutUser(user)
    }

    private fun onUserListUpdate(result: List<CheckInUserListItem>?) {
        recyclerAdapter.submitList(result)

        // A null or empty list hides the recycler and shows the placeholder, which is itself
        // clickable to refresh.
        if (result.isNullOrEmpty()) {
            check_in_empty_placeholder.show()
            check_in_recycler_view.hide()
        } else {
            check_in_empty_placeholder.hide()
            check_in_recycler_view.show()
        }
    }

    private fun startQrReaderActivity() {
        startActivityForResult(
            Intent(context, QrReaderActivity::class.java).apply {
                // The same value is sent as an extra and used as the request code, so
                // onActivityResult can recognise the return from the reader.
                putExtra("extra_qr_request_code", 24424)
                putExtra("extra_check_in_source", args.source)
            },
            24424
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning from the QR reader: reload the list from the start
        if (requestCode == 24424) {
            // The reload happens for any result code, including a cancelled scan.
            isLoading = true
            lastUserId = null
            // The spinner is turned on by hand because no swipe started this reload.
            // onRefreshListSuccess or onRefreshListError turns it off.
            check_in_swipe_container.isRefreshing = true
            viewModel.loadUserPage(null, true)
        }

        // A user picked in the search screen toggles their check-in state
        if (requestCode == 441
            && resultCode == Activity.RESULT_OK
        ) {
            val user =
                data!!.getSerializableExtra("SEARCH_RESULT_USER_CHECK_IN") as UserDomainModel
            // The user's current state is toggled: a user who is already checked in is checked
            // out, and any other user is checked in.
            if (user.isCheckedIn) viewModel.checkOutUser(user) else viewModel.checkInUser(user)
        }
    }

    private fun onConnectionStatusChanged(value: Boolean?) {
        // A null status is ignored. false shows the permanent offline snackbar and true dismisses
        // it.
        if (value != null) {
            if (value) dismissPermanentOfflineSnackbar() else showPermanentOfflineSnackbar()
        }
    }

    private fun onUiStateChanged(uiState: CheckInUIModel?) {
        when (uiState) {
            is CheckInUIModel.CheckedIn -> {
                showSnackbar(
                    getString(R.string.admin_check_in_success_message),
                    R.color.snackbar_green_background_color
                )
            }

            is CheckInUIModel.CheckedOut -> {
                showSnackbar(
                    getString(R.string.admin_check_out_success_message),
                    R.color.snackbar_green_background_color
                )
            }

            is CheckInUIModel.PageLoaded -> {
                // PageLoaded only stops the spinner and shows the snackbar. isLoading is cleared
                // by the pagination meta update instead.
                onRefreshListSuccess()
            }

            is CheckInUIModel.PageLoadFailed -> {
                onRefreshListError()
            }
            else -> Unit
        }
    }

    /**
     * NotFound and Error raise a blocking dialog. Every other non-null state goes to
     * handleNetworkUIModel, and null is ignored.
     */
    private fun onNetworkStateChanged(networkUIModel: NetworkUIModel?) {
        when (networkUIModel) {
            is NetworkUIModel.NotFound -> showInvasiveError(networkUIModel.message)

            is NetworkUIModel.Error -> showInvasiveError(networkUIModel.message)

            else -> networkUIModel?.let { handleNetworkUIModel(it) }
        }
    }

    private fun showInvasiveError(message: String) {
        // The positive button's empty listener means the dialog simply closes when it is pressed.
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { _, _ -> }
            .show()
    }

    private fun onPaginationMetaChanged(paginationMeta: CheckInUIModel.PaginationMetaUpdated?) {
        // Recording the cursor and the end flag and clearing isLoading lets Paginate ask for the
        // next page. For example, hasLoadedAllItems false with lastUserId set makes a later
        // onLoadMore continue after that user.
        if (paginationMeta != null) {
            hasLoadedAllItems = paginationMeta.hasLoadedAllItems
            lastUserId = paginationMeta.lastUserId
            isLoading = false
        }
    }

    private fun onRefreshListSuccess() {
        check_in_swipe_container.isRefreshing = false
        // This snackbar appears for every PageLoaded, including pages loaded by scrolling, not
        // only for swipe refreshes.
        showSnackbar(
            getString(R.string.connection_refreshed_successfully),
            R.color.snackbar_green_background_color
        )
    }

    private fun onRefreshListError() {
        // No meta update arrives after a failure, so isLoading is cleared here to allow a retry.
        isLoading = false
        check_in_swipe_container.isRefreshing = false
    }

    override fun onLoadMore() {
        // The guard drops repeat calls while a page is pending. If Paginate fires twice during one
        // scroll, the second call does nothing until a meta update or failure clears isLoading.
        if (!isLoading) {
            isLoading = true
            viewModel.loadUserPage(lastUserId, false)
        }
    }

    /**
     * This reports the shared flag to Paginate, so it stops requesting pages while any load,
     * including a refresh, is in progress.
     */
    override fun isLoading() = isLoading

    override fun hasLoadedAllItems() = hasLoadedAllItems

}
