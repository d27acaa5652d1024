/*
 * Shows the gamification screen for one event, with a button that scans a QR code and a button
 * that shows the user's own QR code. On attach it injects dependencies, starts a screen-time timer
 * and logs the screen, both keyed by the event id from the navigation args. The args then go to a
 * view model whose LiveData observers are registered the first time that view model is read.
 * Buttons are tinted with event colors held by the activity-scoped MainViewModel, and those colors
 * are stored in eventColors, which every popup direction needs. A successful scan result opens a
 * dialog built from the navigation args.
 */
package com.quaderel.app.ui.event.gamification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observeLiveData
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler as LoadingScreen
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_gamification.*
import pl.letsmanageit.events.R

internal class GamificationFragment : Fragment() {

    /**
     * Both view models are built with this factory, so it must be injected before either is first
     * read, which onAttach ensures.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created and started in onAttach, tagged with this screen's view tag and the event id.
     */
    private var screenOnTimeTimer: ScreenOnTimeTimer? = null
    private var networkCallUiHandler: NetworkCallUIHandler? = null
    /**
     * Set only in setupEventColors, and the info and QR popups read it, so a popup opened before
     * setupViews would throw UninitializedPropertyAccessException.
     */
    private lateinit var eventColors: EventColorsDomainModel

    private val args by navArgs<GamificationFragmentArgs>()

    private val testPerson = UserDomainModel(
        id = "0",
        firstName = "Testowy",
        lastName = "Kalisz",
        email = "",
        company = "Android Developer",
        position = "QuadeRel",
        picture = null
    )

    private val loadingScreen: LoadingScreen by lazy { LoadingScreen(this) }

    /**
     * The two observers sit inside the lazy block, so they are registered once, on first access,
     * which happens in onCreate.
     */
    private val gamificationViewModel: GamificationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[GamificationViewModel::class.java].also {
            observeLiveData(it.gamificationLiveData, ::updateFragmentState)
            observeLiveData(it.networkLiveData, ::updateNetworkState)
        }
    }
    /**
     * Scoped to the host activity, so the fragment shares the activity's instance and its event
     * colors, and reading it needs the fragment to be attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private fun getViewTag() = ViewTag.GamificationViewTag

    override fun onAttach(context: Context) {
        // Injection comes first so viewModelFactory is set before any later step can read a view
        // model.
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag())
            .withComponentId(args.gamificationParameters.eventId)
            .build().also { it.start(this) }
        Analytics.logAppScreenDisplayed(
            viewTag = getViewTag(),
            componentId = args.gamificationParameters.eventId
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First read of gamificationViewModel, so this line also creates it and starts observing
        // its LiveData.
        gamificationViewModel.setGamificationParameters(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_gamification, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(args.gamificationParameters.label)
        // Tied to viewLifecycleOwner, so its observation follows the view's lifetime, not the
        // fragment's.
        networkCallUiHandler = NetworkCallUIHandler(
            lifecycleOwner = viewLifecycleOwner,
            loadingIndicator = loadingScreen,
            networkLiveData = gamificationViewModel.networkLiveData
        )
        setupViews()
        showTimer()

        // Runs after setupViews because the popup needs eventColors, which setupEventColors has
        // just set.
        if (gamificationViewModel.shouldShowOnBoarding()) {
            showGamificationInfoPopup()
        }
    }

    private fun setupViews() {
        setupEventColors()
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
            ?.setOnInfoClickListener { showGamificationInfoPopup() }
        gamification_scanner_button.setOnClickListener {
            // request code for scanning a gamification QR code
            launchQrCodeScanner(24420)
        }
        gamification_my_qr_button.setOnClickListener {
            showGamificationQrPopup()
        }
    }

    private fun setupEventColors() {
        // Requires MainViewModel to hold colors already, or the non-null assertion throws, and
        // Color.parseColor throws IllegalArgumentException on a color string it can't parse.
        eventColors = mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(eventColors.primaryColor)
        val textColor = Color.parseColor(eventColors.textColor)
        gamification_scanner_button.backgroundTintList = ColorStateList.valueOf(primaryColor)
        gamification_scanner_button.setTextColor(textColor)
        gamification_scanner_button.iconTint = ColorStateList.valueOf(textColor)

        gamification_my_qr_button.backgroundTintList = ColorStateList.valueOf(primaryColor)
        gamification_my_qr_button.setTextColor(textColor)
        gamification_my_qr_button.iconTint = ColorStateList.valueOf(textColor)
    }

    private fun showGamificationInfoPopup() {
        navigate(
            GamificationDialogs.dialogFactory.gamificationInfoDirections(eventColors)
        )
    }

    private fun showGamificationQrPopup() {
        navigate(
            GamificationDialogs.dialogFactory.gamificationQrDirections(eventColors)
        )

    }

    private fun loadFragmentData() {
        navigate(
            GamificationDialogs.dialogFactory.gamificationDirections(
                testPerson,
                args.gamificationParameters
            )
        )
    }

    /**
     * The same code goes both into an intent extra and into startActivityForResult, so it comes
     * back as requestCode in onActivityResult.
     */
    private fun launchQrCodeScanner(requestCode: Int) {
        val intent = Intent(context, QrReaderActivity::class.java)
        intent.putExtra("extra_qr_request_code", requestCode)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results, and request codes not listed below, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                24419 -> showSnackbar("Yay! Success", R.color.snackbar_green_background_color)
                // A completed gamification scan opens the gamification dialog, built from a fixed
                // user model and the screen's navigation parameters.
                24420 -> loadFragmentData()
            }
        }
    }

    private fun updateFragmentState(uiModel: GamificationUIModel) {
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        // Network states from the view model are handled by the shared fragment extension.
        handleNetworkUIModel(networkUIModel)
    }

    private fun showTimer() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
