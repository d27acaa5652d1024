package com.quaderel.app.menu

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.letsmanageit.events.R

/**
 * The app's bottom bar: 0 home, 1 friends, 2 inbox, 3 notifications, 4 settings. Friends, inbox
 * and notifications carry a count badge. setup must run before any other method.
 */
class BottomNavigationManager(private val context: Context) {

    private lateinit var bottomNavigation: AHBottomNavigation

    fun setup(
        bottomNavigation: AHBottomNavigation,
        onTabSelectedListener: AHBottomNavigation.OnTabSelectedListener
    ) {
        this.bottomNavigation = bottomNavigation
        bottomNavigation.removeAllItems()
        bottomNavigation.addItem(AHBottomNavigationItem(context.getString(R.string.dashboard), R.drawable.icon_home))
        bottomNavigation.addItem(AHBottomNavigationItem(context.getString(R.string.friends), R.drawable.icon_friends))
        bottomNavigation.addItem(AHBottomNavigationItem(context.getString(R.string.inbox), R.drawable.icon_chat))
        bottomNavigation.addItem(AHBottomNavigationItem(context.getString(R.string.notifications), R.drawable.icon_notification))
        bottomNavigation.addItem(AHBottomNavigationItem(context.getString(R.string.settings), R.drawable.icon_settings_bar))
        clear()
        bottomNavigation.setOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * Without the callback only the highlight moves; with it the tab is handled as if tapped.
     */
    fun selectItem(position: Int, useCallback: Boolean) {
        bottomNavigation.setCurrentItem(position, useCallback)
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        bottomNavigation.setAccentColor(Color.parseColor(eventColors.mainColor))
    }

    /**
     * Back to the app's own colours, as outside an event.
     */
    fun clear() {
        bottomNavigation.setAccentColor(ContextCompat.getColor(context, R.color.APP_MAIN_COLOR))
    }

    fun hide() {
        bottomNavigation.hideBottomNavigation()
    }

    fun show() {
        bottomNavigation.restoreBottomNavigation()
    }

    fun setFriendsInvitationsCount(invitationsCount: Int) {
        setBadge(invitationsCount, 1)
    }

    fun setUnreadInboxThreadsCount(inboxThreadsCount: Int) {
        setBadge(inboxThreadsCount, 2)
    }

    fun setUnreadNotificationsCount(notificationsCount: Int) {
        setBadge(notificationsCount, 3)
    }

    /** A count of 0 (or less) hides the badge. */
    private fun setBadge(count: Int, position: Int) {
        bottomNavigation.setNotification(if (count > 0) count.toString() else "", position)
    }
}
