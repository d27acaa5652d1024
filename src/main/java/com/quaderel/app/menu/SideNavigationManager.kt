/*
 * Builds and drives a sliding side menu attached to MainActivity. It fills the menu with event
 * components, themes it with event colors and switches the user area between signed-in, signed-out
 * and hidden states. setup must run before anything else because it stores the activity and the
 * component listener that every other method and the lazily created SlideMenuAdapter rely on.
 * Components pass through setComponents, which filters and sorts them into SlideMenuUIModel items
 * for the adapter, with currentComponent marking the selected one. The availability button depends
 * on both the listed components and _isAuthorized, so whichever of setComponents, setMyProfile or
 * setMyProfilePlaceholder ran last decides its visibility.
 */
package com.quaderel.app.menu

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.AppNavDirections
import com.quaderel.app.BuildConfig
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.findDefaultNavController
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.show
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.TextButton
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.component.info.ComponentInfoProvider
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.obretra.library.SlidingNavigation
import com.obretra.library.SlidingNavigationBuilder
import com.obretra.library.gravity.SlideGravity
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

class SideNavigationManager {

    /**
     * Set to true by setMyProfile and to false by setMyProfilePlaceholder; setComponents reads it,
     * so a profile call must come before setComponents for the availability button to match the
     * sign-in state.
     */
    var _isAuthorized = false

    /**
     * Holds the activity given to setup; every findViewById lookup and navigation goes through it,
     * so calling any view method before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    private lateinit var slidingNavigation: SlidingNavigation

    /**
     * The component treated as selected: setComponents marks the item with this id as Selected,
     * and relaunchCurrentComponent re-sends it to the listener.
     */
    var currentComponent: ComponentDomainModel? = null

    /**
     * Receives a component plus an optional deep link; relaunchCurrentComponent passes null as the
     * second argument.
     */
    private lateinit var listener: ((ComponentDomainModel, String?) -> Unit)

    /**
     * Invoked by the back-to-dashboard button wired in setup; if it is left null, the click does
     * nothing.
     */
    var onBackToDashboardClick: (() -> Unit)? = null

    var onTicketButtonClick: (() -> Unit)? = null

    /**
     * Created on first access with whatever listener is set at that moment, so listener must be
     * assigned first (setup does this). A later setup call does not replace the listener the
     * adapter already captured.
     */
    private val adapter: SlideMenuAdapter by lazy { SlideMenuAdapter(listener) }

    /**
     * Fills the menu header with the event logo and title, and makes both open the event info
     * component through the adapter.
     */
    fun setEventInfo(event: EventDomainModel) {
        val logo: ImageView = activity.findViewById(ViewIds.side_menu_event_logo)
        val title: TextView = activity.findViewById(ViewIds.side_menu_event_title)

        // The placeholder drawable is used both while the image loads and when loading fails.
        Picasso.get()
            .load(event.logo?.fileUrl)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder)
            .into(logo)

        title.text = event.title

