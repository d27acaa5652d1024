/*
 * Describes how the meeting app bar should look, as a serializable object that is built fluently.
 * Each with* or gone call changes this instance and returns it, so calls chain from a fresh
 * instance and readers use the getters afterwards. Option flags accumulate as bits in one Int.
 * Exit mode, title, tabs and visibility are single values that a later call overwrites.
 */
package com.quaderel.app.ui.widget.meetingappbar

import java.io.Serializable

class MeetingAppBarConfig : Serializable {

    //region Variables

    private var titleId: Int = 0
    /**
     * Exit mode is 0 when neither exit method is called, 1 after withExitBack and 2 after
     * withExitCancel. If both are called, whichever ran last wins.
     */
    private var exit: Int = 0
    /**
     * Bit mask of options: each option method ORs in its own bit, so a repeated call changes
     * nothing and no method clears a bit. Example: withSearch then withFilter gives 0x1 or 0x4 =
     * 0x5.
     */
    private var options: Int = 0
    private var tabs: Boolean = false
    private var authorizationVisibility: Boolean = false
    /**
     * True unless gone is called, and no method in this class sets it back to true.
     */
    private var visible: Boolean = true

    //endregion

    //region Getters

    fun isVisible(): Boolean {
        return visible
    }

    /**
     * Returns 0 when withTitle was never called.
     */
    fun getTitleId(): Int {
        return titleId
    }

    fun getExit(): Int {
        return exit
    }

    fun getOptions(): Int {
        return options
    }

    fun getTabs(): Boolean {
        return tabs
    }

    fun getAuthorizationVisibility(): Boolean {
        return authorizationVisibility
    }

    //endregion

    //region Public methods

    fun gone(): MeetingAppBarConfig {
        visible = false

        return this
    }

    fun withAuthorizationVisibility(authorizationVisibility: Boolean): MeetingAppBarConfig {
        this.authorizationVisibility = authorizationVisibility

        return this
    }

    fun withTitle(titleId: Int): MeetingAppBarConfig {
        this.titleId = titleId

        return this
    }

    fun withTabs(): MeetingAppBarConfig {
        tabs = true

        return this
    }

    fun withSearch(): MeetingAppBarConfig {
        options = options or 0x1

        return this
    }

    fun withSave(): MeetingAppBarConfig {
        options = options or 0x2

        return this
    }

    fun withFilter(): MeetingAppBarConfig {
        options = options or 0x4

        return this
    }

    fun withPersonAvatar(): MeetingAppBarConfig {
        options = options or 0x80

        return this
    }


    fun withQr(): MeetingAppBarConfig {
        options = options or 0x8

        return this
    }

    fun withSort(): MeetingAppBarConfig {
        options = options or 0x10

        return this
    }

    fun withDots(): MeetingAppBarConfig {
        options = options or 0x20

        return this
    }

    fun withTicket(): MeetingAppBarConfig {
        options = options or 0x40

        return this
    }

    fun withVideoCall(): MeetingAppBarConfig {
        options = options or 0x400

        return this
    }

    fun withSettings(): MeetingAppBarConfig {
        options = options or 0x800

        return this
    }

    fun withInfo(): MeetingAppBarConfig {
        options = options or 0x1000

        return this
    }

    fun withExitBack(): MeetingAppBarConfig {
        exit = 1

        return this
    }

    fun withExitCancel(): MeetingAppBarConfig {
        exit = 2

        return this
    }

    //endregion
}
