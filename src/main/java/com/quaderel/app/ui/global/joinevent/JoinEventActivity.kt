/*
 * Shows the details of one event passed in through navigation arguments (title, date, description,
 * location, logo, header banner, map pin and social links) and lets the user join it. Every join
 * request goes to JoinEventViewModel, whose LiveData streams drive the screen through
 * updateActivityState and onNetworkStatusUpdate. Depending on the state it receives, the screen
 * may open the login screen, show an access code popup or a whitelist dialog, or finish and run
 * the join action. When the caller passes an image URL, the enter transition is postponed until
 * the header banner has been tried from the Picasso cache; if that fails, the banner is loaded
 * from the network once the shared element transition ends.
 */
package com.quaderel.app.ui.global.joinevent

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import pl.letsmanageit.events.R as AppR
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.transition.FadeTransition
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.joinevent.access.AccessCodePopup
import com.quaderel.app.ui.global.joinevent.whitelist.JoinEventWhitelistFragment
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.event.model.EventDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_join_event.*
import pl.letsmanageit.events.R

/**
 * Acts as the map ready callback for the embedded SupportMapFragment, the callback target of
 * AccessCodePopup, and the Dagger injector source for its child fragments.
 */
class JoinEventActivity : AppCompatActivity(),
    OnMapReadyCallback,
    AccessCodePopup.Callbacks,
    HasSupportFragmentInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Built and started in onCreate with the event id, so screen-on time is recorded against this
     * event.
     */
    private var screenOnTimeTimer: ScreenOnTimeTimer? = null

    /**
     * Set to true only when the login screen is launched, then passed back to the view model as
     * isAuthorizeActivityShown when the login result arrives.
     */
    private var wasLoginShown: Boolean = false

    /**
     * Holds the popup only while it is on screen; its dismiss listener sets this back to null, and
     * showAccessCodePopup relies on that to decide between inflating a new popup and reusing the
     * current one.
     */
    private var accessCodePopup: AccessCodePopup? = null

    private val args: JoinEventActivityArgs by navArgs()

    /**
     * The observers are registered the first time this property is read, which is the first join
     * or access code action. Both networkLiveData and loadingScreenLiveData feed the same handler.
     */
    private val joinEventViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[JoinEventViewModel::class.java].apply {
            observe(joinEventLiveData, ::updateActivityState)
            observe(networkLiveData, ::onNetworkStatusUpdate)
            observe(loadingScreenLiveData, ::onNetworkStatusUpdate)
        }
    }

    private val mainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java].apply {
            observe(authorizationLiveData) { }
        }
    }

    /**
     * Becomes true once the header shows either a cached banner or the placeholder for an empty
     * URL. The transition-end listener and setupViews check it so the banner is not loaded a
     * second time.
     */
    private var bannerLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate, because fragments restored by the
        // superclass request their injector from this activity.
        AndroidInjection.inject(this)

        screenOnTimeTimer = ScreenOnTimeTimer
            .Builder(getViewTag())
            .withItemId(args.event.id.toString())
            .build()
        screenOnTimeTimer?.start(this)
        Analytics.logAppScreenDisplayed(getViewTag(), itemId = args.event.id.toString())

        super.onCreate(savedInstanceState)

        // Portrait is locked on every API level except 26, where the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_join_event)

        setupWindowFlags()

        // Only a launch that carries an image URL uses shared element transitions.
        // setImageAndStartPostponedEnterTransition releases the postponed transition after the
        // header banner has been tried.
        if (args.imageUrl != null) {
            postponeEnterTransition()
            setSharedTransitionNames()
            setupEnterTransition()
            setupExitTransition()
            setupViews(args.event)
        } else {
            setupViews(args.event)
        }

        (supportFragmentManager.findFragmentById(AppR.id.event_info_map_fragment) as SupportMapFragment)
            .getMapAsync(this)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Suppress("DEPRECATION")
    private fun setupWindowFlags() {
        // Content is laid out under the status bar, and the stable flag keeps the inset values
        // steady while system bars change.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Setting any listener replaces the view's own inset handling, so the coordinator layout
        // applies no padding for system bars and hands the insets back unchanged.
        join_event_root_coordinator_layout.setOnApplyWindowInsetsListener { _, insets -> insets }
    }

    /**
     * The framework pairs shared elements with the launching screen's views by transition name.
     * Both names come from the image URL: for URL "u", the scroll view gets "u" and the logo gets
     * "u_logo".
     */
    private fun setSharedTransitionNames() {
        args.imageUrl?.let { imageUrl ->
            ViewCompat.setTransitionName(
                join_event_nested_scroll_view,
                imageUrl
            )

            ViewCompat.setTransitionName(
                event_info_logo_image_view,
                "${imageUrl}_logo"
            )
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupEnterTransition() {
        window.apply {

            // Non-shared views fade from 0 to 1 over 250 ms. The two shared views are excluded
            // because ChangeBounds moves them instead.
            val transition = TransitionSet()

            val fadeTransition = FadeTransition(0F, 1F, LinearInterpolator())
            fadeTransition.duration = 250L
            fadeTransition.excludeTarget(join_event_nested_scroll_view, true)
            fadeTransition.excludeTarget(event_info_logo_image_view, true)
            transition.addTransition(fadeTransition)

            val changeBoundsTransition = ChangeBounds()
            changeBoundsTransition.duration = 250L
            changeBoundsTransition.interpolator = DecelerateInterpolator(2F)
            changeBoundsTransition.addListener(object : Transition.TransitionListener {
                // bannerLoaded is still false here when the offline cache load failed. Passing 0
                // as the target height lets Picasso keep the aspect ratio at the measured width.
                override fun onTransitionEnd(transition: Transition) {

                    // Header not loaded from cache yet, so load it once the transition is over
                    val image = args
                        .event.headerImage
                        .takeIf { !bannerLoaded }

                    image?.let { image ->
                        Picasso.get()
                            .load(image.url)
                            .resize(event_info_header_image_view.measuredWidth, 0)
                            .placeholder(R.drawable.placeholder_photo_triangles)
                            .error(R.drawable.placeholder_photo_triangles)
                            .into(event_info_header_image_view)
                    }
                }

                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
            transition.addTransition(changeBoundsTransition)

            // This set is used only for shared elements when entering. The window content
            // transition is left untouched.
            sharedElementEnterTransition = transition
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupExitTransition() {
        window.apply {
            val transition = TransitionSet()

            // On return, other views fade from 1 to 0 over 500 ms while the shared views animate
            // their bounds back over the same time.
            val fadeTransition = FadeTransition(
                1F,
                0F, DecelerateInterpolator(2F)
            ).apply {
                duration = 500L
                excludeTarget(join_event_nested_scroll_view, true)
                excludeTarget(event_info_logo_image_view, true)
            }
            transition.addTransition(fadeTransition)

            val changeBoundsTransition = ChangeBounds()
            changeBoundsTransition.duration = 500L
            changeBoundsTransition.interpolator = DecelerateInterpolator(2F)
            transition.addTransition(changeBoundsTransition)

            sharedElementReturnTransition = transition
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 99 is the request code of the login screen
        if (requestCode == 99) {
            // A successful login always retries the join as authorized. A cancelled login
            // continues unauthorized only for events whose accessType is "open"; for any other
            // type, nothing happens.
            when (resultCode) {
                Activity.RESULT_OK -> joinEventViewModel.joinEvent(
                    args.event,
                    isAuthorizeActivityShown = wasLoginShown,
                    isAuthorized = true
                )
                Activity.RESULT_CANCELED -> {
                    if (args.event.accessType == "open") {
                        joinEventViewModel.joinEvent(
                            args.event,
                            isAuthorizeActivityShown = wasLoginShown,
                            isAuthorized = false
                        )
                    }
                }
            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // A missing latitude or longitude becomes 0.0, so the pin and camera use coordinate 0 for
        // that axis.
        val eventLocation = LatLng(args.event.latitude ?: 0.0, args.event.longitude ?: 0.0)

        map.setMapStyle(MapStyleOptions(getString(R.string.json_map_style)))
        map.addMarker(
            MarkerOptions()
                .position(eventLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_google_map_pin))
        )

        // The camera jumps straight to the pin at zoom level 12, with no animation.
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                eventLocation,
                12F
            )
        )
    }

    private fun startAuthorizeActivityForResult() {
        // Recorded before launching so onActivityResult can report that login was shown.
        wasLoginShown = true
        Intent(this, AuthorizeActivity::class.java).let { intent ->
            intent.putExtra("source_view_tag", getViewTag() as Parcelable)
            startActivityForResult(intent, 99)
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which closes the screen with its
     * return transition.
     */
    private fun showEmptyComponentsError() {
        AlertDialog
            .Builder(this)
            .setMessage(getString(R.string.error_empty_components_list))
            .setPositiveButton(R.string.ok) { _, _ ->
                finishActivity()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun changeWaitingLabel(label: WaitingLabel) {}

    private fun updateProgressBar(percent: Int) {}

    /**
     * The button text is cleared so only the progress bar shows, and disabling the button stops
     * repeat join taps while a request is running.
     */
    private fun showLoading() {
        join_event_progress_bar.show()
        join_event_join_button.text = ""
        join_event_join_button.isEnabled = false
    }

    /**
     * Restores the join label and re-enables the button. The cancel branch of onBackPressed calls
     * this too.
     */
    private fun hideLoading() {
        join_event_progress_bar.hide()
        join_event_join_button.text = getString(R.string.dashboard_join_event)
        join_event_join_button.isEnabled = true
    }

    /**
     * Unlike the empty components error, this dialog only dismisses itself and leaves the screen
     * open.
     */
    private fun showError(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun setupViews(event: EventDomainModel) {
        // Both views are clipped to their outline, so content stays inside any rounded background
        // shape during the transition.
        join_event_nested_scroll_view.clipToOutline = true
        event_info_logo_image_view.clipToOutline = true

        event_info_title_text_view.text = event.title
        event_info_date_text_view.text = event.date
        event_info_description_read_more_view.setText(event.description)
        // A null location stays null, so the text view is cleared rather than showing a word.
        event_info_location_text_view.text = event.location?.toUpperCase()

        // The logo is read only from the local cache, with no network fallback.
        setImage(event.logo?.thumbnailUrl, event_info_logo_image_view)

        // Waits for the first layout so the header has a nonzero measured width for Picasso's
        // resize. The listener removes itself so the load runs only once.
        args.imageUrl?.let { imageUrl ->
            event_info_header_image_view.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        event_info_header_image_view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setImageAndStartPostponedEnterTransition(
                            event.headerImage?.url,
                            event_info_header_image_view
                        )
                    }
                }
            )
        } ?: run {
            // Without an image URL, no shared transition was postponed, but the same cache-first
            // loader is still used once the header has been laid out. A null header image leaves
            // the view untouched.
            val image = args
                .event.headerImage
                .takeIf { !bannerLoaded }

            image?.let {
                event_info_header_image_view.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            event_info_header_image_view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            setImageAndStartPostponedEnterTransition(it.url, event_info_header_image_view)
                        }
                    }
                )
            }
        }

        // Each social or web button is hidden when its URL is null or empty. Otherwise it opens
        // the URL with an ACTION_VIEW intent, so whichever app handles it (usually a browser) is
        // chosen by the system.
        if (event.facebookUrl.isNullOrEmpty()) {
            event_info_social_facebook_image_button.hide()
        } else {
            event_info_social_facebook_image_button.show()
            event_info_social_facebook_image_button.setOnClickListener {
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.facebookUrl)))
            }
        }
        if (event.twitterUrl.isNullOrEmpty()) {
            event_info_social_twitter_image_button.hide()
        } else {
            event_info_social_twitter_image_button.show()
            event_info_social_twitter_image_button.setOnClickListener {
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.twitterUrl)))
            }
        }
        if (event.linkedinUrl.isNullOrEmpty()) {
            event_info_social_linkedin_image_button.hide()
        } else {
            event_info_social_linkedin_image_button.show()
            event_info_social_linkedin_image_button.setOnClickListener {
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.linkedinUrl)))
            }
        }
        if (event.instagramUrl.isNullOrEmpty()) {
            event_info_social_instagram_image_button.hide()
        } else {
            event_info_social_instagram_image_button.show()
            event_info_social_instagram_image_button.setOnClickListener {
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.instagramUrl)))
            }
        }
        if (event.youtubeUrl.isNullOrEmpty()) {
            event_info_social_youtube_image_button.hide()
        } else {
            event_info_social_youtube_image_button.show()
            event_info_social_youtube_image_button.setOnClickListener {
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.youtubeUrl)))
            }
        }
        if (event.wwwUrl.isNullOrEmpty()) {
            event_info_www_button.hide()
        } else {
            event_info_www_button.show()
            event_info_www_button.setOnClickListener {
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.wwwUrl)))
            }
        }

        // Join uses the current authorization state held by MainViewModel. The view model answers
        // through joinEventLiveData, for example with AuthorizationRequired or
        // ShowAccessCodeInput.
        join_event_join_button.setOnClickListener {
            joinEventViewModel.joinEvent(event, mainViewModel.authorizationLiveData.isAuthorized, false)
        }

        // Goes through onBackPressed, so a running download asks for confirmation here as well.
        join_event_return_button.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // While loading, Yes clears the view model's compositeDisposable to drop running requests
        // and restores the button, but the screen stays open. Only an idle screen closes.
        if (join_event_progress_bar.isVisible) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.do_you_want_to_stop_downloading_event_details))
                .setPositiveButton(R.string.yes) { _, _ ->
                    joinEventViewModel.compositeDisposable.clear()
                    hideLoading()
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        } else {
            finishActivity()
        }
    }

    private fun finishActivityWithResults() {
        // The join action from the navigation arguments runs before the screen closes, and only on
        // JoinSuccess.
        args.joinAction.execute()
        finishActivity()
    }

    private fun finishActivity() {
        // Plays the shared element return transition where the platform supports it, and otherwise
        // just finishes.
        supportFinishAfterTransition()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Suppress("DEPRECATION")
    override fun finishAfterTransition() {
        // The fullscreen flag is cleared before the return animation starts.
        window.clearFlags(FLAG_FULLSCREEN)
        super.finishAfterTransition()
    }

    private fun setImageAndStartPostponedEnterTransition(imageUrl: String?, imageView: ImageView) {
        // An empty URL counts as loaded, so the transition-end listener makes no network request.
        // The transition is started after the next layout, once the placeholder has been set.
        if (imageUrl.isNullOrEmpty()) {

            bannerLoaded = true

            imageView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        startPostponedEnterTransition()
                    }
                }
            )

            imageView.setImageResource(R.drawable.placeholder_photo_triangles)
        } else {
            // Cache only here, so the shared element transition is not held up by the network
            Picasso
                .get()
                .load(imageUrl)
                .error(R.drawable.placeholder_photo_triangles)
                .noFade()
                .resize(imageView.measuredWidth, 0)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(imageView, object : Callback {
                    // Success marks the banner as loaded. On error the transition still starts, so
                    // the screen never stays postponed, and the network load in onTransitionEnd
                    // covers the miss.
                    override fun onSuccess() {
                        bannerLoaded = true
                        startPostponedEnterTransition()
                    }

                    override fun onError(e: Exception) {
                        startPostponedEnterTransition()
                    }
                })
        }
    }

    /**
     * A null or empty URL leaves the view as it is. Otherwise the placeholder stays visible unless
     * the image is already cached, because both callbacks do nothing.
     */
    private fun setImage(imageUrl: String?, imageView: ImageView) {
        if (!imageUrl.isNullOrEmpty()) {
            Picasso
                .get()
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_photo_triangles)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(imageView, object : Callback {
                    override fun onSuccess() {}

                    override fun onError(e: Exception) {}
                })
        }
    }

    /**
     * Maps each view model state to one screen action. JoinSuccess is the only state that closes
     * the screen with the join action, and AuthorizationRequired leads to onActivityResult.
     */
    private fun updateActivityState(state: JoinEventUIState) {
        when (state) {
            is JoinEventUIState.JoinSuccess -> finishActivityWithResults()
            is JoinEventUIState.NoComponents -> showEmptyComponentsError()
            is JoinEventUIState.ShowError -> showError(state.message)
            is JoinEventUIState.UpdateProgress -> updateProgressBar(state.percentage)
            is JoinEventUIState.AuthorizationRequired -> startAuthorizeActivityForResult()
            is JoinEventUIState.ShowAccessCodeInput -> showAccessCodePopup(state.hasFailed)
            is JoinEventUIState.AccessCodeValidated -> onAccessCodeValid()
            is JoinEventUIState.ShowWhiteListError -> showWhiteListDialog()
        }
    }

    /**
     * Loading and LoadingHidden toggle the button and progress bar. Every other status opens the
     * closable error dialog, using the server message or a fixed string for no internet and server
     * unavailable.
     */
    private fun onNetworkStatusUpdate(networkStatus: NetworkUIModel) {
        when (networkStatus) {
            is NetworkUIModel.LoadingHidden -> hideLoading()
            is NetworkUIModel.Loading -> showLoading()
            is NetworkUIModel.Error -> showError(networkStatus.message)
            is NetworkUIModel.NoInternet -> showError(getString(R.string.connection_offline_text))
            is NetworkUIModel.ServerUnavailable -> showError(getString(R.string.error_server_unavailable))
            is NetworkUIModel.NotAuthorized -> showError(networkStatus.message)
            is NetworkUIModel.Offline -> showError(networkStatus.message)
        }
    }

    private fun onAccessCodeValid() {
        // Dismissing triggers the popup's listener, which clears accessCodePopup. The join is then
        // retried with the current authorization state.
        accessCodePopup?.dismiss()
        joinEventViewModel.joinEvent(args.event, mainViewModel.authorizationLiveData.isAuthorized, false)
    }

    override fun validateAccessCode(eventId: Int, accessCode: String) {
        // Called by AccessCodePopup with the code the user typed. The view model replies with
        // AccessCodeValidated or with ShowAccessCodeInput carrying hasFailed.
        joinEventViewModel.validateAccessCode(eventId, accessCode)
    }

    private fun showAccessCodePopup(withError: Boolean) {
        // At most one popup exists at a time. A new one is inflated only when none is showing, and
        // a repeat request with an error just shows the error on the existing popup.
        if (accessCodePopup == null) {
            accessCodePopup =
                    layoutInflater.inflate(R.layout.popup_access_code, null).run {
                        AccessCodePopup.newInstance(
                            this@JoinEventActivity,
                            this@JoinEventActivity,
                            args.event.id,
                            this
                        )
                    }.apply {
                        isTouchable = true
                        // An empty ColorDrawable gives the popup a transparent background.
                        setBackgroundDrawable(ColorDrawable())

                        if (withError) showError()

                        this.showAtLocation(
                            join_event_root_coordinator_layout,
                            Gravity.CENTER,
                            0,
                            0
                        )

                        // Clearing the field here makes the next access code request inflate a
                        // fresh popup.
                        setOnDismissListener {
                            accessCodePopup = null
                        }
                    }
        } else {
            if (withError) accessCodePopup?.showError()
        }
    }

    private fun showWhiteListDialog() {
        // The dialog gets the event id and a callback that runs when the whitelist request has
        // been sent.
        JoinEventWhitelistFragment(args.event.id) {
            onWhiteListRequestSentSuccess()
        }.show(supportFragmentManager, "white_list_dialog_fragment")
    }

    private fun onWhiteListRequestSentSuccess() {
        // Success is shown as a green snackbar on the root layout, and the screen stays open.
        showSnackbar(
            getString(R.string.white_list_send_request_success),
            R.color.snackbar_green_background_color,
            join_event_root_coordinator_layout
        )
    }

    /**
     * The same tag is used for the screen timer, the analytics log and the extra sent to the login
     * screen.
     */
    private fun getViewTag() = ViewTag.JoinEventViewTag
}