        logo.setOnClickListener { startEventInfoComponent() }
        title.setOnClickListener { startEventInfoComponent() }
    }

    /**
     * Applies the event's main color to the header, the icon buttons and the sign-in button, and
     * its text color to the title. Color.parseColor throws IllegalArgumentException if either
     * string is not a valid color.
     */
    fun setEventColors(eventColors: EventColorsDomainModel) {
        val signInButton = activity.findViewById<MaterialButton>(ViewIds.side_menu_sign_in_button)
        val headerBackground = activity.findViewById<View>(ViewIds.side_menu_header_background)
        val title: TextView = activity.findViewById(ViewIds.side_menu_event_title)
        val logo: ImageView = activity.findViewById(ViewIds.side_menu_event_logo)
        val ticketsButton: ImageView = activity.findViewById(ViewIds.side_menu_event_tickets_button)
        val availabilityButton: ImageView = activity.findViewById(ViewIds.side_menu_availability_button)
        val editProfileButton: ImageView = activity.findViewById(ViewIds.side_menu_edit_profile_button)
        val qrCodeButton: ImageView = activity.findViewById(ViewIds.side_menu_qr_code_button)

        val color = Color.parseColor(eventColors.mainColor)
        val textColor = Color.parseColor(eventColors.mainTextColor)

        logo.backgroundTintList = ColorStateList.valueOf(color)
        ticketsButton.imageTintList = ColorStateList.valueOf(color)
        availabilityButton.imageTintList = ColorStateList.valueOf(color)

        // Color.WHITE is -1, so WHITE - color equals the bitwise complement of color. The filter
        // multiplies each channel by (255 - c)/255 and then adds c, which keeps white pixels white
        // and turns black ones into the main color. Example for color 0xFF3366CC, red channel: a
        // white pixel gives 255*0xCC/255 + 0x33 = 0xFF, and a black pixel gives 0x33.
        availabilityButton.background.colorFilter = LightingColorFilter((Color.WHITE - color), color)

        editProfileButton.imageTintList = ColorStateList.valueOf(color)
        editProfileButton.background.colorFilter =
            LightingColorFilter((Color.WHITE - color), color)

        qrCodeButton.imageTintList = ColorStateList.valueOf(color)
        qrCodeButton.background.colorFilter =
            LightingColorFilter((Color.WHITE - color), color)

        // Only the title uses the text color; every other element here takes the main color.
        headerBackground.setBackgroundColor(color)
        title.setTextColor(textColor)
        signInButton.strokeColor = ColorStateList.valueOf(color)
        signInButton.rippleColor = ColorStateList.valueOf(color)
        signInButton.setTextColor(ColorStateList.valueOf(color))
    }

    /**
     * Rebuilds the menu list from components, shows or hides the availability button, and starts
     * the default component if the current one was dropped from the list.
     */
    fun setComponents(components: List<ComponentDomainModel>, eventColors: EventColorsDomainModel) {
        // skips hidden and banner components, and agenda components without access while IS_INTERACTIVE is set;
        // admin components come first, the rest by order
        val availableMiddleComponents =
            components
                .filter { component ->
                    component.isVisibleInApp && component.componentType != "BannerComponent" &&
                    (component.componentType != "AgendaComponent" ||
                        component.componentType == "AgendaComponent" &&
                        (ComponentInfoProvider.getAgendaInfo(component)
                            .isAvailable || !BuildConfig.IS_INTERACTIVE))
                }
                .sortedWith(
                    compareBy(
                        { it.componentType != "AdminComponent" },
                        { it.order }
                    )
                )
                .map { component ->
                    if (currentComponent != null && component.id == currentComponent!!.id) {
                        // An item is Selected only when its id equals currentComponent's id; with
                        // no current component, every item is NotSelected.
                        SlideMenuUIModel.Selected(
                            component = component,
                            eventColors = eventColors
                        )
                    } else {
                        SlideMenuUIModel.NotSelected(
                            component = component,
                            eventColors = eventColors
                        )
                    }
                }

        // The button must be visible only when both conditions hold. showAvailabilityButton also
        // attaches the click handler.
        val hasBusinessMatchingComponent = availableMiddleComponents.any {
            it.component.componentType == "BusinessMatchingComponent"
        }

        // Uses the flag from the most recent profile call, not the current sign-in state.
        if (hasBusinessMatchingComponent && _isAuthorized) {
            showAvailabilityButton()
        } else {
            hideAvailabilityButton()
        }

        // This replaces the adapter's items, and setMyProfile later reads them back through
        // getItems.
        adapter.setItems(availableMiddleComponents)

        // When currentComponent is null, no default is started here, even if the list changed.
        if (currentComponent != null) {
            val updatedComponentIds = availableMiddleComponents.map { it.component.id }

            if (!updatedComponentIds.contains(currentComponent?.id)) {
                // Example: if the current component's id was 7 and the new list has ids 3 and 5,
                // the adapter starts its default component.
                startDefaultComponent()
            }
        }
    }

    /**
     * Stores whatever the adapter returns for the id as the current component, so later
     * setComponents calls mark that item as Selected.
     */
    fun selectItem(componentId: Int) {
        currentComponent = adapter.selectItem(componentId)
    }

    /**
     * Re-sends the current component to the listener unless the screen is already showing its root
     * destination. Returns true only when the listener was called.
     */
    fun relaunchCurrentComponent(currentDestinationId: Int): Boolean {
        return if (currentComponent != null) {
            val destinationsMap =
                ComponentHandler
                    .eventRootComponentDestinationsMap
            val destinationId = destinationsMap[currentComponent!!.componentType]

            // Example: if the map sends the current component's type to destination D and
            // currentDestinationId is D, nothing happens and false is returned. If the type is
            // missing from the map, the listener is always called.
            if (destinationId == null || currentDestinationId != destinationId) {
                listener(currentComponent!!, null)
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Empties only the list; currentComponent and the header views stay as they are.
     */
    fun clearComponents() {
        adapter.setItems(listOf())
    }

    fun startDefaultComponent() {
        adapter.startDefaultComponent()
    }

    fun startEventInfoComponent() {
        adapter.startEventInfoComponent()
    }

    fun startComponentWithDeepLink(deepLink: String) {
        adapter.startComponentWithDeepLink(deepLink)
    }

    fun startDefaultAgendaWithDeepLink(deepLink: String) {
        adapter.startDefaultAgendaWithDeepLink(deepLink)
    }

    /**
     * Must be the first call: it stores the activity and listener, builds and injects the sliding
     * menu, and wires the list and the header controls.
     */
    fun setup(
        activity: MainActivity,
        savedInstanceState: Bundle?,
        listener: (ComponentDomainModel, String?) -> Unit
    ) {
        this.activity = activity
        this.listener = listener

        // The menu slides in from the left in left-to-right layouts and from the right otherwise.
        val gravity = if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) SlideGravity.LEFT else SlideGravity.RIGHT

        // The menu starts closed and unlocked here, and savedInstanceState is handed to the
        // library. The numeric options are passed to the library unchanged.
        slidingNavigation = SlidingNavigationBuilder(activity)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(true)
                .withRootViewYTranslation(100)
                .withDragDistance(250)
                .withGravity(gravity)
                .withRootViewScale(0.75f)
                .withRootViewElevation(16)
                .withMenuLocked(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.layout_side_menu)
                .inject()

        // Looked up after inject(), which supplies layout_side_menu; the side-menu views used by
        // every later lookup come from that layout. Accessing the adapter here also creates it,
        // using the listener just set.
        val recyclerViewMenu: RecyclerView = activity.findViewById(ViewIds.side_menu_recycler_view)
        recyclerViewMenu.adapter = adapter
        recyclerViewMenu.layoutManager = LinearLayoutManager(activity)

        activity.findViewById<TextButton>(ViewIds.side_menu_back_to_dashboard_button)
                .setOnClickListener {
                    onBackToDashboardClick?.invoke()
                }

        val logo: ImageView = activity.findViewById(ViewIds.side_menu_event_logo)
        // Clips the logo to its background outline, so the tint set in setEventColors follows that
        // shape. The icon buttons get the same treatment when they are shown.
        logo.clipToOutline = true

        // The menu ends setup locked even though the builder created it unlocked; a caller must
        // call unlock before the menu can be used.
        lock()
    }

    /**
     * Animates by default; pass false to close immediately.
     */
    fun collapse(animated: Boolean = true) {
        slidingNavigation.closeMenu(animated)
    }

    fun expand() {
        slidingNavigation.openMenu()
    }

    fun isExpanded(): Boolean {
        return slidingNavigation.isMenuOpened()
    }

    /**
     * lock and unlock only toggle the library's lock flag; they do not open or close the menu.
     */
    fun lock() {
        slidingNavigation.setMenuLocked(true)
    }

    fun unlock() {
        slidingNavigation.setMenuLocked(false)
    }

    fun isLocked(): Boolean {
        return slidingNavigation.isMenuLocked()
    }

    /**
     * Switches the user area to the signed-in state: shows the person view and the member buttons
     * for user and sets _isAuthorized. Click handlers capture this user object, so the method must
     * be called again after the user changes.
     */
    fun setMyProfile(user: UserDomainModel) {
        _isAuthorized = true

        val personView = activity.findViewById<PersonView>(ViewIds.side_menu_person_view)
        val authorizeButton = activity.findViewById<MaterialButton>(ViewIds.side_menu_sign_in_button)
        val ticketsButton = activity.findViewById<ImageView>(ViewIds.side_menu_event_tickets_button)
        val qrCodeButton = activity.findViewById<ImageView>(ViewIds.side_menu_qr_code_button)
        val availabilityButton = activity.findViewById<ImageView>(ViewIds.side_menu_availability_button)
        val editProfileButton = activity.findViewById<ImageView>(ViewIds.side_menu_edit_profile_button)
        val bottomPersonViewSpace = activity.findViewById<Space>(
            ViewIds.side_menu_user_content_bottom_space
        )

        // The spacer stays visible in both the signed-in and signed-out states; only
        // hideMyProfilePlaceholder hides it.
        bottomPersonViewSpace.show()
        authorizeButton.hide()

        personView.hidePlaceholder()

        personView.setPerson(user)
        personView.setOnViewClickListener {
            activity.navigate(AppNavDirections.actionToUserProfile(user.id))
            collapse()
        }

        personView.show()

        // The tickets button appears only when the build enables it. Its click does not navigate
        // when the tickets screen or ticket dialog is already shown, but it always collapses the
        // menu.
        if (BuildConfig.SIDE_MENU_SHOW_TICKETS) {
            ticketsButton.show()
            ticketsButton.clipToOutline = true
            ticketsButton.setOnClickListener {
                val navController = activity.findDefaultNavController()

                if (navController.currentDestination?.id != R.id.ticketsFragment &&
                    navController.currentDestination
                        ?.id != R.id.ticketDialog
                ) {
                    activity.navigate(AppNavDirections.actionToTickets())
                }

                collapse()
            }
        } else {
            ticketsButton.hide()
        }

        editProfileButton.show()
        editProfileButton.clipToOutline = true
        editProfileButton.setOnClickListener {
            val navController = activity.findDefaultNavController()

            if (navController.currentDestination?.id != R.id.editProfileFragment) {
                activity.navigate(AppNavDirections.actionToEditProfile())
            }

            collapse()
        }

        // When external UUIDs are enabled, the QR code uses user.externalUuid and the button is
        // hidden if that is null. Otherwise the QR code always shows and uses user.id.
        if (BuildConfig.USE_USER_EXTERNAL_UUID) {
            if (user.externalUuid != null) {
                qrCodeButton.show()
                qrCodeButton.clipToOutline = true
                qrCodeButton.setOnClickListener {
                    val navController = activity.findDefaultNavController()

                    if (navController.currentDestination
                            ?.id != R.id.qrCodeDialog
                    ) {
                        activity.navigate(
                            AppNavDirections.actionToQrCode(
                                user.externalUuid!!,
                                false
                            )
                        )
                    }

                    collapse()
                }
            } else {
                qrCodeButton.hide()
            }
        } else {
            qrCodeButton.show()
            qrCodeButton.clipToOutline = true
            qrCodeButton.setOnClickListener {
                val navController = activity.findDefaultNavController()

                if (navController.currentDestination
                        ?.id != R.id.qrCodeDialog
                ) {
                    activity.navigate(
                        AppNavDirections.actionToQrCode(
                            user.id,
                            false
                        )
                    )
                }

                collapse()
            }
        }

        // Reads the adapter's current items instead of calling showAvailabilityButton, so it
        // relies on setComponents having already run. If it has not, the button stays hidden until
        // the next setComponents.
        val hasBusinessMatchingComponent = adapter.getItems().any {
            it.component.componentType == "BusinessMatchingComponent"
        }

        if (hasBusinessMatchingComponent) {
            availabilityButton.show()
            availabilityButton.clipToOutline = true
            availabilityButton.setOnClickListener {
                val navController = activity.findDefaultNavController()

                if (navController.currentDestination?.id != R.id.availabilityFragment) {
                    activity.navigate(AppNavDirections.actionToAvailability())
                }

                collapse()
            }
        } else {
            availabilityButton.hide()
        }
    }

    /**
     * Switches the user area to the signed-out state: hides the member buttons and clears
     * _isAuthorized. Both the sign-in button and the placeholder person view start authorization
     * with the side-menu tag.
     */
    fun setMyProfilePlaceholder() {
        _isAuthorized = false

        val personView = activity.findViewById<PersonView>(ViewIds.side_menu_person_view)
        val authorizeButton = activity.findViewById<MaterialButton>(ViewIds.side_menu_sign_in_button)
        val ticketsButton = activity.findViewById<ImageView>(ViewIds.side_menu_event_tickets_button)
        val qrCodeButton = activity.findViewById<ImageView>(ViewIds.side_menu_qr_code_button)
        val availabilityButton = activity.findViewById<ImageView>(ViewIds.side_menu_availability_button)
        val editProfileButton = activity.findViewById<ImageView>(ViewIds.side_menu_edit_profile_button)
        val bottomPersonViewSpace = activity.findViewById<Space>(
            ViewIds.side_menu_user_content_bottom_space
        )

        qrCodeButton.hide()
        editProfileButton.hide()
        ticketsButton.hide()
        availabilityButton.hide()

        bottomPersonViewSpace.show()
        authorizeButton.show()
        authorizeButton.setOnClickListener {
            activity.authorize(ViewTag.SideMenuViewTag)
        }

        personView.showPlaceholder()
        personView.setOnViewClickListener {
            activity.authorize(ViewTag.SideMenuViewTag)
        }

        personView.show()
    }

    /**
     * Hides the button but leaves its click listener in place.
     */
    fun hideAvailabilityButton() {
        val availabilityButton = activity.findViewById<ImageView>(ViewIds.side_menu_availability_button)

        availabilityButton.hide()
    }

    /**
     * Sets the same handler that setMyProfile attaches: it navigates to availability unless that
     * screen is already shown, then collapses the menu.
     */
    fun showAvailabilityButton() {
        val availabilityButton = activity.findViewById<ImageView>(ViewIds.side_menu_availability_button)

        availabilityButton.show()
        availabilityButton.clipToOutline = true
        availabilityButton.setOnClickListener {
            val navController = activity.findDefaultNavController()

            if (navController.currentDestination?.id != R.id.availabilityFragment) {
                activity.navigate(AppNavDirections.actionToAvailability())
            }

            collapse()
        }
    }

    /**
     * Hides the whole user area, including the spacer and sign-in button, but leaves _isAuthorized
     * unchanged, so a later setComponents can still show the availability button.
     */
    fun hideMyProfilePlaceholder() {
        val bottomPersonViewSpace = activity.findViewById<Space>(
            ViewIds.side_menu_user_content_bottom_space
        )
        val ticketsButton = activity.findViewById<ImageView>(ViewIds.side_menu_event_tickets_button)
        val qrCodeButton = activity.findViewById<ImageView>(ViewIds.side_menu_qr_code_button)
        val availabilityButton = activity.findViewById<ImageView>(ViewIds.side_menu_availability_button)
        val editProfileButton = activity.findViewById<ImageView>(ViewIds.side_menu_edit_profile_button)
        val personView = activity.findViewById<PersonView>(ViewIds.side_menu_person_view)
        val authorizeButton = activity.findViewById<MaterialButton>(ViewIds.side_menu_sign_in_button)

        bottomPersonViewSpace.hide()
        ticketsButton.hide()
        qrCodeButton.hide()
        availabilityButton.hide()
        editProfileButton.hide()
        personView.hide()
        authorizeButton.hide()
    }
}
