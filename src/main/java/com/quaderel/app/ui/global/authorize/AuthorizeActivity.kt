/*
 * Runs the sign-in flow in one navigation host. On first creation it logs the start of
 * authorization when a source view tag is given, picks the start screen from the mode extra, and
 * sets the graph with the tag as start argument. Its fragments get their dependencies through the
 * injector it exposes. They report network outcomes back through handleNetworkUIModel, which turns
 * each failure kind into a dialog or a snackbar.
 */
package com.quaderel.app.ui.global.authorize

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ViewTag
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * Hosts the sign-in flow (login, register, GDPR consent, forgot password). The extra
 * `authorization_mode` picks the first screen, `source_view_tag` names the screen that asked for
 * it. The fragments finish it with RESULT_OK once the user is authorized.
 */
class AuthorizeActivity : AppCompatActivity(), HasSupportFragmentInjector {

    /**
     * Filled by AndroidInjection.inject in onCreate; fragments that call
     * AndroidSupportInjection.inject, as ForgotPasswordFragment does, are injected from it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because super.onCreate recreates saved fragments,
        // which ask this activity for the injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorize)
        // On recreation NavHostFragment restores its own graph and back stack; setting the graph
        // again would reset the flow to its start screen and log the analytics event a second
        // time.
        if (savedInstanceState == null) {
            setupNavigation()
        }
    }

    private fun setupNavigation() {
        val sourceViewTag = intent.getParcelableExtra<Parcelable>(EXTRA_SOURCE_VIEW_TAG) as ViewTag?
        sourceViewTag?.let { Analytics.logStartAuthorizationProcess(it) }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.authorize_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.xml.nav_authorize)
        // MODE_REGISTER opens registration; any other value, or no extra at all, opens login.
        graph.startDestination = when (intent.getStringExtra(EXTRA_AUTHORIZATION_MODE)) {
            MODE_REGISTER -> R.id.registerFragment
            else -> R.id.loginFragment
        }
        // The tag goes to the start destination under the same key that GdprFragmentArgs and the
        // navigation actions use; a null tag is stored as null.
        navController.setGraph(graph, Bundle().apply { putParcelable(EXTRA_SOURCE_VIEW_TAG, sourceViewTag) })
    }

    /**
     * Shows what a network call of the flow reports: errors in a dialog, connection problems in a
     * snackbar; loading is shown by the fragments' FragmentUiHandler.
     */
    fun handleNetworkUIModel(networkUIModel: NetworkUIModel?) {
        // Null and any subtype not listed here change nothing; only the offline case falls back to
        // the not-authenticated text when it has no message.
        when (networkUIModel) {
            is NetworkUIModel.Error -> showErrorDialog(networkUIModel.message)
            is NetworkUIModel.InvasiveError -> showErrorDialog(networkUIModel.errorMessage)
            is NetworkUIModel.NotAuthorized -> showErrorDialog(networkUIModel.message)
            is NetworkUIModel.NotFound -> showErrorDialog(networkUIModel.message)
            is NetworkUIModel.NetworkUIModelOffline -> showErrorDialog(networkUIModel.message ?: getString(R.string.error_not_authenticated))
            is NetworkUIModel.NoInternet -> showSnackbar(getString(R.string.connection_offline_text))
            is NetworkUIModel.ServerUnavailable -> showSnackbar(getString(R.string.error_server_unavailable))
            else -> Unit
        }
    }

    private fun showErrorDialog(message: String) {
        MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(findViewById(R.id.authorize_root_layout), message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Keys and value that callers put in the starting Intent; source_view_tag is also the
         * argument key the flow's fragments read.
         */
        const val EXTRA_AUTHORIZATION_MODE = "authorization_mode"
        const val EXTRA_SOURCE_VIEW_TAG = "source_view_tag"
        const val MODE_REGISTER = "authorization_mode_register"
    }
}
