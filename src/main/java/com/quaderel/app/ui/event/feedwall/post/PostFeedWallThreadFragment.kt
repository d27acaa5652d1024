/*
 * Runs a screen for writing a new feed wall post or editing an existing one, with at most one
 * image attached. The commentId navigation argument picks the mode: any value other than -1 means
 * edit, so the existing thread is loaded into the editor and the send button calls editThread
 * instead of postThread. FeedWallThreadViewModel is created lazily with all its observers
 * attached. It receives debounced text lengths from the editor and answers with a validation flag
 * that enables and colors the send button. Images come from the gallery chooser or the camera
 * activity through onActivityResult and are uploaded by the view model. The returned attachment's
 * id is sent with the post, and a successful post leaves through a deep link that clears the feed
 * wall from the back stack.
 */
package com.quaderel.app.ui.event.feedwall.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.collection.LruCache
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding2.widget.RxTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaderel.app.AppNavDirections
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkBuilder
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideView
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.requestFocusAndShowKeyboard
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.showView
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.event.feedwall.FeedWallUIModel
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadFragmentArgs
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadViewModel
import com.quaderel.app.ui.global.settings.editprofile.PictureOptionsDialogFragment
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler as LoadingScreen
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection
import pl.letsmanageit.events.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PostFeedWallThreadFragment : Fragment(), PictureOptionsDialogFragment.AddPhotoOptionsListener {

    /**
     * meetingSectionUIModel supplies the event and section ids, feedWallEntryId names the entry,
     * and commentId is -1 when composing a new post.
     */
    private val args: FeedWallThreadFragmentArgs by navArgs()

    private val loadingScreen by lazy {
        LoadingScreen(this)
    }

    /**
     * The four observers are registered inside the lazy initializer, so they attach exactly once,
     * on the first access in onCreate. Every later access reuses the same view model without
     * adding observers.
     */
    private val threadViewModel by lazy {
        val viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FeedWallThreadViewModel::class.java)
        observe(viewModel.threadLiveData, ::onThreadUpdate)
        observe(viewModel.networkStateLiveData, ::updateNetworkState)
        observe(viewModel.feedWallStateLiveData, ::updatePostFeedWallThreadFragmentState)
        observe(viewModel.threadValidationLiveData, ::onThreadValidationUpdate)
        viewModel
    }

    /**
     * Scoped to the activity through activity!!, so it shares state such as eventColors with other
     * screens, and it throws if read while the fragment is detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    private lateinit var eventColors: EventColorsDomainModel

    /**
     * Holds the latest attachment from an image upload or edit; its id goes out with the post, and
     * removePhoto resets it so the post is sent without an image.
     */
    private var uploadedAttachment: AttachmentDomainModel? = null

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var cameraCache: LruCache<String, Bitmap>

    /**
     * Injection runs before super.onAttach and before anything reads viewModelFactory or
     * cameraCache. The timer and the screen-displayed event are both keyed by the section id and
     * the entry id as text.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.meetingSectionUIModel.id)
            .withItemId(args.feedWallEntryId.toString())
            .build()
            .also { it.start(this) }
        Analytics.logAppScreenDisplayed(getViewTag(), args.meetingSectionUIModel.id, args.feedWallEntryId.toString())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onActivityCreated, because loadData and loadThread there rely on the ids
        // given here.
        threadViewModel.initialize(args.meetingSectionUIModel.eventId, args.meetingSectionUIModel.id, args.feedWallEntryId, args.commentId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_post_feedwall_thread, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called in onActivityCreated because the fragment's view already exists here, which every
        // requireView lookup below depends on.
        overrideInsetsWhenAdjustResized(
            requireView().findViewById<CoordinatorLayout>(ViewIds.post_thread_root_coordinator_layout)
        )
        // Needs threadViewModel.networkCallLiveData, so the lazy view model is already initialized
        // by onCreate at this point.
        networkCallUiHandler = NetworkCallUIHandler(this, loadingScreen, threadViewModel.networkCallLiveData)
        setupViews()
        threadViewModel.loadData()
        // Only edit mode fetches the existing thread; its message then fills the editor through
        // onThreadUpdate.
        if (args.commentId != -1) threadViewModel.loadThread()
    }

    override fun onResume() {
        super.onResume()
        // Observers are removed first so that repeated resumes do not stack duplicate connection
        // observers on the same LiveData.
        threadViewModel.connectionStatusLiveData.removeObservers(this)
        observe(threadViewModel.connectionStatusLiveData, ::onConnectionStatusChange)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Both image success states are handled the same way; any other state, null included, is
     * ignored here.
     */
    private fun updatePostFeedWallThreadFragmentState(feedWallUIModel: FeedWallUIModel?) {
        when (feedWallUIModel) {
            is FeedWallUIModel.UploadImageSuccess -> {
                onAttachmentUploaded(feedWallUIModel.attachment)
            }
            is FeedWallUIModel.EditImageSuccess -> {
                onAttachmentUploaded(feedWallUIModel.attachment)
            }
            is FeedWallUIModel.PostThreadSuccess -> {
                onPostThreadSuccess()
            }
        }
    }

    /**
     * Offline, server-unavailable and invasive errors open a blocking dialog; every other state,
     * null included, goes to handleNetworkUIModel.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        when (networkUIModel) {
            is NetworkUIModel.Offline -> {
                val error = resources.getString(R.string.connection_offline_text)
                showInvasiveError(error)
            }
            is NetworkUIModel.ServerUnavailable -> {
                val error = resources.getString(R.string.error_server_unavailable)
                showInvasiveError(error)
            }
            is NetworkUIModel.InvasiveError -> {
                showInvasiveError(networkUIModel.errorMessage)
            }
            else -> handleNetworkUIModel(networkUIModel)
        }
    }

    /**
     * The accept handler is empty because the dialog closes by itself when a button is clicked.
     */
    private fun showInvasiveError(message: String) {
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { _, _ ->
            }
            .show()
    }

    /**
     * A null status changes nothing; true removes the persistent offline snackbar and false shows
     * it.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let {
            if (it) {
                dismissPermanentOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Both request codes come from this fragment, and a result other than RESULT_OK returns early
     * in each case. The code from launchGallery sends the picked image URI on to launchCamera as
     * intent data. The code from launchCamera reads the bitmap stored in the shared cache under
     * "camera_result" and uploads it, or shows a red snackbar if nothing is there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            42 -> {
                if (resultCode != Activity.RESULT_OK) return
                intent?.data?.let {
                    launchCamera(it)
                }
            }
            8421 -> {
                if (resultCode != Activity.RESULT_OK) return
                val bitmap = cameraCache.get("camera_result")
                if (bitmap != null) {
                    threadViewModel.uploadBitmap(bitmap)
                } else {
                    val string = getString(R.string.error_server_unavailable)
                    showSnackbar(string, R.color.snackbar_red_background_color)
                }
            }
        }
    }

    /**
     * A null thread or null message leaves the editor untouched; otherwise the current text is
     * cleared and replaced by the loaded message.
     */
    private fun onThreadUpdate(thread: FeedWallThreadDomainModel?) {
        thread?.message?.let {
            requireView().findViewById<MaterialEditText>(ViewIds.post_thread_edit_text).apply {
                setText("")
                append(it)
            }
        }
    }

    /**
     * Relies on eventColors already being set by setupEventColors, which setupViews calls before
     * loadData. A valid state uses the event's primary and secondary colors, and an invalid one
     * uses the fixed disabled and white resources.
     */
    private fun onThreadValidationUpdate(isValid: Boolean?) {
        if (isValid!!) {
            requireView().findViewById<MaterialButton>(ViewIds.post_thread_send_button).apply {
                isEnabled = true
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(eventColors.primaryColor))
                setTextColor(Color.parseColor(eventColors.secondaryColor))
            }
        } else {
            requireView().findViewById<MaterialButton>(ViewIds.post_thread_send_button).apply {
                isEnabled = false
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_button_color))
                setTextColor(ContextCompat.getColor(context, R.color.white_100))
            }
        }
    }

    /**
     * A null attachment clears the stored value but leaves the frame as it is. A non-null one
     * shows the frame, whose visibility isAnyUnsavedChange and showAttachmentDialog both read.
     */
    private fun onAttachmentUploaded(attachment: AttachmentDomainModel?) {
        uploadedAttachment = attachment
        attachment?.let {
            requireView().findViewById<FrameLayout>(ViewIds.post_thread_attachment_frame_layout).apply {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
            showView(requireView().findViewById(ViewIds.post_thread_attachment_frame_layout))
        }
    }

    private fun setUserData(user: UserDomainModel) {
        requireView().findViewById<PersonView>(ViewIds.post_thread_avatar_layout).setPerson(user)
        requireView().findViewById<PersonView>(ViewIds.post_thread_avatar_layout).setOnAvatarClickListener {
            showUserProfile(user)
        }
    }

    private fun setupViews() {
        // The title follows the same commentId rule as loadThread and onPostThreadClick.
        if (args.commentId != -1) setToolbarTitle(getString(R.string.feedwall_edit_post)) else
            setToolbarTitle(getString(R.string.feedwall_add_post_title))
        // The toolbar exit button goes through the same unsaved-changes check as the system back
        // button.
        activity?.findViewById<MeetingAppBar>(ViewIds.main_toolbar)?.setOnExitClickListener {
            tryToNavigateUp()
        }
        setupEventColors()

        // Text changes are debounced by 300 ms and reduced to their length. For example, typing
        // "hello" without pausing emits a single value of 5 once typing stops for 300 ms. The view
        // model uses these lengths to decide threadValidationLiveData.
        val postLengthVerifier = RxTextView.textChanges(requireView().findViewById<MaterialEditText>(ViewIds.post_thread_edit_text))
            .debounce(300L, TimeUnit.MILLISECONDS)
            .map { it.length }
        threadViewModel.setPostLengthVerifier(postLengthVerifier)

        // The date label shows a fixed "now" string instead of a real timestamp.
        requireView().findViewById<TextView>(ViewIds.post_thread_date_text_view).apply {
            text = resources.getString(R.string.time_now_uppercase)
        }

        requireView().findViewById<MaterialButton>(ViewIds.post_thread_attachment_button).setOnClickListener {
            showAttachmentDialog()
            hideKeyboard()
        }

        requireView().findViewById<FrameLayout>(ViewIds.post_thread_remove_attachment_button).setOnClickListener {
            removePhoto()
        }

        requireView().findViewById<MaterialButton>(ViewIds.post_thread_send_button).setOnClickListener {
            onPostThreadClick()
        }

        requireView().findViewById<MaterialEditText>(ViewIds.post_thread_edit_text).apply {
            requestFocus()
            requestFocusAndShowKeyboard()
        }

        // The callback is tied to this fragment's lifecycle and enabled from the start, so every
        // back press while the screen is shown goes through tryToNavigateUp.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    tryToNavigateUp()
                }
            }
        )
    }

    private fun setupEventColors() {
        // Throws if MainViewModel has no colors yet. The color strings are parsed with
        // Color.parseColor, which accepts forms like "#RRGGBB" and throws on malformed input.
        eventColors = mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(eventColors.primaryColor)
        val secondaryColor = Color.parseColor(eventColors.secondaryColor)

        requireView().findViewById<MaterialEditText>(ViewIds.post_thread_edit_text).apply {
            setPrimaryColor(primaryColor)
        }

        requireView().findViewById<MaterialButton>(ViewIds.post_thread_send_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
        }

        requireView().findViewById<MaterialButton>(ViewIds.post_thread_attachment_button)
            .apply {
                backgroundTintList = ColorStateList.valueOf(primaryColor)
            }
        requireView().findViewById<ImageView>(ViewIds.post_thread_attachment_button_icon_image_view).apply {
            imageTintList = ColorStateList.valueOf(secondaryColor)
        }
    }

    private fun tryToNavigateUp() {
        if (isAnyUnsavedChange()) {
            showExitDialog()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * A change counts as unsaved if the text is not blank or the attachment frame is visible. For
     * example, "   " with no image gives false and navigates straight up, while "   " with an
     * image gives true. In edit mode, unchanged loaded text also counts as unsaved.
     */
    private fun isAnyUnsavedChange(): Boolean {
        val text = requireView().findViewById<MaterialEditText>(ViewIds.post_thread_edit_text).text.toString()
        val attachment = requireView().findViewById<FrameLayout>(ViewIds.post_thread_attachment_frame_layout).visibility == View.VISIBLE
        return !(text.isBlank() && !attachment)
    }

    private fun onPostThreadClick() {
        hideKeyboard()
        // A null validation value means no length has been checked yet, so the click does nothing.
        // The attachment id is null when no image is attached.
        threadViewModel.threadValidationLiveData.value?.let {
            if (it) {
                val text = requireView().findViewById<MaterialEditText>(ViewIds.post_thread_edit_text).text.toString()
                if (args.commentId != -1) {
                    threadViewModel.editThread(text, uploadedAttachment?.id)
                } else {
                    threadViewModel.postThread(text, uploadedAttachment?.id)
                }
            } else {
                val error = resources.getString(R.string.feedwall_length_too_short_error)
                showSnackbar(error, R.color.snackbar_red_background_color)
            }
        }
    }

    /**
     * The fragment acts as the dialog's listener and receives launchCamera, launchGallery and
     * removePhoto. The remove option is disabled whenever the attachment frame is not visible.
     */
    private fun showAttachmentDialog() {
        PictureOptionsDialogFragment().apply {
            setListener(this@PostFeedWallThreadFragment)
            if (this@PostFeedWallThreadFragment.requireView()
                    .findViewById<FrameLayout>(ViewIds.post_thread_attachment_frame_layout).visibility != View.VISIBLE
            ) {
                disableRemovePhoto()
            }
        }.show(fragmentManager!!, "add_photo_dialog_fragment")
    }

    /**
     * The URI may be null when the camera is opened directly from the dialog. The result returns
     * under the same request code that onActivityResult reads from the bitmap cache.
     */
    override fun launchCamera(photoUri: Uri?) {
        startActivityForResult(
            Intent(context, CameraActivity::class.java).also {
                it.data = photoUri
            },
            8421
        )
    }

    /**
     * Opens a chooser for any app that can return an image through ACTION_GET_CONTENT; the picked
     * URI comes back under the request code that forwards it to launchCamera.
     */
    override fun launchGallery() {
        val galleryIntent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        startActivityForResult(
            Intent.createChooser(galleryIntent, resources.getString(R.string.select_picture)),
            42
        )
    }

    /**
     * Clears the stored attachment and the preview, then hides the frame, so isAnyUnsavedChange
     * and the attachment dialog no longer count an image.
     */
    override fun removePhoto() {
        uploadedAttachment = null
        requireView().findViewById<ImageView>(ViewIds.post_thread_attachment_image_view).apply {
            setImageDrawable(null)
        }
        hideView(requireView().findViewById(ViewIds.post_thread_attachment_frame_layout))
    }

    private fun showUserProfile(user: UserDomainModel) {
        navigate(AppNavDirections.forUserProfileFragment(user.id))
    }

    private fun onPostThreadSuccess() {
        // Builds a feed wall deep link for the same event, section and entry, passing null and
        // true as its last two arguments.
        val surrogateDeepLink = DeepLinkBuilder.Event.getFeedWallDestination(
            args.meetingSectionUIModel.eventId,
            args.meetingSectionUIModel.id,
            args.feedWallEntryId,
            null,
            true
        )

        // The inclusive popUpTo removes feedWallFragment and every screen above it, including this
        // one, before the deep link destination is shown.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.feedWallFragment, true)
            .build()

        val destination = AppNavDirections.forDeepLinkActivity(args.meetingSectionUIModel, surrogateDeepLink)
        navigate(destination, navOptions = options)
    }

    private fun showExitDialog() {
        MaterialAlertDialogBuilder(context!!)
            .setMessage(getString(R.string.unsaved_changes_message))
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ ->
                dialog.dismiss()
                // Accepting discards the draft and navigates up; cancelling only closes the dialog
                // and keeps the draft.
                findNavController().navigateUp()
            }
            .setNegativeButton(R.string.cancel_capital_letters) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The same tag keys both the screen-time timer and the screen-displayed analytics event in
     * onAttach.
     */
    private fun getViewTag(): ViewTag.FeedWallNewThreadViewTag = ViewTag.FeedWallNewThreadViewTag
}
