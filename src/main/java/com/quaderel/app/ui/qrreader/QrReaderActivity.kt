/*
 * Runs a full-screen camera QR scanner whose accepted codes depend on an integer request code from
 * the launching intent. Once EasyPermissions reports the camera permission as granted, setupViews
 * builds the QREader on a new SurfaceView and sets up the texts and panels for that code. Each
 * detection stops the camera, and onQrResult then returns the scanned text to the caller, hands it
 * to QrReaderViewModel, or shows an error overlay. LiveData from the view model drives the error
 * overlay, the admin check-in user frame and blocking error dialogs, each laid out by applying a
 * ConstraintSet inside an animated transition. Restarting the camera always goes through
 * tryToStartCamera, whose guards keep it off while permission is missing, the error overlay is up
 * or a treasure hunt check is pending.
 */
package com.quaderel.app.ui.qrreader

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R.id.*
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.dismissPermanentOfflineSnackbar
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.hideView
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showView
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.ConnectionSnackbar
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler as LoadingScreen
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.AndroidInjection
import github.nisrulz.qreader.QRDataListener
import github.nisrulz.qreader.QREader
import javax.inject.Inject
import pl.letsmanageit.events.R
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements PermissionCallbacks so EasyPermissions can report the camera permission outcome back
 * to this activity; the granted callback is the only path that builds the scanner and
 * mode-specific views.
 */
class QrReaderActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    /**
     * Built in setupQReader only after permission is granted, which is why the start and stop
     * helpers and onBackPressed check isInitialized first.
     */
    private lateinit var qrReader: QREader
    private lateinit var surfaceView: SurfaceView
    /**
     * Set by onPermissionsGranted and never cleared here; while it is false both camera helpers do
     * nothing.
     */
    private var arePermissionsGranted = false
    /**
     * True while the scan error overlay is shown; tryToStartCamera will not start the camera in
     * that state, so scanning resumes only after hideErrorScanFrame resets it.
     */
    private var isErrorFrameVisible = false
    private lateinit var networkCallUiHandler: NetworkCallUIHandler
    var offlineSnackbar: ConnectionSnackbar? = null
    /**
     * Filled by the root view's insets listener; hideUserFrameConstraintSet reads its top inset,
     * so that set must not be built before the first insets dispatch or the lateinit read throws.
     */
    private lateinit var insets: WindowInsets

    private val loadingScreen: LoadingScreen by lazy {
        LoadingScreen(this)
    }
    /**
     * Selects the mode in setupViews and the accepted code kinds in onQrResult. A missing extra
     * makes getInt return 0, which matches no frame setup and falls to the accept-any-deep-link
     * branch of onQrResult.
     */
    private var requestCode = -1

    /**
     * The first access creates the view model and subscribes the activity to four LiveData
     * streams; onCreate touches it while building networkCallUiHandler, so these observers exist
     * from creation on.
     */
    private val qrReaderViewModel: QrReaderViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(QrReaderViewModel::class.java).apply {
                // Values from the loading stream go through the same when as network results, so
                // only its error subtypes open a dialog and anything else is ignored.
                observe(this@QrReaderActivity, this.loadingScreenLiveData) {
                    onNetworkStatusUpdate(it)
                }
                observe(this@QrReaderActivity, this.networkLiveData) {
                    onNetworkStatusUpdate(it)
                }
                // Both streams feed onActivityStatusUpdated, which turns their QrReaderUIModel
                // values into finishing, error overlay or user frame changes.
                observe(this@QrReaderActivity, this.treasureHuntQrCodeValidationLiveData) {
                    onActivityStatusUpdated(it)
                }
                observe(this@QrReaderActivity, this.checkInUserLiveData) {
                    onActivityStatusUpdated(it)
                }
            }
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before the lazy view
        // models are first read further down.
        AndroidInjection.inject(this)
        // The screen-time timer and the screen-displayed log event both use the same ViewTag from
        // getViewTag.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .build()
            .apply {
                start(this@QrReaderActivity)
            }
        Analytics.logAppScreenDisplayed(getViewTag())

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr)
        // The launching intent must carry extras or the !! throws.
        requestCode = intent.extras!!.getInt("extra_qr_request_code")
        // Lets the layout draw behind the status bar; the top inset captured below is then used to
        // keep the check-in user frame below it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The listener only stores the insets and returns them unchanged, so child views still
        // receive them.
        findViewById<CoordinatorLayout>(qr_activity_root_view).
            setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
                override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
                    this@QrReaderActivity.insets = insets
                    return insets
                }
            }
        )
        // Puts the overlays in their default state at start, error group gone and default group
        // visible; the delayed transition animates this if it differs from the inflated layout.
        TransitionManager.beginDelayedTransition(findViewById(qr_activity_container_constraint_layout))
        defaultScannerConstraintSet.applyTo(findViewById(qr_activity_container_constraint_layout))
        networkCallUiHandler = NetworkCallUIHandler(
            activity = this,
            loadingScreen = loadingScreen,
            networkLiveData = qrReaderViewModel.networkLiveData
        )

        // The outcome arrives in onPermissionsGranted or onPermissionsDenied, and neither callback
        // looks at the 6969 request code.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.camera_rationale),
            6969,
            Manifest.permission.CAMERA
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result to EasyPermissions, which calls back this activity's
        // PermissionCallbacks methods.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPause() {
        super.onPause()
        // The camera is stopped while the activity is paused and restarted on resume, subject to
        // the guards in tryToStartCamera.
        tryToStopCamera()
    }

    override fun onResume() {
        super.onResume()
        tryToStartCamera()
    }

    /**
     * Single gate for restarting the camera, used from onResume, closing the error overlay, moving
     * the user frame out and dismissing an error dialog. All conditions must hold: permission
     * granted, reader built, camera not already running, no error overlay and no treasure hunt
     * validation in flight.
     */
    private fun tryToStartCamera() {
        if (arePermissionsGranted) {
            if (::qrReader.isInitialized) {
                if (!qrReader.isCameraRunning() &&
                    !isErrorFrameVisible && !qrReaderViewModel.isTreasureHuntQrScanRequestPending()
                ) {
                    qrReader.start()
                }
            }
        }
    }

    /**
     * Stops only a running camera; onQrResult calls this right after a detection so that one code
     * is handled per camera run.
     */
    private fun tryToStopCamera() {
        if (arePermissionsGranted) {
            if (::qrReader.isInitialized) {
                if (qrReader.isCameraRunning()) {
                    qrReader.stop()
                }
            }
        }
    }

    /**
     * Runs on each permission grant. Colors and the scanner come first, then the request code
     * picks the mode setup; a code outside 24419 to 24424 leaves the layout's default texts.
     */
    private fun setupViews() {
        setupEventColors()
        setupQReader()
        when (requestCode) {
            24419 -> setupGamificationRescanFrame()
            24420 -> setupGamificationScanFrame()
            24421 -> setupTreasureHuntFrame()
            24422 -> setupFriendInvitationFrame()
            24423 -> setupEventFrame()
            24424 -> setupAdminCheckInScanFrame()
        }
    }

    /**
     * When MainViewModel has no event colors, the button keeps its layout styling. Both strings
     * pass through Color.parseColor, which throws IllegalArgumentException for a format it does
     * not recognise.
     */
    private fun setupEventColors() {
        val eventColors = mainViewModel.getEventColors()
        if (eventColors != null) {
            val backgroundColor = Color.parseColor(eventColors.backgroundColor)
            val textColor = Color.parseColor(eventColors.textColor)
            findViewById<MaterialButton>(
                qr_activity_gamification_error_try_again_button
            ).apply {
                backgroundTintList = ColorStateList.valueOf(backgroundColor)
                setTextColor(textColor)
            }
        }
    }

    /**
     * Clearing the container before adding a new SurfaceView leaves a single preview even if this
     * runs again. Detections route to onQrResult, and the reader is stored in qrReader before
     * initAndStart opens the back camera with autofocus.
     */
    private fun setupQReader() {
        findViewById<FrameLayout>(qr_activity_scanner_container_frame_layout)
            .removeAllViews()

        surfaceView = SurfaceView(this)
        findViewById<FrameLayout>(qr_activity_scanner_container_frame_layout)
            .addView(surfaceView)

        QREader.Builder(this, surfaceView, object : QRDataListener {
            override fun onDetected(qrCode: String) {
                onQrResult(qrCode)
            }
        })
            .facing(QREader.BACK_CAM)
            .enableAutofocus(true)
            .height(surfaceView.height)
            .width(surfaceView.width)
            .build()
            .also { qrReader = it }
            .initAndStart(surfaceView)
    }

    private fun setupGamificationScanFrame() {
        findViewById<TextView>(qr_activity_footer_text_view).apply {
            text = getString(R.string.qr_code_description_gamification_scan)
        }
    }

    /**
     * Shows the error overlay over the scanner and sets isErrorFrameVisible, which keeps the
     * camera off until hideErrorScanFrame runs. The try again button's listener is set on every
     * call, so the button always hides the overlay.
     */
    private fun showScanErrorFrame(errorMessage: String) {
        findViewById<MaterialButton>(qr_activity_gamification_error_try_again_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    hideErrorScanFrame()
                }
            })

        // Treasure hunt shows the error as the title
        if (requestCode == 24421) {
            findViewById<TextView>(qr_activity_gamification_title_text_view).apply {
                text = errorMessage
            }
            // The description is cleared so text from an earlier error does not remain under the
            // title.
            findViewById<TextView>(qr_activity_gamification_description_text_view).apply {
                text = ""
            }
        } else {
            findViewById<TextView>(qr_activity_gamification_description_text_view).apply {
                text = errorMessage
            }
        }
        // Starting the 500 ms linear ChangeBounds transition before applying the set makes the
        // overlay swap animate instead of jumping.
        TransitionManager.beginDelayedTransition(
            findViewById(qr_activity_container_constraint_layout),
            androidx.transition.ChangeBounds().apply {
                interpolator = LinearInterpolator()
                duration = 500L
            }
        )
        gamificationScanErrorConstraintSet.applyTo(findViewById(qr_activity_container_constraint_layout))
        isErrorFrameVisible = true
    }

    /**
     * Reverses showScanErrorFrame after calling stopScanFrameHiding on the view model: clears the
     * button listener, animates back to the default overlay, resets the flag, then tries to
     * restart the camera. The flag must be reset before tryToStartCamera, or its guard blocks the
     * start.
     */
    private fun hideErrorScanFrame() {
        qrReaderViewModel.stopScanFrameHiding()
        findViewById<MaterialButton>(qr_activity_gamification_error_try_again_button).apply {
            setOnClickListener(null)
        }
        TransitionManager.beginDelayedTransition(
            findViewById(qr_activity_container_constraint_layout),
            androidx.transition.ChangeBounds().apply {
                interpolator = LinearInterpolator()
                duration = 500L
            }
        )
        defaultScannerConstraintSet.applyTo(findViewById(qr_activity_container_constraint_layout))
        isErrorFrameVisible = false
        tryToStartCamera()
    }

    /**
     * Each getter builds a new set cloned from the layout's current constraints, so only the two
     * group visibilities differ from what is on screen.
     */
    private val gamificationScanErrorConstraintSet: ConstraintSet
        get() {
            return ConstraintSet().apply {
                clone(findViewById<ConstraintLayout>(qr_activity_container_constraint_layout))
                setVisibility(
                    findViewById<Group>(qr_activity_gamification_error_overlay_group).id,
                    View.VISIBLE
                )
                setVisibility(
                    findViewById<Group>(qr_activity_default_overlay_group).id,
                    View.GONE
                )
            }
        }

    /**
     * Same cloning approach with the visibilities reversed: scanner overlay visible, error overlay
     * gone.
     */
    private val defaultScannerConstraintSet: ConstraintSet
        get() {
            return ConstraintSet().apply {
                clone(findViewById<ConstraintLayout>(qr_activity_container_constraint_layout))
                setVisibility(
                    findViewById<Group>(qr_activity_gamification_error_overlay_group).id,
                    View.GONE
                )
                setVisibility(
                    findViewById<Group>(qr_activity_default_overlay_group).id,
                    View.VISIBLE
                )
            }
        }

    /**
     * Clears the user frame's bottom constraint and pins its top to the parent's top, with a
     * margin of the top system inset plus 16.dpToPx(). This places the frame on screen just below
     * the status bar.
     */
    private val hideUserFrameConstraintSet: ConstraintSet
        get() {
            return ConstraintSet().apply {
                clone(findViewById<ConstraintLayout>(qr_activity_container_constraint_layout))
                clear(
                    findViewById<View>(qr_check_in_user_frame).id,
                    ConstraintSet.BOTTOM
                )
                connect(
                    findViewById<View>(qr_check_in_user_frame).id, ConstraintSet.TOP,
                    findViewById<ConstraintLayout>(qr_activity_container_constraint_layout).id, ConstraintSet.TOP,
                    insets.systemWindowInsetTop + 16.dpToPx()
                )
            }
        }

    /**
     * Clears the top constraint and anchors the frame's bottom to the parent's top with an
     * 8.dpToPx() margin, which places the whole frame above the visible area.
     */
    private val showUserFrameConstraintSet: ConstraintSet
        get() {
            return ConstraintSet().apply {
                clone(findViewById<ConstraintLayout>(qr_activity_container_constraint_layout))
                clear(
                    findViewById<View>(qr_check_in_user_frame).id,
                    ConstraintSet.TOP
                )
                connect(
                    findViewById<View>(qr_check_in_user_frame).id, ConstraintSet.BOTTOM,
                    findViewById<ConstraintLayout>(qr_activity_container_constraint_layout).id, ConstraintSet.TOP,
                    8.dpToPx()
                )
            }
        }

    private fun setupGamificationRescanFrame() {
        findViewById<TextView>(qr_activity_footer_text_view).apply {
            text = getString(R.string.qr_code_description_gamification_rescan)
        }
        findViewById<TextView>(qr_activity_title_text_view).apply {
            text = getString(R.string.success_exclamation)
        }
    }

    private fun setupTreasureHuntFrame() {
        findViewById<TextView>(qr_activity_footer_text_view).apply {
            text = getString(R.string.qr_code_description_treasure_hunt)
        }
    }

    private fun setupFriendInvitationFrame() {
        findViewById<TextView>(qr_activity_footer_text_view).apply {
            text = getString(R.string.qr_code_description_friend_invitation)
        }
    }

    private fun setupEventFrame() {
        findViewById<TextView>(qr_activity_footer_text_view).apply {
            text = getString(R.string.qr_code_description_event)
        }
    }

    /**
     * Admin check-in mode shows the user frame view and subscribes to stateLiveData and
     * connectionLiveData, which are observed only in this mode. The dismiss button leaves the
     * frame change to the view model through its hideUserFrame.
     */
    private fun setupAdminCheckInScanFrame() {
        findViewById<TextView>(qr_activity_footer_text_view).apply {
            text = getString(R.string.admin_check_in_scanner_description)
        }

        findViewById<View>(qr_check_in_user_frame).showView()

        findViewById<MaterialButton>(check_in_user_dismiss_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    qrReaderViewModel.hideUserFrame()
                }
            })

        observe(this, qrReaderViewModel.stateLiveData) {
            handleCheckInResult(it)
        }
        observe(this, qrReaderViewModel.connectionLiveData) {
            onConnectionStatusChanged(it)
        }
    }

    /**
     * Applies hideUserFrameConstraintSet, which moves the frame into view; both success handlers
     * call this.
     */
    private fun hideUserFrame() {
        TransitionManager.beginDelayedTransition(findViewById(qr_activity_container_constraint_layout))
        hideUserFrameConstraintSet.applyTo(findViewById(qr_activity_container_constraint_layout))
    }

    /**
     * Applies showUserFrameConstraintSet, moving the frame above the top edge, then tries to
     * resume scanning; reached from the ShowUserFrame event.
     */
    private fun showUserFrame() {
        TransitionManager.beginDelayedTransition(findViewById(qr_activity_container_constraint_layout))
        showUserFrameConstraintSet.applyTo(findViewById(qr_activity_container_constraint_layout))
        tryToStartCamera()
    }

    /**
     * Other QrReaderUIModel values and null are ignored here.
     */
    private fun handleCheckInResult(uiModel: QrReaderUIModel?) {
        when (uiModel) {
            is QrReaderUIModel.CheckInInvalid -> {
                showScanErrorFrame(getString(R.string.qr_code_invalid))
            }
            is QrReaderUIModel.CheckInSuccess -> {
                onCheckInUserSuccess(uiModel.user)
            }
            is QrReaderUIModel.CheckOutSuccess -> {
                onCheckOutUserSuccess(uiModel.user)
            }
        }
    }

    /**
     * Each error subtype becomes a blocking dialog: subtypes with a message show that message,
     * while offline and server-unavailable use fixed strings. Any other value, including null,
     * does nothing.
     */
    private fun onNetworkStatusUpdate(networkUIModel: NetworkUIModel?) {
        when (networkUIModel) {
            is NetworkUIModel.Error -> {
                showError(networkUIModel.message)
            }
            is NetworkUIModel.NoInternet -> {
                showError(
                    getString(R.string.connection_offline_text)
                )
            }
            is NetworkUIModel.ServerUnavailable -> {
                showError(
                    getString(R.string.error_server_unavailable)
                )
            }
            is NetworkUIModel.NotFound -> {
                showError(networkUIModel.message)
            }
            is NetworkUIModel.NotAuthorized -> {
                showError(networkUIModel.message)
            }
            is NetworkUIModel.NetworkUIModelOffline -> {
                showError(networkUIModel.message)
            }
            else -> {
            }
        }
    }

    /**
     * For invalid codes and error messages, the view model is asked to hide the overlay after a
     * delay, and then the overlay is shown; a null message shows an empty description.
     * FinishWithSuccess returns an empty result string.
     */
    private fun onActivityStatusUpdated(uiModel: QrReaderUIModel?) {
        when (uiModel) {
            is QrReaderUIModel.FinishWithSuccess -> {
                finishWithSuccess("")
            }
            is QrReaderUIModel.InvalidQrCode -> {
                qrReaderViewModel.hideScanErrorFrameWithDelay()
                showScanErrorFrame(getString(R.string.qr_code_invalid))
            }
            is QrReaderUIModel.ErrorMessage -> {
                qrReaderViewModel.hideScanErrorFrameWithDelay()
                showScanErrorFrame(uiModel.message ?: "")
            }
            is QrReaderUIModel.HideErrorFrame -> {
                hideErrorScanFrame()
            }
            is QrReaderUIModel.ShowUserFrame -> {
                showUserFrame()
            }
        }
    }

    /**
     * Fills the user frame for a check-in with the person, a green accept icon and the success
     * text, then brings the frame into view. The cancel button, shown only in this state, stops
     * the camera and asks the view model to check the same user out. It uses the check-in source
     * extra, which must hold a CheckInUserSourceDomainModel or the cast throws.
     */
    private fun onCheckInUserSuccess(user: UserDomainModel) {
        findViewById<PersonView>(check_in_user_person_view)
                .configure(user)
        findViewById<ImageView>(check_in_user_state_icon_image_view).apply {
            setImageResource(R.drawable.icon_accept)
            setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.snackbar_green_background_color)
                )
            )
        }
        findViewById<MaterialButton>(check_in_user_cancel_button).apply {
            showView()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    tryToStopCamera()
                    qrReaderViewModel.checkOutUser(
                        user,
                        intent.extras!!.getSerializable(
                            "extra_check_in_source"
                        ) as CheckInUserSourceDomainModel
                    )
                }
            })
        }
        findViewById<TextView>(check_in_user_message_text_view).apply {
            text = getString(R.string.admin_check_in_success_message)
        }

        // The camera stays stopped from the detection onward until showUserFrame or another
        // tryToStartCamera path runs.
        qrReaderViewModel.hideUserFrameWithDelay()
        hideUserFrame()
    }

    /**
     * For a check-out, shows a grey icon and the check-out text, and hides the cancel button with
     * its listener cleared so the check-out cannot be undone from the frame.
     */
    private fun onCheckOutUserSuccess(model: UserDomainModel) {
        findViewById<PersonView>(check_in_user_person_view)
            .configure(model)
        findViewById<ImageView>(check_in_user_state_icon_image_view).apply {
            setImageResource(R.drawable.icon_add_2)
            setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat
                        .getColor(context, R.color.snackbar_grey_background_color)
                )
            )
        }
        findViewById<MaterialButton>(check_in_user_cancel_button).apply {
            hideView()
            setOnClickListener(null)
        }
        findViewById<TextView>(check_in_user_message_text_view).apply {
            text = getString(R.string.admin_check_out_success_message)
        }

        qrReaderViewModel.hideUserFrameWithDelay()
        hideUserFrame()
    }

    /**
     * Detections are handled on the UI thread. The isCameraRunning check drops detections that
     * arrive after the camera was stopped; for example, two frames of the same code produce a
     * single handling. Data that is not a recognised deep link shows the invalid code overlay in
     * every mode.
     */
    private fun onQrResult(data: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (!qrReader.isCameraRunning()) return
                tryToStopCamera()
                if (DeepLinkHelper.isMADeepLink(data)) {
                    // The trimmed link is used only for the checks; every accepting branch returns
                    // the original data.
                    val link = DeepLinkHelper.trimToValidDeepLink(data)
                    // Request codes map to the frames set up in setupViews
                    when (requestCode) {
                        // Event mode accepts only a non-global link that carries just an event id.
                        24423 -> {
                            if (!DeepLinkHelper.isGlobalComponent(link) &&
                                DeepLinkHelper.Event.hasOnlyEventId(link)
                            ) {
                                finishWithSuccess(data)
                            } else {
                                showScanErrorFrame(getString(R.string.qr_code_invalid))
                            }
                        }
                        // These three modes accept only a global link that points to my profile.
                        24422,
                        24419,
                        24420 -> {
                            if (DeepLinkHelper.isGlobalComponent(link) &&
                                DeepLinkHelper.Global.hasMyProfile(link)
                            ) {
                                finishWithSuccess(data)
                            } else {
                                showScanErrorFrame(getString(R.string.qr_code_invalid))
                            }
                        }
                        // Validation is left to the view model; the camera stays stopped, and
                        // tryToStartCamera also refuses to start it while this request is pending.
                        24421 -> {
                            qrReaderViewModel.validateTreasureHuntQrCode(data)
                        }
                        24424 -> {
                            // The source extra must hold a CheckInUserSourceDomainModel or the
                            // cast throws; the outcome returns through stateLiveData to
                            // handleCheckInResult.
                            qrReaderViewModel.checkInUser(
                                data,
                                intent.extras!!.getSerializable("extra_check_in_source") as CheckInUserSourceDomainModel
                            )
                        }
                        else -> {
                            // Any other request code, such as 0 from a missing extra, accepts
                            // every recognised deep link.
                            finishWithSuccess(data)
                        }
                    }
                } else {
                    showScanErrorFrame(getString(R.string.qr_code_invalid))
                }
            }
        })
    }

    /**
     * Releases the camera, returns the string under RQ_result with RESULT_OK, then closes the
     * activity.
     */
    private fun finishWithSuccess(result: String) {
        qrReader.releaseAndCleanup()
        val intent = Intent().apply {
            putExtra("RQ_result", result)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back finishes without setResult, so the caller receives RESULT_CANCELED; the reader is
     * released only when it was built, since a denied permission never creates it.
     */
    override fun onBackPressed() {
        if (::qrReader.isInitialized) {
            qrReader.releaseAndCleanup()
        }
        finish()
    }

    /**
     * The dialog is non-cancelable, so it can only be closed with OK, which then tries to restart
     * the camera.
     */
    private fun showError(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    tryToStartCamera()
                }
            })
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Null values leave the offline snackbar as it is.
     */
    private fun onConnectionStatusChanged(isConnected: Boolean?) {
        when (isConnected) {
            true -> {
                dismissPermanentOfflineSnackbar()
            }
            false -> {
                showPermanentOfflineSnackbar()
            }
            else -> {
            }
        }
    }

    /**
     * Denial closes the scanner at once with no result.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        finish()
    }

    /**
     * The flag is set before setupViews so that later start and stop calls pass their first guard;
     * setupQReader starts the camera itself.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        arePermissionsGranted = true
        setupViews()
    }

    private fun getViewTag(): ViewTag.QrCodeScannerViewTag = ViewTag.QrCodeScannerViewTag
}
