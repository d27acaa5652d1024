/*
 * Custom app bar that inflates one fixed layout (title, exit icon, a row of action buttons, an
 * avatar and a tab strip) and drives their visibility, colors and click handlers. A caller hands a
 * MeetingAppBarConfig to setupWithConfig, which stores it and applies title, exit icon, option
 * buttons, tabs and authorization visibility in that order. setAuthorization later reuses the
 * stored config to recompute only the visibility. The bar hides by setting its layout height to
 * zero rather than changing View visibility, so those paths end with requestLayout. Colors from
 * resources and from event color strings both go through applyColors.
 */
package com.quaderel.app.ui.widget.meetingappbar

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import pl.letsmanageit.events.R as AppR
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.loadWithCacheWithCircleTransform
import com.quaderel.app.extension.show
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.squareup.picasso.Picasso

import pl.letsmanageit.events.R

class MeetingAppBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {

    /**
     * Starts false, so a config that asks for authorization-dependent visibility collapses the bar
     * until setAuthorization(true) is called.
     */
    private var isAuthorized = false

    /**
     * Null until setupWithConfig runs; while it is null, setAuthorization only records the flag
     * and changes nothing on screen.
     */
    var _lastConfig: MeetingAppBarConfig? = null

    /**
     * Inflating with this as the root attaches the layout and returns the root, so rootView is the
     * bar itself and the tab strip added in init sits after the inflated content.
     */
    private val rootView: ViewGroup = LayoutInflater.from(context).inflate(
        R.layout.view_meetingappbar,
        this
    ) as ViewGroup
    // the tab layout is added to the bar and hidden by default
    val tabLayout: TabLayout = (
        LayoutInflater.from(context).inflate(
            R.layout.view_tablayout,
            null
        ) as TabLayout
        ).apply { hide() }


    /**
     * Runs after the property initializers above, so rootView and tabLayout already exist here.
     */
    init {
        // The background set here is replaced later whenever applyColors runs, because rootView is
        // this same view.
        setBackground(context.getDrawable(R.color.APP_MAIN_COLOR))
        // tabLayout was inflated without a parent, so its XML layout params are dropped and
        // addView supplies default ones.
        rootView.addView(tabLayout)
    }

