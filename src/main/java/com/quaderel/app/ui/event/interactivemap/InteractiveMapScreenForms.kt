/*
 * Small extension helpers for the interactive map screen: a colour alias, the first shape of a
 * stand, with an empty shape as fallback, and a pass-through to the exhibitor list mapping.
 */
package com.quaderel.app.ui.event.interactivemap

import android.content.Context
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapShapeDomainModel

/**
 * Same value as onPrimaryColor, read under a shorter name.
 */
internal val EventColorsDomainModel.onPrimary: String get() = onPrimaryColor

/** The stand's own shape, whose colour heads its bottom sheet. */
internal val InteractiveMapLocationDomainModel.mapDomainModel: InteractiveMapShapeDomainModel
    get() = shapes.firstOrNull() ?: InteractiveMapShapeDomainModel()

/**
 * Delegates directly to toExhibitorListItems; addSections is forwarded unchanged.
 */
internal fun UIMapper.mapToUiModel(exhibitors: List<ExhibitorDomainModel>, context: Context, addSections: Boolean) =
    toExhibitorListItems(exhibitors, context, addSections)
