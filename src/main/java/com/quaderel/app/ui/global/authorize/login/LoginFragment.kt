/*
 * Runs the login screen, where a user signs in with email and password, Facebook or LinkedIn, and
 * ends the host activity with RESULT_OK or RESULT_CANCELED. Typed text is debounced and mapped to
 * EMPTY, INVALID or VALID values. Those values go to LoginViewModel, whose LiveData drives the
 * field errors and the login button through updateFragmentState. Sign-in calls go to
 * AuthorizationViewModel, whose LiveData either finishes the activity or opens the GDPR screen.
 * Field checking starts only on the first login tap, and two AtomicBoolean flags let that tap go
 * on by itself once the button becomes enabled.
 */
package com.quaderel.app.ui.global.authorize.login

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
import androidx.annotation.DrawableRes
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.widget.textChanges
import com.quaderel.app.BuildConfig
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.base.networkobserver.NetworkCallUIHandler
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.ClickableSpanInfo
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setClickableSpan
import com.quaderel.app.extension.show
import com.quaderel.app.extension.validateEmail
import com.quaderel.app.extension.validatePassword
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizationUIModel
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.LinkedInActivity
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.app.ui.widget.loadingindicator.FragmentUiHandler
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login.*
import pl.letsmanageit.events.R

class LoginFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    
    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer
    
    private val args by navArgs<LoginFragmentArgs>()
    
    /**
     * Uses the event's main color string when one is set and the app resource otherwise; a string
     * Color.parseColor cannot read throws instead of falling back. The first read happens in
     * setupEventColors, so the fragment must be attached by then because of context!!.
     */
    private val mainColor by lazy {
        loginViewModel.getEventColors()?.mainColor?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(context!!, R.color.APP_MAIN_COLOR)
    }
    
    private val mainTextColor by lazy {
        loginViewModel.getEventColors()?.mainTextColor?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(context!!, R.color.APP_MAIN_TEXT_COLOR)
    }
    
    /**
     * Created on first use, which is the callback registration in onCreate, so it exists before
     * any activity result is forwarded to it.
     */
    private val facebookCallbackManager by lazy { CallbackManager.Factory.create() }
    
    private lateinit var networkCallUiHandler: NetworkCallUIHandler
    
    /**
     * Set by the first login tap and consumed by enableLoginButton, so that tap can finish the
     * login once validation enables the button; disableLoginButton clears it.
     */
    private var proceedOnFieldsValidation = AtomicBoolean(false)
    /**
     * Once true, login taps skip starting validation, so observeLoginTextFields is subscribed only
     * once per fragment instance.
     */
    private var fieldsValidated = AtomicBoolean(false)
    
    /**
     * The observers are registered on first access, which comes through mainColor's call to
     * getEventColors during setupEventColors. Three validation streams feed updateFragmentState,
     * and network state goes to updateNetworkState.
     */
    private val loginViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java).apply {
            observe(this@LoginFragment, emailValidationLiveData, ::updateFragmentState)
            observe(this@LoginFragment, passwordValidationLiveData, ::updateFragmentState)
            observe(this@LoginFragment, networkLiveData, ::updateNetworkState)
            observe(this@LoginFragment, validationLiveData, ::updateFragmentState)
        }
    }
    
    /**
     * First accessed when setupFragment builds networkCallUiHandler, which attaches the
     * authorization and error observers at that point.
     */
    private val authorizationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AuthorizationViewModel::class.java).apply {
            observe(this@LoginFragment, authorizationLiveData, ::onAuthorizationStateUpdate)
            observe(this@LoginFragment, errorLiveData, ::showInvasiveError)
        }
    }
    
    private fun getViewTag(): ViewTag.LoginViewTag = ViewTag.LoginViewTag
    
    /**
     * Injection runs before super.onAttach so viewModelFactory is set before anything reads it;
     * the screen timer and the screen-displayed event run on every attach.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        screenOnTimeTimer = ScreenOnTimeTimer.Builder(getViewTag()).build().also {
            it.start(this)
        }
        Analytics.logAppScreenDisplayed(getViewTag())
        super.onAttach(context)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFacebookLoginCallback()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login, container, false)
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragment()
        // Runs after setup so the authorization view model and its observers already exist.
        authorizationViewModel.setSourceViewTag(args.sourceViewTag)
    }
    
    private fun setupFragment() {
        activity?.window?.statusBarColor = ContextCompat.getColor(context!!, R.color.transparent)
        networkCallUiHandler = NetworkCallUIHandler(this, FragmentUiHandler(this), authorizationViewModel.networkLiveData)
        setupEventColors()
        setupListeners()
        // The build flag shows or hides the Facebook and LinkedIn buttons together with the "or"
        // separator around them.
        if (BuildConfig.SOCIAL_LOGIN) {
            login_login_with_facebook_image_view.show()
            login_login_with_linkedin_image_view.show()
            login_right_separator_line.show()
            login_left_separator_line.show()
            login_or_text_view.show()
        } else {
            login_login_with_facebook_image_view.hide()
            login_login_with_linkedin_image_view.hide()
            login_right_separator_line.hide()
            login_left_separator_line.hide()
            login_or_text_view.hide()
        }
    }
    
    private fun setupEventColors() {
        login_login_button.run {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
        }
        login_forgot_password_button.setTextColor(mainColor)
        login_password_edit_text.setPrimaryColor(mainColor)
        login_email_edit_text.setPrimaryColor(mainColor)
        setMaterialEditTextIcon(login_email_edit_text, R.drawable.icon_envelope, mainColor)
        setMaterialEditTextIcon(login_password_edit_text, R.drawable.icon_password, mainColor)
    }
    
    private fun setupListeners() {
        // Only the substring part of the text is clickable and opens registration, tinted with the
        // event color.
        login_create_account_text_view.setClickableSpan(
            context!!.getString(R.string.dont_have_an_account),
            mainColor,
            ClickableSpanInfo(context!!.getString(R.string.dont_have_an_account_substring)) { navigateToRegisterFragment() }
        )
        login_login_button.setOnClickListener { loginWithEmail() }
        login_login_with_facebook_image_view.setOnClickListener { loginWithFacebook() }
        login_login_with_linkedin_image_view.setOnClickListener { loginWithLinkedIn() }
        login_exit_button.setOnClickListener { finishActivityWithResult(Activity.RESULT_CANCELED) }
        login_forgot_password_button.setOnClickListener { navigateToForgotPasswordFragment() }
        // The keyboard's Done action takes the same path as a button tap; returning true consumes
        // only that action.
        login_password_edit_text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginWithEmail()
                true
            } else {
                false
            }
        }
        login_show_password_button.setOnClickListener {
            login_password_edit_text.apply {
                // A null transformation method means the password is shown in clear text, so each
                // tap toggles between masked and plain.
                transformationMethod = if (transformationMethod == null) {
                    PasswordTransformationMethod()
                } else {
                    null
                }
                // Keeps the cursor at the end of the text after the switch; empty or null text
                // puts it at 0.
                setSelection(text?.length ?: 0)
            }
        }
    }
    
    /**
     * Null and any subtype not listed are ignored. LoginUIModelFieldsValid finishes the activity
     * with RESULT_OK directly.
     */
    private fun updateFragmentState(uiModel: LoginUIModel?) {
        when (uiModel) {
            is LoginUIModel.LoginUIModelEmailError -> setEmailError()
            is LoginUIModel.LoginUIModelPasswordError -> setPasswordError()
            is LoginUIModel.LoginUIModelEmailValid -> setEmailValid()
            is LoginUIModel.LoginUIModelPasswordValid -> setPasswordValid()
            is LoginUIModel.LoginUIModelEnableButton -> enableLoginButton()
            is LoginUIModel.LoginUIModelDisableButton -> disableLoginButton()
            is LoginUIModel.LoginUIModelFieldsValid -> finishActivityWithResult(Activity.RESULT_OK)
        }
    }
    
    /**
     * Any other authorization state, and null, leaves the screen unchanged.
     */
    private fun onAuthorizationStateUpdate(uiModel: AuthorizationUIModel?) {
        when (uiModel) {
            is AuthorizationUIModel.UserAuthorized -> finishActivityWithResult(Activity.RESULT_OK)
            is AuthorizationUIModel.GdprNotAccepted -> navigateToGdprFragment(uiModel.gdprSourceType)
        }
    }
    
    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }
    
    /**
     * On the first tap, both flags are set and the field streams are subscribed. If the view model
     * then emits LoginUIModelEnableButton, enableLoginButton calls back here, and with
     * fieldsValidated now true the credentials are sent. Later taps send only while the button is
     * enabled.
     */
    private fun loginWithEmail() {
        if (fieldsValidated.get()) {
            if (login_login_button.isEnabled) {
                hideKeyboard()
                val email = login_email_edit_text.text.toString()
                val password = login_password_edit_text.text.toString()
                authorizationViewModel.loginWithEmail(email, password)
            }
        } else {
            // The first attempt starts field validation; login resumes once the button gets enabled
            proceedOnFieldsValidation.set(true)
            fieldsValidated.set(true)
            observeLoginTextFields()
        }
    }
    
    private fun loginWithFacebook() {
        // Logging out first clears any earlier Facebook session so the SDK runs a fresh login
        // asking for the "email" read permission; the outcome arrives in the callback registered
        // in onCreate.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
    }
    
    private fun loginWithLinkedIn() {
        // The token comes back in onActivityResult under LINKED_IN_LOGIN_CODE.
        startActivityForResult(Intent(context, LinkedInActivity::class.java), LINKED_IN_LOGIN_CODE)
    }
    
    private fun observeLoginTextFields() {
        // RxBinding emits the current text at subscription, then each change; debounce lets a
        // value through only after 300 ms without typing. Emptiness is checked before format, so a
        // blank field maps to EMPTY, not INVALID.
        val emailVerifier = login_email_edit_text.textChanges()
            .debounce(DEBOUNCE_VALUE, TimeUnit.MILLISECONDS)
            .map { emailFieldText ->
                when {
                    emailFieldText.isEmpty() -> EmailFieldValue.EMPTY
                    !emailFieldText.validateEmail() -> EmailFieldValue.INVALID
                    else -> EmailFieldValue.VALID
                }
            }
        val passwordVerifier = login_password_edit_text.textChanges()
            .debounce(DEBOUNCE_VALUE, TimeUnit.MILLISECONDS)
            .map { passwordFieldText ->
                when {
                    passwordFieldText.isEmpty() -> PasswordFieldValue.EMPTY
                    !passwordFieldText.validatePassword() -> PasswordFieldValue.INVALID
                    else -> PasswordFieldValue.VALID
                }
            }
        // The view model subscribes to both streams and turns their values into the LoginUIModel
        // states handled in updateFragmentState.
        loginViewModel.observeLoginCredentials(emailVerifier, passwordVerifier)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful LinkedIn result is used; a RESULT_OK with null data would throw at
        // data!!.
        if (requestCode == LINKED_IN_LOGIN_CODE && resultCode == Activity.RESULT_OK) {
            val linkedInAccessToken = data!!.getStringExtra("linked_in_result")
            authorizationViewModel.loginWithLinkedIn(linkedInAccessToken)
        }
        // Every result is forwarded, including LinkedIn's, because the Facebook SDK's login result
        // also returns through this method.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }
    
    private fun setupFacebookLoginCallback() {
        // On success only the token string is passed on. Cancel does nothing. Errors show a
        // generic server-unavailable message instead of the exception text.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val accessToken = result.accessToken.token
                authorizationViewModel.loginWithFacebook(accessToken)
            }
            
            override fun onCancel() {}
            
            override fun onError(e: FacebookException) {
                val errorMessage = getString(R.string.error_server_unavailable)
                showInvasiveError(errorMessage)
            }
        })
    }
    
    /**
     * Any field error also disables the button, so a pending auto-login cannot fire on invalid
     * input.
     */
    private fun setPasswordError() {
        login_login_button.isEnabled = false
        login_password_edit_text.error = getString(R.string.error_password)
    }
    
    private fun setPasswordValid() {
        login_password_edit_text.error = null
    }
    
    private fun setEmailValid() {
        login_email_edit_text.error = null
    }
    
    private fun enableLoginButton() {
        login_login_button.isEnabled = true
        // getAndSet clears the flag as it reads it, so one pending tap leads to at most one
        // automatic login.
        if (proceedOnFieldsValidation.getAndSet(false)) {
            loginWithEmail()
        }
    }
    
    private fun disableLoginButton() {
        // Clearing the pending flag here means a later enable caused by typing does not submit by
        // itself.
        proceedOnFieldsValidation.set(false)
        login_login_button.isEnabled = false
    }
    
    private fun setEmailError() {
        login_login_button.isEnabled = false
        login_email_edit_text.error = getString(R.string.error_email)
    }
    
    private fun setMaterialEditTextIcon(view: MaterialEditText, @DrawableRes iconRes: Int, color: Int) {
        val drawable = ContextCompat.getDrawable(context!!, iconRes)
        // The inset is 14 pixels on every side, and SRC_IN paints the icon's shape fully in the
        // given color.
        val insetDrawable = InsetDrawable(drawable, 14)
        insetDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        view.setIconLeft(insetDrawable)
    }
    
    private fun navigateToRegisterFragment() {
        // Pops any existing register destination, inclusive, before navigating, so moving between
        // login and register does not stack copies.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.registerFragment, true)
            .build()
        val action = LoginNavigationHelper.LoginNavigationActions.toRegister(args.sourceViewTag)
        findNavController().navigate(action, navOptions)
    }
    
    private fun navigateToGdprFragment(gdprSourceType: GdprSourceType) {
        val action = LoginNavigationHelper.LoginNavigationActions.toGdpr(args.sourceViewTag, gdprSourceType)
        findNavController().navigate(action)
    }
    
    private fun navigateToForgotPasswordFragment() {
        val action = LoginNavigationHelper.LoginNavigationActions.toForgotPassword(args.sourceViewTag)
        findNavController().navigate(action)
    }
    
    /**
     * The keyboard is hidden before finishing; with no activity attached, nothing else happens.
     */
    private fun finishActivityWithResult(result: Int) {
        hideKeyboard()
        activity?.run {
            setResult(result)
            finish()
        }
    }
    
    /**
     * Used for authorization errors and Facebook failures; the only button just dismisses the
     * dialog.
     */
    private fun showInvasiveError(message: String) {
        MaterialAlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}

/**
 * Request code that ties LinkedInActivity's result back to this fragment in onActivityResult.
 */
private const val LINKED_IN_LOGIN_CODE = 6742
/**
 * Debounce window for both login fields, in milliseconds.
 */
private const val DEBOUNCE_VALUE = 300L
