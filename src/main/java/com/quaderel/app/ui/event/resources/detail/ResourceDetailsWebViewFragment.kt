/*
 * Shows one resource's HTML in a WebView and keeps it in step with fresh data from the resources
 * view model. On attach, the fragment starts screen-time tracking and logs the screen, using the
 * component and resource from the navigation arguments. After the view is built it loads the HTML
 * and, unless it was opened from a deep link, asks the view model to fetch resources. A successful
 * download leads to loadResources. The resulting category list then either swaps in the refreshed
 * resource or navigates away, and a pusher update for the same component starts the fetch again.
 */
package com.quaderel.app.ui.event.resources.detail

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.getHtmlString
import com.quaderel.app.extension.handleNetworkUIModel
import com.quaderel.app.extension.observeLiveData
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.resources.ResourcesUIModel
import com.quaderel.app.ui.event.resources.ResourcesViewModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.notifications.PusherViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URLConnection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resource_details.*
import pl.letsmanageit.events.R

class ResourceDetailsWebViewFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var resource: ResourceDomainModel
    private val args: ResourceDetailsWebViewFragmentArgs by navArgs()

    private lateinit var screenOnTimeTimer: ScreenOnTimeTimer

    private val viewTag: ViewTag.ResourceHtmlViewTag get() = ViewTag.ResourceHtmlViewTag

    /**
     * Observers are registered the first time this is read: in onActivityCreated for normal opens,
     * but for deep-link opens only once updateComponent gets a matching pusher message.
     */
    private val resourcesViewModel: ResourcesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ResourcesViewModel::class.java].apply {
            observeLiveData(this@ResourceDetailsWebViewFragment, uiModelLiveData) {
                updateFragmentState(it)
            }
            observeLiveData(this@ResourceDetailsWebViewFragment, networkLiveData) {
                updateNetworkState(it)
            }
            observeLiveData(this@ResourceDetailsWebViewFragment, categoriesLiveData) {
                onCategoriesUpdate(it)
            }
        }
    }

    /**
     * Scoped to the activity rather than this fragment, so the pusher message stream is shared
     * with the activity's other fragments while the observer follows this fragment's lifecycle.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            observeLiveData(this@ResourceDetailsWebViewFragment, pusherMessageLiveData) {
                updateComponent(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection must run first because the lazy view models need viewModelFactory; args is
        // readable here because fragment arguments are set before attach.
        AndroidSupportInjection.inject(this)

        screenOnTimeTimer = ScreenOnTimeTimer.Builder(viewTag)
                .withComponentId(args.component.id)
                .withItemId(args.resource.id.toString())
                .build()
        screenOnTimeTimer.start(this)

        Analytics.logAppScreenDisplayed(
                viewTag = viewTag,
                componentId = args.component.id,
                itemId = args.resource.id.toString()
        )

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts from the navigation argument but is replaced by refreshed data in
        // onCategoriesUpdate, so later reloads show the updated resource.
        resource = args.resource
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_resource_details, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setToolbarTitle(resource.title)

        // Deep-link opens have no previous screen in this flow, so they get the toolbar back
        // button and skip the initial fetch.
        if (args.fromDeepLink) {
            activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).showBackButton()
        } else {
            resourcesViewModel.fetchResources(args.component)
        }

        setupWebView()

        // Touching the lazy view model starts observing pusher messages
        pusherViewModel
    }

    private fun setupWebView() {
        resource_web_view.run {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            settings.setBuiltInZoomControls(true)
            settings.displayZoomControls = false
            // Overview mode with a wide viewport fits the page to the screen width; pinch zoom
            // stays on while the on-screen zoom buttons are hidden.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.javaScriptEnabled = true
            webViewClient = ResourceWebViewClient()
            loadData(resource.getHtmlString(), "text/html", "UTF-8")
        }
    }

    // Loads JPEG and PNG images through Picasso and hands them to the WebView re-encoded
    class ResourceWebViewClient : WebViewClient() {

        /**
         * WebView calls this off the UI thread, which lets Picasso's synchronous get() block until
         * the bitmap arrives.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            url: String?
        ): WebResourceResponse? {

            // The type is guessed only from the URL's file name, so "photo.png" gives image/png,
            // while a URL with no known extension gives null and is left to default loading.
            val contentType = URLConnection.guessContentTypeFromName(url)

            return if (contentType == null || !contentType.startsWith("image")) {
                super.shouldInterceptRequest(view, url)
            } else {
                try {
                    val bitmap = Picasso.get().load(url).get()

                    val stream = ByteArrayOutputStream()

                    // Only JPEG and PNG are re-encoded, at quality 100; any other image type, such
                    // as image/gif, is still decoded first and then handed to default loading.
                    when {
                        contentType.endsWith("jpeg") -> {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        }
                        contentType.endsWith("png") -> {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                        else -> return super.shouldInterceptRequest(view, url)
                    }

                    val inputStream = ByteArrayInputStream(stream.toByteArray())
                    WebResourceResponse(contentType, "UTF-8", inputStream)
                } catch (exception: IOException) {
                    super.shouldInterceptRequest(view, url)
                }
            }
        }
    }

    /**
     * A null or empty list navigates up. If the category and resource are both found, the HTML is
     * reloaded; a found category without the resource navigates up, and a missing category pops
     * back to resourcesFragment, keeping it on the stack.
     */
    private fun onCategoriesUpdate(categories: List<ResourceCategoryDomainModel>?) {

        if (categories.isNullOrEmpty()) {
            findNavController().navigateUp()
            return
        }

        categories.firstOrNull { it.id == resource.categoryId }
                ?.let { category ->
            category.resources.firstOrNull { it.id == resource.id }
                    ?.let {
                        resource = it
                        resource_web_view.loadData(resource.getHtmlString(), "text/html", "UTF-8")
                        // This is a non-local return from onCategoriesUpdate, so it skips the
                        // navigateUp below once the resource is found.
                        return
                    }
            findNavController().navigateUp()
        } ?: run {
            findNavController().popBackStack(R.id.resourcesFragment, false)
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        handleNetworkUIModel(networkUIModel)
    }

    private fun updateFragmentState(uiModel: ResourcesUIModel?) {
        // Other UI states are ignored; only a finished download moves on to loading by component
        // id.
        if (uiModel is ResourcesUIModel.ResourcesDownloadedSuccessfully) {
            resourcesViewModel.loadResources(args.component.id)
        }
    }

    private fun updateComponent(pusherMessageModel: PusherMessageModel?) {
        // Messages for other components, or that are not updates, are ignored, so only changes to
        // this component trigger a refetch.
        if (pusherMessageModel is PusherMessageModel.PusherMessageUpdate &&
                pusherMessageModel.componentId == args.component.id) {
            resourcesViewModel.fetchResources(args.component)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
