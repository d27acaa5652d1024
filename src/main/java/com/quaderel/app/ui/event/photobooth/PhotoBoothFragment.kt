/*
 * Shows an event's photo booth as a three-column paged grid of photos and lets the user add, open,
 * download, report or delete photos. The fragment forwards user actions to PhotoBoothViewModel and
 * reacts to three LiveData streams from it: UI events, network state and the paged photo list.
 * Paging is driven by the Paginate callbacks together with the isLoading, hasLoadedAllItems and
 * lastPhotoTimestamp fields, which updateFragmentState updates whenever a PhotosLoaded event
 * arrives. Adding a photo runs through an options dialog, then the gallery or CameraActivity, and
 * finally an upload of the bitmap found in the injected cache.
 */
package com.quaderel.app.ui.event.photobooth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.LruCache
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.enqueueDownload
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.event.photobooth.popup.PhotoBoothOptionsPopup
import com.quaderel.app.ui.event.photobooth.recycler.PhotoBoothRecyclerAdapter
import com.quaderel.app.ui.global.settings.editprofile.PictureOptionsDialogFragment
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.GridSpacingItemDecoration
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoResolver
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.paginate.Paginate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_photo_booth.*
import pl.letsmanageit.events.R

class PhotoBoothFragment : Fragment(),
    PhotoBoothRecyclerAdapter.Callbacks,
    Paginate.Callbacks,
    PictureOptionsDialogFragment.AddPhotoOptionsListener,
    PhotoBoothOptionsPopup.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var cameraCache: LruCache<String, Bitmap>

    private val args: PhotoBoothFragmentArgs by navArgs()
    /**
     * Resolved on first use from the event passed in the navigation arguments, and only needed
     * when the onboarding screen is opened.
     */
    private val componentInfo: ComponentInfoDomainModel.PhotoBooth by lazy {
        ComponentInfoResolver.getPhotoBoothInfo(args.event)
    }
    /**
     * The observers are registered inside the lazy initialiser, so they attach exactly once, on
     * first access, with this fragment as lifecycle owner. The first access happens in
     * onActivityCreated when networkLiveData is read.
     */
    private val photoBoothViewModel: PhotoBoothViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PhotoBoothViewModel::class.java].apply {
            observe(this@PhotoBoothFragment, fragmentUIModel) { updateFragmentState(it) }
            observe(this@PhotoBoothFragment, networkUIModel) { updateNetworkState(it) }
            observe(this@PhotoBoothFragment, photos) { submitPhotos(it) }
        }
    }
    /**
     * Scoped to the activity rather than the fragment, so it is the same instance that the
     * activity's other fragments get.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    private var networkCallUiHandler: NetworkCallUIHandler? = null
    private var screenOnTimeTimer: ScreenOnTimeTimer? = null

    private lateinit var eventColors: EventColorsDomainModel
    private lateinit var recyclerAdapter: PhotoBoothRecyclerAdapter

    private var isLoading: Boolean = false
    /**
     * Starts as true, so the grid reports everything loaded until the first PhotosLoaded event
     * sets it from isMore.
     */
    private var hasLoadedAllItems = true

    /**
     * Paging cursor sent to loadPhotos; null asks for the first page.
     */
    private var lastPhotoTimestamp: Long? = null

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach and before any injected field or the lazy
        // view models are used.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.event.id)
            .build().apply {
                start(this@PhotoBoothFragment)
            }
        Analytics.logAppScreenDisplayed(getViewTag(), args.event.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_photo_booth, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setToolbarTitle(args.event.title)

        // Reading networkLiveData here is the first access of photoBoothViewModel, so its
        // observers are wired before initialize is called.
        networkCallUiHandler = NetworkCallUIHandler(
            this,
            FragmentUiHandler(this),
            photoBoothViewModel.networkLiveData
        )
        photoBoothViewModel.initialize(args.event)
        // Requires MainViewModel to already hold the event colours; a null value throws here
        // before any view is set up.
        eventColors = mainViewModel.eventColors!!
        setupRecyclerView()
        setupViews()
        // The onboarding flag is marked before navigating, so the check passes only while the view
        // model still reports it as required.
        if (photoBoothViewModel.isOnBoardingRequired()) {
            photoBoothViewModel.markOnBoardingShown()
            showOnBoarding()
        }
        loadFragmentData()
    }

    private fun loadFragmentData() {
        // If the view model already holds a list, for example after the view is recreated, it is
        // shown again without a new request; otherwise the first page is requested through the
        // normal paging guard.
        photoBoothViewModel.photos.value?.let {
            submitPhotos(it)
        } ?: onLoadMore()
    }

    private fun setupViews() {
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnInfoClickListener {
            showOnBoarding()
        }
        photo_booth_swipe_container.setOnRefreshListener {
            // Pull-to-refresh reloads from the first page. isLoading and the cursor are only
            // updated when a PhotosLoaded event comes back.
            photoBoothViewModel.loadPhotos(null, isUserRequested = true)
        }
        photo_booth_empty_placeholder.setOnClickListener {
            photoBoothViewModel.loadPhotos(null)
        }
        photo_booth_add_photo_fab.apply {
            // Color.parseColor throws on a malformed string, so both event colours must be valid
            // colour strings.
            backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(eventColors.primaryColor))
            supportImageTintList =
                ColorStateList.valueOf(Color.parseColor(eventColors.secondaryColor))
            setOnClickListener {
                // The add-photo dialog opens only when authorize reports a true state.
                authorize(activity as MainActivity, ViewTag.fromTag(args.event.tag)) { state ->
                    if (state) {
                        showAddImageDialog()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        recyclerAdapter = PhotoBoothRecyclerAdapter(this)
        photo_booth_recycler_view.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    dpToPx(1)
                )
            )
            itemAnimator = DefaultItemAnimator()
            adapter = recyclerAdapter
            // Paginate asks this fragment, through isLoading and hasLoadedAllItems, whether to
            // call onLoadMore as the user scrolls.
            Paginate.with(this, this@PhotoBoothFragment).build()
        }
    }

    private fun showReportSuccess() {
        showSnackbar(
            getString(R.string.photo_booth_report_photo_success),
            R.color.snackbar_green_background_color
        )
    }

    private fun showDeleteSuccess() {
        showSnackbar(
            getString(R.string.photo_booth_delete_photo_success),
            R.color.snackbar_green_background_color
        )
    }

    private fun showUploadSuccess() {
        showSnackbar(
            resources.getString(R.string.photo_booth_upload_success),
            R.color.snackbar_green_background_color
        )
    }

    private fun showInvasiveError(message: String?) {
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showError(throwable: Throwable) {
        // Only the listed exception types get a reaction; any other throwable is silently ignored.
        // The branches that use errors.first() need a non-empty errors list.
        when (throwable) {
            is RestApiException.NoInternetException ->
                showInvasiveError(resources.getString(R.string.connection_offline_text))
            is RestApiException.ServerUnavailableException ->
                showInvasiveError(resources.getString(R.string.error_server_unavailable))
            is RestApiException.RequestException ->
                showInvasiveError(throwable.errors.first().message)
            is RestApiException.NotAuthenticatedException ->
                handleNetworkUIModel(
                    NetworkUIModel.NetworkUIModelOffline(throwable.message)
                )
            is RestApiException.NotAuthorizedException ->
                handleNetworkUIModel(
                    NetworkUIModel.NetworkUIModelOffline(throwable.errors.first().message)
                )
            is RestApiException.NotFoundException ->
                handleNetworkUIModel(NetworkUIModel.NotFound(throwable.errors.first().message))
        }
    }

    /**
     * Handles RefreshSuccess: it stops the pull-to-refresh spinner before showing the snackbar.
     */
    private fun showUploadSuccessOrRefresh() {
        photo_booth_swipe_container.isRefreshing = false
        showSnackbar(
            resources.getString(R.string.connection_refreshed_successfully),
            R.color.snackbar_green_background_color
        )
    }

    private fun submitPhotos(photoPagedList: PagedList<PhotoBoothDomainModel>) {
        // The empty placeholder is toggled inside the submitList callback, so itemCount is checked
        // once the adapter has taken the new list.
        recyclerAdapter.submitList(photoPagedList) {
            if (recyclerAdapter.itemCount == 0) {
                show(photo_booth_empty_placeholder)
            } else {
                hide(photo_booth_empty_placeholder)
            }
        }
    }

    override fun onPhotoClick(photoId: Int) {
        navigate(
            this,
            PhotoBoothFragmentDirections.toPhotoDetail(
                args.event,
                photoId
            )
        )
    }

    override fun onPhotoLongClick(photo: PhotoBoothDomainModel) = showOptionsPopup(photo)

    /**
     * The isLoading guard stops overlapping page requests; it stays true until onMorePhotosLoaded
     * clears it.
     */
    override fun onLoadMore() {
        if (!isLoading) {
            isLoading = true
            photoBoothViewModel.loadPhotos(lastPhotoTimestamp)
        }
    }

    override fun isLoading(): Boolean = isLoading

    override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems

    private fun onRefreshError() {
        photo_booth_swipe_container.isRefreshing = false
    }

    /**
     * Example: isMore = true with timestamp 1000 stores 1000 and clears both flags, so the next
     * onLoadMore calls loadPhotos(1000). isMore = false makes hasLoadedAllItems true, which ends
     * paging.
     */
    private fun onMorePhotosLoaded(isMore: Boolean, lastPhotoTimestamp: Long?) {
        this.lastPhotoTimestamp = lastPhotoTimestamp
        hasLoadedAllItems = !isMore
        isLoading = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8419: result of CameraActivity, 42: picture picked from the gallery
        if (requestCode == 8419 && resultCode == Activity.RESULT_OK) {
            // The camera result bitmap is read from the injected cache under a fixed key. A
            // missing entry, never stored or already evicted, shows a red snackbar instead of
            // uploading.
            val bitmap = cameraCache.get("camera_result")
            if (bitmap != null) {
                photoBoothViewModel.uploadPhoto(bitmap)
            } else {
                showSnackbar(
                    getString(R.string.error_server_unavailable),
                    R.color.snackbar_red_background_color
                )
            }
        } else if (requestCode == 42 && resultCode == Activity.RESULT_OK && data != null) {
            // A picked gallery image is not uploaded directly. Its URI is handed to CameraActivity
            // as intent data, so it comes back through the camera branch above.
            data.data?.let { launchCamera(it) }
        }
    }

    override fun launchGallery() {
        val intent = Intent()
        // GET_CONTENT with an image MIME type, wrapped in a chooser; the request code must match
        // the gallery branch in onActivityResult.
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(
                intent,
                resources.getString(R.string.select_picture)
            ), 42
        )
    }

    override fun removePhoto() {
    }

    override fun launchCamera(photoUri: Uri?) {
        // The URI is null when shooting a new picture and set when editing a gallery pick; the
        // request code must match the camera branch in onActivityResult.
        val intent = Intent(context, CameraActivity::class.java)
        intent.data = photoUri
        startActivityForResult(intent, 8419)
    }

    private fun showAddImageDialog() {
        val pictureOptionsDialogFragment = PictureOptionsDialogFragment()
        pictureOptionsDialogFragment.setListener(this)
        // Only add options are offered here; the chosen option comes back through launchGallery or
        // launchCamera on this fragment.
        pictureOptionsDialogFragment.disableRemovePhoto()
        pictureOptionsDialogFragment.show(
            fragmentManager!!,
            "add_photo_dialog_fragment"
        )
    }

    override fun downloadPhoto(photo: PhotoBoothDomainModel) {
        // Hands the photo's image URL and a localised title to the enqueueDownload extension.
        enqueueDownload(context!!,
            getString(R.string.photo_booth_download_title),
            photo.image.url)
    }

    override fun reportPhoto(photoId: Int) {
        photoBoothViewModel.reportPhoto(photoId)
    }

    override fun deletePhoto(photoId: Int) {
        photoBoothViewModel.deletePhoto(photoId)
    }

    private fun showOnBoarding() = navigate(
        this,
        PhotoBoothFragmentDirections.toOnBoarding(
            args.event.id,
            componentInfo,
            eventColors
        )
    )

    private fun showOptionsPopup(photo: PhotoBoothDomainModel) {
        val layout = layoutInflater.inflate(
            R.layout.popup_photo_booth_options,
            view?.findViewById<CoordinatorLayout>(R.id.main_root_view)
        )
        // Ownership is decided by the view model from the photo owner's id and passed on, so the
        // popup can change which options it offers.
        val isPhotoOwner = photoBoothViewModel.isPhotoOwner(photo.owner.id)
        val popup =
            PhotoBoothOptionsPopup.newInstance(activity!!, photo, isPhotoOwner, this, layout)
        popup.apply {
            isTouchable = true
            // An empty ColorDrawable background is set together with the touch interceptor, and
            // the popup itself handles the touches.
            setBackgroundDrawable(ColorDrawable())
            setTouchInterceptor(popup)
            // Shown centred on the fragment's root view with no offset.
            showAtLocation(
                view, Gravity.CENTER,
                0, 0
            )
        }
    }

    private fun startAuthorizeActivity() {
        // Called for AuthorizeRequired; unlike the add-photo button, no callback runs after
        // authorization.
        authorize(activity as MainActivity, ViewTag.fromTag(args.event.tag))
    }

    private fun getViewTag() = ViewTag.PhotoBoothViewTag

    /**
     * Maps each view-model event to one handler. Only PhotosLoaded touches the paging fields,
     * while RefreshError and RefreshSuccess both stop the refresh spinner.
     */
    private fun updateFragmentState(photoBoothUIModel: PhotoBoothUIModel) = when (photoBoothUIModel) {
        is PhotoBoothUIModel.PhotosLoaded ->
            onMorePhotosLoaded(photoBoothUIModel.isMore, photoBoothUIModel.lastPhotoTimestamp)
        is PhotoBoothUIModel.RefreshError ->
            onRefreshError()
        is PhotoBoothUIModel.RefreshSuccess ->
            showUploadSuccessOrRefresh()
        is PhotoBoothUIModel.DeleteSuccess ->
            showDeleteSuccess()
        is PhotoBoothUIModel.ReportSuccess ->
            showReportSuccess()
        is PhotoBoothUIModel.UploadSuccess ->
            showUploadSuccess()
        is PhotoBoothUIModel.InvasiveError ->
            showError(photoBoothUIModel.throwable)
        is PhotoBoothUIModel.AuthorizeRequired ->
            startAuthorizeActivity()
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) =
        handleNetworkUIModel(networkUIModel)
}
