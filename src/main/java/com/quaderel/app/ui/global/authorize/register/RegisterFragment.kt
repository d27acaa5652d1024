/*
 * Runs the first registration step: it collects first name, last name, email and password,
 * validates them through the register view model and hands the data on to the GDPR screen. A first
 * tap on Next (or Done on the password field) only starts validation, by feeding debounced text
 * streams to the view model. The view model's results come back through updateFragmentState, which
 * marks fields, toggles the Next button and, when a tap is pending, navigates. Facebook and
 * LinkedIn sign-in go through the authorization view model instead, and its state either finishes
 * the activity with RESULT_OK or opens the GDPR screen.
 */
package com.quaderel.app.ui.global.authorize.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.widget.textChanges
import com.quaderel.app.BuildConfig
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.ClickableSpanInfo
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setClickableSpan
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.authorize.AuthorizationUIModel
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.LinkedInActivity
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.app.ui.widget.edittext.EditTextOnBackEvent
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection
import pl.letsmanageit.events.R
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class RegisterFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    private lateinit var networkCallUiHandler: NetworkCallUIHandler

    /**
     * True once a Next tap has started validation, and set back to false by any field error, so
     * the next tap starts validation again instead of navigating.
     */
    private var fieldsValidated = false

    private val argsDelegate = navArgs<RegisterFragmentArgs>()

    /**
     * Parses the event's primary colour string with Color.parseColor, which throws on a format it
     * cannot read, and falls back to the app colour when the event colours or their primary colour
     * are null; it is evaluated once, on first use.
     */
    private val mainColorDelegate = lazy {
        registerViewModel.getEventColors()?.primaryColor?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.APP_MAIN_COLOR)
    }
    private val mainTextColorDelegate = lazy {
        registerViewModel.getEventColors()?.textColor?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.APP_MAIN_TEXT_COLOR)
    }
    /**
     * Created on first use; onCreate registers the Facebook callback on it, so it exists before
     * any login result arrives.
     */
    private val facebookCallbackManagerDelegate = lazy { CallbackManager.Factory.create() }
    /**
     * Set by a Next tap that starts validation and consumed by the first
     * CredentialsValidationSuccess, so that result navigates without a second tap; a validation
     * error clears it.
     */
    private var proceedOnFieldsValidation = AtomicBoolean(false)

    /**
     * Creating the view model here also subscribes, with this fragment as lifecycle owner, each
     * validation stream to updateFragmentState and the loading stream to updateNetworkState; the
     * observers exist only after the first access to registerViewModel.
     */
    private val registerViewModelDelegate = lazy {
        ViewModelProviders.of(this, viewModelFactory)[RegisterViewModel::class.java].apply {
            observe(
                this@RegisterFragment,
                validationLiveData,
                ::updateFragmentState
            )
            observe(
                this@RegisterFragment,
                registerLiveData,
                ::updateFragmentState
            )
            observe(
                this@RegisterFragment,
                firstNameValidationLiveData,
                ::updateFragmentState
            )
            observe(
                this@RegisterFragment,
                lastNameValidationLiveData,
                ::updateFragmentState
            )
            observe(
                this@RegisterFragment,
                emailValidationLiveData,
                ::updateFragmentState
            )
            observe(
                this@RegisterFragment,
                passwordValidationLiveData,
                ::updateFragmentState
            )
            observe(
                this@RegisterFragment,
                loadingScreenLiveData,
                ::updateNetworkState
            )
        }
    }

    /**
     * Lazily created like the register view model; its authorization state goes to
     * onAuthorizationStateUpdate and its network state to the same handler as registration.
     */
    private val authorizationViewModelDelegate = lazy {
        ViewModelProviders.of(this, viewModelFactory)[AuthorizationViewModel::class.java].apply {
            observe(
                this@RegisterFragment,
                authorizationStateLiveData,
                ::onAuthorizationStateUpdate
            )
            observe(this@RegisterFragment, networkLiveData, ::updateNetworkState)
        }
    }

    override fun onAttach(context: Context) {
        // Dagger's Android injection is done before super.onAttach so viewModelFactory is set
        // before any lifecycle code can reach the view models.
        AndroidSupportInjection.inject(this)

        // The screen timer and the screen-displayed event both start at attach, keyed by the
        // registration view tag.
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag).build()
        screenOnTimeTimer.start(this)

        Analytics.logAppScreenDisplayed(viewTag)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, not per view, so a recreated view does not add a
        // second callback.
        setupFacebookLoginCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_register, container, false)

    /**
     * A fragment kept on the back stack keeps fieldsValidated but gets new views, so validation is
     * re-subscribed to the new text fields when it had already started.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragment()
        authorizationViewModel.setSourceViewTag(args.sourceViewTag)
        if (fieldsValidated) {
            observeTextFieldsAndCheckboxes()
        }
    }

    private fun setupFragment() {
        activity?.window?.statusBarColor = ContextCompat.getColor(context!!, R.color.background)
        // The UI handler is built from the register view model's network stream, which also
        // creates that view model and its observers here.
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), registerViewModel.networkLiveData)
        setupEventColors()
        setupListeners()
        // The SOCIAL_LOGIN build flag shows or hides the Facebook and LinkedIn buttons and their
        // label together.
        if (BuildConfig.SOCIAL_LOGIN) {
            requireView().findViewById<ImageView>(ViewIds.register_with_facebook_image_view).show()
            requireView().findViewById<ImageView>(ViewIds.register_with_linkedin_image_view).show()
            requireView().findViewById<TextView>(ViewIds.register_with_text_view).show()
        } else {
            requireView().findViewById<ImageView>(ViewIds.register_with_facebook_image_view).hide()
            requireView().findViewById<ImageView>(ViewIds.register_with_linkedin_image_view).hide()
            requireView().findViewById<TextView>(ViewIds.register_with_text_view).hide()
        }
    }

    private fun setupEventColors() {
        requireView().findViewById<MaterialButton>(ViewIds.register_next_button).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
        }

        requireView().findViewById<EditTextOnBackEvent>(ViewIds.register_first_name_edit_text).setPrimaryColor(mainColor)
        requireView().findViewById<MaterialEditText>(ViewIds.register_last_name_edit_text).setPrimaryColor(mainColor)
        requireView().findViewById<MaterialEditText>(ViewIds.register_email_edit_text).setPrimaryColor(mainColor)
        requireView().findViewById<MaterialEditText>(ViewIds.register_password_edit_text).setPrimaryColor(mainColor)

        // First and last name use the same profile icon; every field icon is tinted with the
        // event's main colour.
        val firstNameIcon = R.drawable.icon_profile
        setMaterialEditTextIcon(
            requireView().findViewById(ViewIds.register_first_name_edit_text),
            firstNameIcon,
            mainColor
        )
        val lastNameIcon = R.drawable.icon_profile
        setMaterialEditTextIcon(
            requireView().findViewById(ViewIds.register_last_name_edit_text),
            lastNameIcon,
            mainColor
        )
        val emailIcon = R.drawable.icon_envelope
        setMaterialEditTextIcon(requireView().findViewById(ViewIds.register_email_edit_text), emailIcon, mainColor)
        val password = R.drawable.icon_password
        setMaterialEditTextIcon(requireView().findViewById(ViewIds.register_password_edit_text), password, mainColor)
    }

    private fun setupListeners() {
        // Leaving through the exit button ends the whole activity with RESULT_CANCELED rather than
        // popping this fragment.
        requireView().findViewById<ImageView>(ViewIds.register_exit_button).setOnClickListener {
            finishActivityWithResult(Activity.RESULT_CANCELED)
        }

        requireView().findViewById<MaterialButton>(ViewIds.register_next_button).setOnClickListener {
            getUserDataAndNavigateToGdpr()
        }

        // Only the given substring of the account text is clickable and coloured; tapping it opens
        // login.
        requireView().findViewById<TextView>(ViewIds.register_login_description_text_view)
            .setClickableSpan(
                getString(R.string.already_have_an_account),
                mainColor,
                ClickableSpanInfo(
                    getString(R.string.already_have_an_account_substring),
                    ::navigateToLoginFragment
                )
            )
        requireView().findViewById<ImageView>(ViewIds.register_with_facebook_image_view).setOnClickListener {
            onFacebookButtonClick()
        }
        requireView().findViewById<ImageView>(ViewIds.register_with_linkedin_image_view).setOnClickListener {
            onLinkedInButtonClick()
        }

        // Done on the keyboard acts like a Next tap; any other IME action is not consumed, so
        // default handling still applies.
        requireView().findViewById<MaterialEditText>(ViewIds.register_password_edit_text).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getUserDataAndNavigateToGdpr()
                true
            } else {
                false
            }
        }

        requireView().findViewById<ImageView>(ViewIds.register_show_password_button).setOnClickListener {
            requireView().findViewById<MaterialEditText>(ViewIds.register_password_edit_text).run {
                // A null transformation means the password is currently shown, so each tap
                // switches between masked and plain text.
                if (transformationMethod == null) {
                    transformationMethod = PasswordTransformationMethod()
                } else {
                    transformationMethod = null
                }
                // Puts the cursor back at the end of the text after the switch.
                setSelection(text?.length ?: 0)
            }
        }
    }

    /**
     * Any other state, including null, is ignored here.
     */
    internal fun onAuthorizationStateUpdate(uiModel: AuthorizationUIModel?) {
        when (uiModel) {
            is AuthorizationUIModel.UserAuthorized ->
                finishActivityWithResult(Activity.RESULT_OK)
            is AuthorizationUIModel.GdprNotAccepted ->
                navigateToGdprFragment(uiModel.gdprSourceType)
        }
    }

    /**
     * The ten cases pair up: valid results clear a field error, invalid results set it and disable
     * Next, and the overall success or error result enables or disables Next; null and unlisted
     * models do nothing.
     */
    internal fun updateFragmentState(registerUIModel: RegisterUIModel?) {
        when (registerUIModel) {
            is RegisterUIModel.ValidFirstName ->
                setFirstNameValid()
            is RegisterUIModel.InvalidFirstName ->
                setFirstNameError()
            is RegisterUIModel.ValidLastName ->
                setLastNameValid()
            is RegisterUIModel.InvalidLastName ->
                setLastNameError()
            is RegisterUIModel.InvalidPassword ->
                setPasswordError()
            is RegisterUIModel.InvalidEmail ->
                setEmailError()
            is RegisterUIModel.ValidPassword ->
                setPasswordValid()
            is RegisterUIModel.ValidEmail ->
                setEmailValid()
            is RegisterUIModel.CredentialsValidationSuccess ->
                enableNextStepButton()
            is RegisterUIModel.CredentialsValidationError ->
                disableNextStepButton()
        }
    }

    internal fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    /**
     * With fieldsValidated true, navigation happens only if Next is still enabled, that is, after
     * a CredentialsValidationSuccess with no later error; the four field texts go to the GDPR
     * screen inside GdprSourceType.Registration. Example: first tap sets both flags and
     * subscribes; 300 ms later all fields validate, enableNextStepButton sees the pending flag,
     * calls back here and navigates.
     */
    private fun getUserDataAndNavigateToGdpr() {
        if (fieldsValidated) {
            if (requireView().findViewById<MaterialButton>(ViewIds.register_next_button).isEnabled) {
                val firstName = requireView().findViewById<EditTextOnBackEvent>(ViewIds.register_first_name_edit_text).text.toString()
                val lastName = requireView().findViewById<MaterialEditText>(ViewIds.register_last_name_edit_text)
                    .text.toString()
                val email = requireView().findViewById<MaterialEditText>(ViewIds.register_email_edit_text).text.toString()
                val password = requireView().findViewById<MaterialEditText>(ViewIds.register_password_edit_text)
                    .text.toString()
                navigateToGdprFragment(GdprSourceType.Registration(
                    firstName,
                    lastName,
                    email,
                    password
                ))
            }
        } else {
            // First tap starts validation; navigation follows once all fields are valid
            fieldsValidated = true
            proceedOnFieldsValidation.set(true)
            observeTextFieldsAndCheckboxes()
        }
    }

    private fun disableNextStepButton() {
        // Also drops a pending automatic navigation, so a later success only enables the button.
        requireView().findViewById<MaterialButton>(ViewIds.register_next_button).isEnabled = false
        proceedOnFieldsValidation.set(false)
    }

    private fun enableNextStepButton() {
        requireView().findViewById<MaterialButton>(ViewIds.register_next_button).isEnabled = true
        // getAndSet clears the pending flag in the same step, so one tap causes at most one
        // automatic navigation.
        if (proceedOnFieldsValidation.getAndSet(false)) {
            getUserDataAndNavigateToGdpr()
        }
    }

    private fun setPasswordValid() {
        requireView().findViewById<MaterialEditText>(ViewIds.register_password_edit_text).error = null
    }

    private fun setEmailValid() {
        requireView().findViewById<MaterialEditText>(ViewIds.register_email_edit_text).error = null
    }

    private fun setFirstNameValid() {
        requireView().findViewById<EditTextOnBackEvent>(ViewIds.register_first_name_edit_text).error = null
    }

    private fun setFirstNameError() {
        // Each field error resets fieldsValidated, so even if the overall result later turns
        // successful, navigation needs a new tap, which subscribes the text streams again.
        fieldsValidated = false
        requireView().findViewById<MaterialButton>(ViewIds.register_next_button).isEnabled = false
        requireView().findViewById<EditTextOnBackEvent>(ViewIds.register_first_name_edit_text).error =
            getString(R.string.error_first_name)
    }

    private fun setLastNameValid() {
        requireView().findViewById<MaterialEditText>(ViewIds.register_last_name_edit_text).error = null
    }

    private fun setLastNameError() {
        fieldsValidated = false
        requireView().findViewById<MaterialButton>(ViewIds.register_next_button).isEnabled = false
        requireView().findViewById<MaterialEditText>(ViewIds.register_last_name_edit_text).error =
            getString(R.string.error_last_name)
    }

    private fun setPasswordError() {
        fieldsValidated = false
        requireView().findViewById<MaterialButton>(ViewIds.register_next_button).isEnabled = false
        requireView().findViewById<MaterialEditText>(ViewIds.register_password_edit_text).error =
            getString(R.string.invalid_password)
    }

    private fun setEmailError() {
        fieldsValidated = false
        requireView().findViewById<MaterialButton>(ViewIds.register_next_button).isEnabled = false
        requireView().findViewById<MaterialEditText>(ViewIds.register_email_edit_text).error =
            getString(R.string.error_email)
    }

    /**
     * textChanges emits the field's current text on subscription and then every edit; debounce
     * passes a value only after 300 ms without change, so typing "Ann" quickly yields one "Ann"
     * 300 ms after the last key. The four streams are handed to the view model, which emits the
     * validation models.
     */
    private fun observeTextFieldsAndCheckboxes() {
        val firstNameVerifier = requireView().findViewById<EditTextOnBackEvent>(ViewIds.register_first_name_edit_text)
            .textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(CharSequence::toString)

        val lastNameVerifier = requireView().findViewById<MaterialEditText>(ViewIds.register_last_name_edit_text)
            .textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(CharSequence::toString)

        val emailVerifier = requireView().findViewById<MaterialEditText>(ViewIds.register_email_edit_text)
            .textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(CharSequence::toString)

        val passwordVerifier = requireView().findViewById<MaterialEditText>(ViewIds.register_password_edit_text)
            .textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(CharSequence::toString)

        registerViewModel.observeFirstStepRegistration(
            firstNameVerifier,
            lastNameVerifier,
            emailVerifier,
            passwordVerifier
        )
    }

    /**
     * A successful Facebook login passes its access token to the authorization view model, whose
     * state then drives navigation; a cancel does nothing and an error shows a blocking dialog
     * with the server-unavailable message.
     */
    private fun setupFacebookLoginCallback() {
        LoginManager.getInstance().registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val token = result.accessToken.token
                    authorizationViewModel.loginWithFacebook(token)
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    val message = getString(R.string.error_server_unavailable)
                    showInvasiveError(message)
                }
            })
    }

    private fun onFacebookButtonClick() {
        // Logging out first clears any current Facebook session, so each click starts a new login
        // asking for the "email" read permission.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
    }

    private fun onLinkedInButtonClick() {
        val intent = Intent(context, LinkedInActivity::class.java)
        // The token comes back in onActivityResult under LINKED_IN_REQUEST_CODE.
        startActivityForResult(intent, LINKED_IN_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK LinkedIn result is read, and its intent is expected to carry the token
        // under LINKED_IN_RESULT.
        if (requestCode == LINKED_IN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val linkedInAccessToken = data!!.getStringExtra(LINKED_IN_RESULT)
            authorizationViewModel.loginWithLinkedIn(linkedInAccessToken)
        }
        // Every result is also passed to the Facebook callback manager, which handles those that
        // belong to its own login.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun setMaterialEditTextIcon(materialEditText: MaterialEditText, iconRes: Int, color: Int) {
        val drawable = ContextCompat.getDrawable(context!!, iconRes)
        // Pads the icon by 14 pixels on every side before tinting it with SRC_IN, which keeps the
        // icon's shape and replaces its colour.
        val insetDrawable = InsetDrawable(drawable, 14)
        insetDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        materialEditText.setIconLeft(insetDrawable)
    }

    private fun showInvasiveError(message: String) {
        // The single positive button only dismisses the dialog.
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { _, _ -> }
            .show()
    }

    private fun navigateToLoginFragment() {
        hideKeyboard()
        // If the login destination is already on the back stack, it and everything above it, this
        // fragment included, are popped before login is opened again, so Back does not return
        // here.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.loginFragment, true)
            .build()
        val directions = RegisterFragmentDirections.actionRegisterFragmentToLoginFragment(args.sourceViewTag)
        findNavController().navigate(directions, navOptions)
    }

    private fun navigateToGdprFragment(gdprSourceType: GdprSourceType) {
        hideKeyboard()
        // The source view tag received by this fragment is passed on, along with either the
        // registration data or the social-login GDPR source.
        val directions = RegisterFragmentDirections.actionRegisterFragmentToGdprFragment(args.sourceViewTag, gdprSourceType)
        findNavController().navigate(directions)
    }

    private fun finishActivityWithResult(result: Int) {
        hideKeyboard()
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.run {
            setResult(result)
            finish()
        }
    }

    private val viewTag: ViewTag.RegistrationViewTag = ViewTag.RegistrationViewTag

    /**
     * Read lazily, so arguments are resolved on first use, after the fragment has them.
     */
    private val args: RegisterFragmentArgs by argsDelegate

    private val mainColor: Int by mainColorDelegate

    private val mainTextColor: Int by mainTextColorDelegate

    private val facebookCallbackManager: CallbackManager by facebookCallbackManagerDelegate

    private val registerViewModel: RegisterViewModel by registerViewModelDelegate

    private val authorizationViewModel: AuthorizationViewModel by authorizationViewModelDelegate

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val LINKED_IN_REQUEST_CODE = 6742
        private const val LINKED_IN_RESULT = "linked_in_result"
    }
}
