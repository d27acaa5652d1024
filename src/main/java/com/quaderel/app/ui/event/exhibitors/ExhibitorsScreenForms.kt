/*
 * Small forwarding helpers for the exhibitors screen: a component's display name, a network-call
 * handler under this screen's argument names, and a shortcut to the details action.
 */
package com.quaderel.app.ui.event.exhibitors

import androidx.lifecycle.LifecycleOwner
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.ui.widget.loadingindicator.LoadingIndicator
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * The name is the component's label, unchanged.
 */
internal val ComponentDomainModel.componentName: String get() = label

/** The handler in the argument names this screen passes. */
internal fun NetworkCallUIHandler(
    lifecycleOwner: LifecycleOwner,
    singleFragmentUIHandler: LoadingIndicator,
    networkCall: NetworkLiveData
) = com.quaderel.app.base.networkobserver.NetworkCallUIHandler(lifecycleOwner, singleFragmentUIHandler, networkCall)

/**
 * This only renames the generated action; the exhibitor id and the component are passed in the
 * same order.
 */
internal fun ExhibitorsFragmentDirections.Companion.openExhibitorDetails(exhibitorId: Int, component: ComponentDomainModel) =
    actionExhibitorsFragmentToExhibitorDetailsFragment(exhibitorId, component)
