package com.quaderel.app

import android.app.Activity
import android.app.Application
import android.app.Service
import androidx.work.Configuration
import com.facebook.FacebookSdk
import com.quaderel.app.common.work.factory.WorkerFactory
import com.quaderel.app.di.component.AppComponentImpl
import com.quaderel.app.firebase.analytics.Analytics
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjector
import pl.letsmanageit.events.R
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector

/**
 * The application: starts analytics and the image loader, builds the dependency graph and injects itself, then hands out
 * the activity and service injectors and gives WorkManager the graph's worker factory.
 */
class MeetingAppApplication : Application(), HasActivityInjector, HasServiceInjector, Configuration.Provider {

    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    lateinit var workerFactory: WorkerFactory

    override fun onCreate() {
        super.onCreate()
        Analytics.initialize(this)
        // The sign-in screens' Facebook login needs the SDK set up (no app id is configured here, so
        // the SDK's own calls to Facebook stay off).
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        FacebookSdk.setAutoInitEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(this)
        // Only the process's first application sets the image loader; later ones (tests) keep it.
        try {
            Picasso.setSingletonInstance(Picasso.Builder(this).build())
        } catch (alreadySet: IllegalStateException) {
        }
        AppComponentImpl.builder().application(this).build().inject(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    /** WorkManager asks for this on first use, after onCreate has injected the factory. */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
