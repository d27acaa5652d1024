/*
 * Fills the details layout from the notification passed in the navigation arguments and, for three
 * subtypes, adds one action button. The texts and the image are set once in onActivityCreated.
 * setupActionButton then picks the label, colours the button from the shared MainViewModel's event
 * colours and wires the click to onAction. onAction repeats the same subtype choice to pick the
 * destination.
 */
package com.quaderel.app.ui.global.notifications.details

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.AppNavDirections
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.loadUrl
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.friends.FriendsFragmentArgs
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.quaderel.domain.token.DateUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/**
 * Shows one notification. Friend invitations lead to the friends screen, which opens what the
 * notification's link names; a video call invitation opens the caller's profile with the call.
 */
class NotificationDetailsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: NotificationDetailsFragmentArgs by navArgs()

    /**
     * This is activity-scoped, so it is the same MainViewModel the activity's other screens use.
     * It is created on first use, and activity!! throws if the fragment is not attached at that
     * moment.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModelFactory is set before anything in the
        // fragment can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_notification_details, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val notification = args.notification
        setToolbarTitle(getString(R.string.notifications))
        requireView().findViewById<TextView>(R.id.notification_details_title_text_view).text = notification.title
        requireView().findViewById<TextView>(R.id.notification_details_description_text_view).text =
            notification.description
        requireView().findViewById<TextView>(R.id.notification_details_date_text_view).text =
            DateUtils.formatMillis(notification.createdAt).take(10)
        requireView().findViewById<ImageView>(R.id.notification_details_image_view).apply {
            // The notification's own image comes first, then the event logo's 750 thumbnail. With
            // neither, or with an empty URL, the view is hidden.
            val url = notification.imageUrl ?: notification.eventDisplayData?.logo?.thumbnail750Url
            if (url.isNullOrEmpty()) hide() else loadUrl(url)
        }
        setupActionButton(notification)
    }

    private fun setupActionButton(notification: NotificationDomainModel) {
        val button = requireView().findViewById<MaterialButton>(R.id.notification_details_action_button)
        val textRes = when (notification.subtype) {
            NotificationSubtype.FRIENDS_INVITATION_ACCEPTED -> R.string.notification_details_show_friends
            NotificationSubtype.FRIENDS_NEW_INVITATION -> R.string.notification_details_show_invitations
            NotificationSubtype.USER_JOIN_VIDEO_CALL -> R.string.notification_details_join_video_call
            else -> null
        }
        // Every other subtype gets no button, and because the listener is set only below, it gets
        // no click handling either.
        if (textRes == null) {
            button.hide()
            return
        }
        // Without event colours the layout's own background stays; parseColor throws on a string
        // it cannot read.
        mainViewModel.eventColors?.let { button.setBackgroundColor(Color.parseColor(it.mainColor)) }
        button.setText(textRes)
        button.show()
        button.setOnClickListener { onAction(notification) }
    }

    private fun onAction(notification: NotificationDomainModel) {
        when (notification.subtype) {
            // Both friend subtypes go to the same screen. The deep link is trimmed by
            // DeepLinkHelper, or passed as null when the notification has none.
            NotificationSubtype.FRIENDS_INVITATION_ACCEPTED,
            NotificationSubtype.FRIENDS_NEW_INVITATION ->
                findNavController().navigate(R.id.action_global_friends, FriendsFragmentArgs(notification.deepLink?.let(DeepLinkHelper::trimToValidDeepLink)).toBundle())
            NotificationSubtype.USER_JOIN_VIDEO_CALL ->
                notification.deepLink?.let { DeepLinkHelper.Global.getUserVideoCallRoomString(it) }?.let { roomId ->
                    navigate(AppNavDirections.userProfile(roomId))
                }
            else -> Unit
        }
    }
}
