/*
 * Shows the consent step of sign-in or registration, where the user ticks a terms box and a GDPR
 * box before the register button submits. The two checkbox change streams go to GdprViewModel, and
 * its three validation LiveData all drive updateFragmentState, which enables or disables the
 * button. Pressing the button sends the source type's data through AuthorizationViewModel, whose
 * authorization LiveData finishes the host activity with RESULT_OK once the user is authorized.
 * Colors come from the event when it supplies them and from app resources otherwise. Views are
 * looked up with requireView, so setup waits for onActivityCreated.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.ClickableSpanInfo
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.extension.sendEmail
import com.quaderel.app.extension.setClickableSpan
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.authorize.AuthorizationUIModel
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

class GdprFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val args: GdprFragmentArgs by navArgs()

    private var screenOnTimeTimer: ScreenOnTimeTimer? = null

    /**
     * Parsed once on first use from the event's color string; when the event has no colors or no
     * main color, the app resource is used. The resource path calls context!!, so this must first
     * be read while the fragment is attached.
     */
    private val mainColor: Int by lazy {
        viewModel.getEventColors()?.mainColor?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.APP_MAIN_COLOR)
    }

    private val mainTextColor: Int by lazy {
        viewModel.getEventColors()?.mainTextColor?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.APP_MAIN_TEXT_COLOR)
    }

    /**
     * Both view models are scoped to this fragment. The observers are registered as a side effect
     * of the first access, so they exist only once something touches this property; here that is
     * mainColor during setupEventColors.
     */
    private val viewModel: GdprViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(GdprViewModel::class.java).also {
            observe(this, it.termsValidationLiveData, this::updateFragmentState)
            observe(this, it.gdprValidationLiveData, this::updateFragmentState)
            observe(this, it.validationLiveData, this::updateFragmentState)
        }
    }

    /**
     * First touched in setupFragment when the network handler is built, which also registers the
     * authorization and network observers before any button press can trigger a call.
     */
    private val authorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AuthorizationViewModel::class.java).also {
            observe(this, it.authorizationLiveData, this::onAuthorizationStateUpdate)
            observe(this, it.networkLiveData, this::updateNetworkState)
        }
    }

    private var networkCallUiHandler: NetworkCallUIHandler? = null

    /**
     * Injection runs before super.onAttach so viewModelFactory is set before any lifecycle code
     * can reach the lazy view models. The screen timer starts and the screen is logged on every
     * attach.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
            .build()
            .also { it.start(this) }

        Analytics.logAppScreenDisplayed(viewTag)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_gdpr, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs here rather than in onCreateView because each step calls requireView, which throws
        // until the inflated view has been returned.
        setupFragment()
        authorizationViewModel.setEventId(args.eventId)
        // Subscribed after the colors and listeners are set, so the button's enabled state is then
        // driven only by the view model's validation results.
        observeCheckBoxes()
    }

    private fun setupFragment() {
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), authorizationViewModel.networkCallLiveData)

        setupEventColors()
        setupListeners()
    }

    private fun setupEventColors() {
        requireView().findViewById<MaterialButton>(R.id.gdpr_register_button).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
        }

        requireView().findViewById<TextView>(R.id.gdpr_gdpr_read_more).apply {
            setTextColor(mainColor)
        }

        requireView().findViewById<CheckBox>(R.id.gdpr_terms_checkbox).apply {
            buttonTintList = ColorStateList.valueOf(mainColor)
        }

        requireView().findViewById<CheckBox>(R.id.gdpr_gdpr_checkbox).apply {
            buttonTintList = ColorStateList.valueOf(mainColor)
        }
    }

    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.gdpr_back_button).setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<MaterialButton>(R.id.gdpr_register_button).setOnClickListener {
            authorizeWithSource()
        }

        // Turns the two named substrings inside the terms text into links colored with mainColor;
        // each link opens its page only while a context is still available.
        requireView().findViewById<TextView>(R.id.gdpr_terms_text_view).setClickableSpan(
            getString(R.string.terms_and_conditions),
            mainColor,
            ClickableSpanInfo(getString(R.string.privacy_policy_substring)) {
                context?.openWebsite(getString(R.string.common_privacy_policy_url))
            },
            ClickableSpanInfo(getString(R.string.terms_of_service_substring)) {
                context?.openWebsite(getString(R.string.common_terms_of_use_url))
            }
        )

        // Links the address shown inside the GDPR text to an email composer addressed to the same
        // value.
        requireView().findViewById<TextView>(R.id.gdpr_gdpr_text_view).setClickableSpan(
            getString(R.string.gdpr_terms),
            mainColor,
            ClickableSpanInfo("dpo@mail.example") {
                context?.sendEmail("dpo@mail.example")
            }
        )

        requireView().findViewById<TextView>(R.id.gdpr_gdpr_read_more).setOnClickListener {
            context?.openWebsite(getString(R.string.common_privacy_gdpr_url))
        }
    }

    private fun disableRegisterButton() {
        requireView().findViewById<MaterialButton>(R.id.gdpr_register_button).apply {
            isEnabled = false
        }
    }

    private fun enableRegisterButton() {
        requireView().findViewById<MaterialButton>(R.id.gdpr_register_button).apply {
            isEnabled = true
        }
    }

    private fun observeCheckBoxes() {
        // skipInitialValue drops the current checked state that checkedChanges emits on subscribe,
        // so only user toggles reach the view model.
        val termsVerifier = RxCompoundButton.checkedChanges(
            requireView().findViewById<CheckBox>(R.id.gdpr_terms_checkbox)
        ).skipInitialValue()

        val gdprVerifier = RxCompoundButton.checkedChanges(
            requireView().findViewById<CheckBox>(R.id.gdpr_gdpr_checkbox)
        ).skipInitialValue()

        viewModel.observeGDPRCredentials(termsVerifier, gdprVerifier)
    }

    /**
     * Registration sends the names and credentials the source type carries. All three login paths
     * pass a fixed true.
     */
    private fun authorizeWithSource() {
        when (val sourceType = args.gdprSourceType) {
            is GdprSourceType.Registration -> {
                authorizationViewModel.register(
                    sourceType.firstName,
                    sourceType.lastName,
                    sourceType.email,
                    sourceType.password
                )
            }
            is GdprSourceType.EmailLogin -> {
                authorizationViewModel.loginWithEmail(
                    sourceType.email,
                    sourceType.password,
                    true
                )
            }
            is GdprSourceType.FacebookLogin -> {
                authorizationViewModel.loginWithFacebook(
                    sourceType.fbAccessToken,
                    true
                )
            }
            is GdprSourceType.LinkedInLogin -> {
                authorizationViewModel.loginWithLinkedIn(
                    sourceType.jwtToken,
                    true
                )
            }
        }
    }

    /**
     * The keyboard is hidden while the activity still exists; the result is set before finish so
     * the caller receives RESULT_OK.
     */
    private fun finishActivityWithSuccessResult() {
        hideKeyboard()
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun onAuthorizationStateUpdate(uiModel: AuthorizationUIModel?) {
        // Only UserAuthorized acts; GdprNotAccepted, null and any other model leave the screen
        // unchanged.
        when (uiModel) {
            is AuthorizationUIModel.UserAuthorized -> finishActivityWithSuccessResult()
            is AuthorizationUIModel.GdprNotAccepted -> { }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        // A null model is ignored; any other model goes to the shared network handling extension.
        networkUIModel?.let { handleNetworkUIModel(it) }
    }

    /**
     * All three validation LiveData land here, so the latest emission from any of them decides the
     * button state; Loading and Invalid both disable it, Valid enables it, and null leaves it as
     * it was.
     */
    private fun updateFragmentState(uiModel: GdprUIModel?) {
        when (uiModel) {
            is GdprUIModel.Loading -> {
                disableRegisterButton()
            }

            is GdprUIModel.Invalid -> {
                disableRegisterButton()
            }
            is GdprUIModel.Valid -> {
                enableRegisterButton()
            }
        }
    }

    /**
     * Returns the same tag on every read; onAttach uses it for both the screen timer and the
     * analytics event.
     */
    private val viewTag: ViewTag.TermsGdprViewTag
        get() = ViewTag.TermsGdprViewTag
}
