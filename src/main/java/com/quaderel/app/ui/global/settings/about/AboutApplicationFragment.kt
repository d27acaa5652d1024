/*
 * Shows the installed application's version, read from the package manager, and a button that
 * navigates to the licences screen.
 */
package com.quaderel.app.ui.global.settings.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * The application's name and version, and the way to the open-source licences.
 */
class AboutApplicationFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected field is set before the fragment's
        // own setup can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_about_application, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The version name is the one declared for this app's own package, and flags 0 asks for no
        // extra package data. The name is then formatted into the about_application_version
        // string.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        view.findViewById<TextView>(R.id.about_application_version_text_view).text =
            getString(R.string.about_application_version, versionName)
        view.findViewById<View>(R.id.about_application_licenses_button).setOnClickListener {
            findNavController().navigate(AboutApplicationFragmentDirections.actionAboutApplicationFragmentToLicensesFragment())
        }
    }
}