    /**
     * Pads the inner container by the top system inset so the buttons sit below the status bar
     * while the bar's background still reaches behind it; setPadding overwrites, so repeated inset
     * dispatches do not add up.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        findViewById<LinearLayout>(AppR.id.meetingappbar_container)
            .setPadding(0, insets.systemWindowInsetTop, 0, 0)
        return super.onApplyWindowInsets(insets)
    }

    fun setupWithConfig(config: MeetingAppBarConfig) {
        _lastConfig = config

        // When the config is not visible, nothing else is set up, so buttons, title and tabs keep
        // whatever state an earlier config left.
        if (config.isVisible()) {
            // The height set here is provisional; setupAuthorizationVisibility below makes the
            // final choice between WRAP_CONTENT and 0.
            showToolbar()
            setupTitle(config.getTitleId())
            setupExitIcon(config.getExit())
            setupButtons(config.getOptions())
            // Tabs follow config.getTabs(), not the options bit that controls the dots button.
            setupTabs(config)
            setupAuthorizationVisibility(config)
        } else {
            hideToolbar()
        }

        // showToolbar and hideToolbar only change the layoutParams height field, so the layout
        // pass has to be requested here for the change to appear.
        findViewById<LinearLayout>(AppR.id.meetingappbar_container).requestLayout()
    }

    fun setOnAvailabilityClickListener(listener: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_availability_button).setOnClickListener { listener(this) }
    }

    fun setOnEditClickListener(listener: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_edit_button).setOnClickListener { listener(this) }
    }

    fun setOnSortClickListener(listener: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_sort_button).setOnClickListener { listener(this) }
    }

    fun setOnTicketClickListener(listener: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_ticket_button).setOnClickListener { listener(this) }
    }

    fun setOnSearchClickListener(listener: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_search_button).setOnClickListener() { listener(this) }
    }

    fun setOnSettingsClickListener(listener: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_settings_button).setOnClickListener { listener(this) }
    }

    fun setOnSaveClickListener(listener: (MeetingAppBar) -> Unit) {
        findViewById<Button>(AppR.id.appbar_save_button).setOnClickListener { listener(this) }
    }

    fun setOnQrClickListener(listener: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_qr_button).setOnClickListener { listener(this) }
    }

    fun setOnFilterClickListener(listener: (MeetingAppBar) -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_filter_button).setOnClickListener { listener(this) }
    }

    /**
     * The dots listener receives the dots button view itself rather than the bar, unlike most
     * other setters here.
     */
    fun setOnDotsClickListener(listener: (View) -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_dots_button).setOnClickListener() {
            listener(findViewById<ImageView>(AppR.id.appbar_dots_button))
        }
    }

    fun setOnInfoClickListener(listener: () -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_info_button).setOnClickListener { listener() }
    }

    /**
     * setupExitIcon installs its own navigate-up listener on the same view on every call, so this
     * listener survives only until setupWithConfig or showBackButton runs again.
     */
    fun setOnExitClickListener(listener: () -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_exit_button).setOnClickListener { listener() }
    }

    fun setOnVideoCallListener(listener: () -> Unit) {
        findViewById<ImageView>(AppR.id.appbar_video_call_button).setOnClickListener { listener() }
    }

    fun showDots() {
        findViewById<ImageView>(AppR.id.appbar_dots_button).show()
    }

    fun hideDots() {
        findViewById<ImageView>(AppR.id.appbar_dots_button).hide()
    }

    /**
     * The filter dot is a separate view from its container; setupButtons controls only the
     * container, never the dot.
     */
    fun showFilters() {
        findViewById<FrameLayout>(AppR.id.appbar_filter_container).show()
        findViewById<View>(AppR.id.appbar_filter_indicator).show()
    }

    /**
     * Keeps the filter container visible and removes only the dot.
     */
    fun hideFiltersIndicator() {
        findViewById<FrameLayout>(AppR.id.appbar_filter_container).show()
        findViewById<View>(AppR.id.appbar_filter_indicator).hide()
    }

    fun hideFilters() {
        findViewById<FrameLayout>(AppR.id.appbar_filter_container).hide()
    }

    fun showInfoButton() {
        findViewById<ImageView>(AppR.id.appbar_info_button).show()
    }

    fun hideInfoButton() {
        findViewById<ImageView>(AppR.id.appbar_info_button).hide()
    }

    fun showAvailabilityButton() {
        findViewById<ImageView>(AppR.id.appbar_availability_button).show()
    }

    fun hideAvailabilityButton() {
        findViewById<ImageView>(AppR.id.appbar_availability_button).hide()
    }

    fun showTicketsButton() {
        findViewById<ImageView>(AppR.id.appbar_ticket_button).show()
    }

    fun hideTicketsButton() {
        findViewById<ImageView>(AppR.id.appbar_ticket_button).hide()
    }

    fun showSortButton() {
        findViewById<ImageView>(AppR.id.appbar_sort_button).show()
    }

    fun hideSortButton() {
        findViewById<ImageView>(AppR.id.appbar_sort_button).hide()
    }

    fun hideVideoCallButton() {
        findViewById<ImageView>(AppR.id.appbar_video_call_button).hide()
    }

    fun showElevation() {
        // View elevation is in pixels, so this is 4 px regardless of screen density.
        elevation = 4f
    }

    fun hideElevation() {
        elevation = 0f
    }

    /**
     * Also puts the navigate-up handler back on the exit button, replacing any listener set
     * through setOnExitClickListener.
     */
    fun showBackButton() {
        setupExitIcon(1)
    }

    private fun setupAuthorizationVisibility(config: MeetingAppBarConfig) {
        // Collapses the bar only when the config asks for it and the user is not authorized; in
        // every other case the height returns to WRAP_CONTENT.
        if (config.getAuthorizationVisibility() && isAuthorized.not()) {
            hideToolbar()
        } else {
            showToolbar()
        }
    }

    private fun setupTabs(config: MeetingAppBarConfig) {
        if (config.getTabs()) {
            tabLayout.show()
        } else {
            tabLayout.hide()
        }
    }

    private fun setupTitle(titleId: Int) {
        // A zero id leaves the current text alone, so a title set through setTitle survives a
        // config without a title resource.
        if (titleId != 0) {
            findViewById<TextView>(AppR.id.appbar_title).text = context.getString(titleId)
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(AppR.id.appbar_title).text = title
    }

    // 1 shows the back arrow, 2 the close icon, anything else hides the exit button
    private fun setupExitIcon(exitIcon: Int) {
        // The click handler casts context to AppCompatActivity when it runs, so the bar must live
        // in an AppCompatActivity hosting main_nav_host_fragment or the tap throws.
        findViewById<ImageView>(AppR.id.appbar_exit_button).setOnClickListener {
            Navigation.findNavController(
                context as AppCompatActivity,
                R.id.main_nav_host_fragment
            ).navigateUp()
        }

        // Any value except 1 and 2, for example 0, hides the button but still replaces its click
        // listener.
        when (exitIcon) {
            1 -> {
                findViewById<ImageView>(AppR.id.appbar_exit_button).setImageDrawable(
                    context.getDrawable(
                        R.drawable.icon_left_long
                    )
                )
                findViewById<ImageView>(AppR.id.appbar_exit_button).show()
            }
            2 -> {
                findViewById<ImageView>(AppR.id.appbar_exit_button).setImageDrawable(
                    context.getDrawable(
                        R.drawable.icon_x_3
                    )
                )
                findViewById<ImageView>(AppR.id.appbar_exit_button).show()
            }
            else -> {
                findViewById<ImageView>(AppR.id.appbar_exit_button).hide()
            }
        }
    }

    // each bit of options makes one of the bar's buttons visible
    private fun setupButtons(options: Int) {
        // Every button is set on each call, so visibility changed earlier through show and hide
        // methods is overwritten. Example: options 0x14 is 0x10 plus 0x4, so only the search and
        // dots buttons become VISIBLE and every other view here becomes GONE.
        findViewById<FrameLayout>(AppR.id.appbar_filter_container).visibility =
            if (options and 0x1 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_edit_button).visibility =
            if (options and 0x2 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_search_button).visibility =
            if (options and 0x4 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_info_button).visibility =
            if (options and 0x8 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_dots_button).visibility =
            if (options and 0x10 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_settings_button).visibility =
            if (options and 0x20 != 0) View.VISIBLE else View.GONE
        findViewById<Button>(AppR.id.appbar_save_button).visibility =
            if (options and 0x40 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_qr_button).visibility =
            if (options and 0x80 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_ticket_button).visibility =
            if (options and 0x100 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_availability_button).visibility =
            if (options and 0x200 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_sort_button).visibility =
            if (options and 0x400 != 0) View.VISIBLE else View.GONE
        findViewById<FrameLayout>(AppR.id.appbar_person_avatar_container_frame_layout).visibility =
            if (options and 0x800 != 0) View.VISIBLE else View.GONE
        findViewById<ImageView>(AppR.id.appbar_video_call_button).visibility =
            if (options and 0x1000 != 0) View.VISIBLE else View.GONE
    }

    fun setAuthorization(authorized: Boolean) {
        isAuthorized = authorized
        // Only a stored, visible config is reapplied, so authorization changes never reopen a bar
        // that its config hid.
        _lastConfig?.takeIf { it.isVisible() }?.let {
            setupAuthorizationVisibility(it)
            findViewById<LinearLayout>(AppR.id.meetingappbar_container).requestLayout()
        }
    }

    /**
     * This method reverts to the default colors
     * */
    fun setDefaultColors() {
        applyColors(
            ContextCompat.getColor(context, R.color.APP_MAIN_COLOR),
            ContextCompat.getColor(context, R.color.APP_MAIN_TEXT_COLOR)
        )
    }

    /**
     * This method will customise all the components of the [MeetingAppBar]
     * with the given event colors
     * */
    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for any other string, so both event colors must be well formed.
        applyColors(Color.parseColor(eventColors.mainColor), Color.parseColor(eventColors.mainTextColor))
    }

    /**
     * This method will apply the given main and main text
     * colors to the [MeetingAppBar] components
     * */
    private fun applyColors(mainColor: Int, mainTextColor: Int) {
        // rootView is this bar, so the color covers the whole bar. The filter dot's background
        // must be a GradientDrawable in the layout, or the cast at the end throws
        // ClassCastException.
        rootView.setBackgroundColor(mainColor)

        tabLayout.setBackgroundColor(mainColor)
        // Normal and selected tab text share one color, so only the indicator marks the selected
        // tab.
        tabLayout.setTabTextColors(mainTextColor, mainTextColor)
        tabLayout.setSelectedTabIndicatorColor(mainTextColor)

        findViewById<TextView>(AppR.id.appbar_title).setTextColor(mainTextColor)
        findViewById<Button>(AppR.id.appbar_save_button).setTextColor(mainTextColor)

        findViewById<ImageView>(AppR.id.appbar_exit_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_filter_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_sort_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_edit_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_search_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_qr_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_info_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_dots_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_settings_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_ticket_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_availability_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        findViewById<ImageView>(AppR.id.appbar_video_call_button).setColorFilter(
            mainTextColor, PorterDuff.Mode.SRC_IN
        )
        (findViewById<View>(AppR.id.appbar_filter_indicator).background as GradientDrawable)
            .setColor(
                ColorStateList.valueOf(mainTextColor)
            )
    }

    fun showToolbar() {
        // layoutParams is present only once the bar has been added to a parent, and the new height
        // takes effect only after a layout request, which the caller must make.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun hideToolbar() {
        layoutParams.height = 0
    }

    fun enableSaveButton() {
        // Both flags are changed together, so a disabled save button neither reacts to taps nor
        // looks active.
        findViewById<Button>(AppR.id.appbar_save_button).isClickable = true
        findViewById<Button>(AppR.id.appbar_save_button).isEnabled = true
    }

    fun disableSaveButton() {
        findViewById<Button>(AppR.id.appbar_save_button).isClickable = false
        findViewById<Button>(AppR.id.appbar_save_button).isEnabled = false
    }

    /**
     * View component in the MeetingAppBar that show the person avatar
     * if there is not avatar it will show the initials
     * of the given [person]
     * */
    fun setPersonAvatar(person: IPerson, onAvatarClick: () -> Unit) {
        // The avatar's click handler is replaced on every call, whichever branch below runs.
        findViewById<FrameLayout>(
            AppR.id.appbar_person_avatar_container_frame_layout
        ).setOnClickListener { onAvatarClick() }
        val avatar = person.picture
        // On this path the initials placeholder text is left as it was.
        if (avatar != null) {
            Picasso.get()
                .loadWithCacheWithCircleTransform(
                    avatar.fileUrl,
                    findViewById<ImageView>(
                        AppR.id.appbar_person_avatar_image_view
                    )
                )
        } else {
            // Cancelling first stops an earlier Picasso load for this image view from finishing
            // after the image is cleared.
            Picasso.get().cancelRequest(findViewById<ImageView>(AppR.id.appbar_person_avatar_image_view))
            findViewById<ImageView>(
                AppR.id.appbar_person_avatar_image_view
            ).setImageDrawable(null)

            // Both names must be non-empty, since indexing [0] throws on an empty string; for
            // example "anna" and "nowak" give "AN".
            val initial1 = person.firstName[0].toUpperCase()
            val initial2 = person.lastName[0].toUpperCase()
            findViewById<TextView>(
                AppR.id.appbar_person_avatar_placeholder
            ).text = "$initial1$initial2"
        }
    }

    fun clearPersonAvatar() {
        findViewById<ImageView>(AppR.id.appbar_person_avatar_image_view).setImageDrawable(null)
        findViewById<TextView>(AppR.id.appbar_person_avatar_placeholder).text = ""
        // Passing null removes the handler set by setPersonAvatar.
        findViewById<FrameLayout>(AppR.id.appbar_person_avatar_container_frame_layout)
            .setOnClickListener(null)
    }

    fun createSearchIntent(context: Context, searchCoordinates: Pair<Int, Int>?, searchConfig: SearchConfig): Intent {
        val intent = Intent(context, SearchActivity::class.java)

        // Without given coordinates, the reveal starts from the search button's center in its
        // parent's coordinates rather than screen coordinates.
        val coordinates = searchCoordinates ?: findViewById<ImageView>(AppR.id.appbar_search_button).getViewCenter()
        // The cast requires the SearchConfig instance to implement Parcelable, otherwise it throws
        // ClassCastException.
        intent.putExtra("EXTRA_SEARCH_CONFIG", searchConfig as Parcelable)
        intent.putExtra(
            "EXTRA_CIRCULAR_REVEAL_X",
            coordinates.first
        )
        intent.putExtra(
            "EXTRA_CIRCULAR_REVEAL_Y",
            coordinates.second
        )
        return intent
    }

    private fun View.getViewCenter(): Pair<Int, Int> {
        // View.x is the left edge plus translation in parent coordinates, and width / 2 is integer
        // division; for example x = 300f and width = 49 give 300 + 24 = 324.
        val x = (this.x + this.width / 2).toInt()
        val y = (this.y + this.height / 2).toInt()
        return Pair(x, y)
    }

}
