/*
 * Shows one popup banner for an event. onCreate injects dependencies, sets the close button to
 * finish the activity and asks the view model to observe the banner for the eventId in its
 * arguments. Each emitted banner fills the title and image, and a tap on the image opens the
 * banner's redirect link when it has one.
 */
package com.quaderel.app.ui.event.banner

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import com.quaderel.app.extension.loadUrl
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openWebsite
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.domain.banner.model.BannerDomainModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/** Shows the event's next popup banner; a tap opens its link, the close button leaves. */
class BannerActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The arguments are read from the launching intent's extras by navArgs the first time they are
     * used.
     */
    private val args: BannerActivityArgs by navArgs()

    /**
     * The view model is created on first access in onCreate. The also block runs once, at
     * creation, so showBanner is subscribed a single time.
     */
    private val bannerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BannerViewModel::class.java).also {
            observe(it.bannerLiveData, ::showBanner)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before the lazy view
        // model uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner)
        findViewById<View>(R.id.banner_close).setOnClickListener { finish() }
        // Reading bannerViewModel here creates it and registers the observer before observation of
        // this event's banner starts.
        bannerViewModel.observeBannerFromEvent(args.eventId)
    }

    private fun showBanner(banner: BannerDomainModel?) {
        // A null banner leaves the laid-out screen unchanged.
        banner ?: return
        findViewById<TextView>(R.id.banner_title).text = banner.title
        findViewById<ImageView>(R.id.banner_image).apply {
            loadUrl(banner.image?.fileUrl)
            // With no redirect URL, a tap on the image does nothing.
            setOnClickListener { banner.redirectUrl?.let { openWebsite(it) } }
        }
    }
}
