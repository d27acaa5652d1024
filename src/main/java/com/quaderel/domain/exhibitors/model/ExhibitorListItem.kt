package com.quaderel.domain.exhibitors.model

/**
 * A row of the exhibitors list: a section title (VIPs, all), a VIP exhibitor or an exhibitor.
 */
sealed class ExhibitorListItem {
    data class SectionTitle(val title: String) : ExhibitorListItem()
    data class VipExhibitor(val exhibitor: ExhibitorDomainModel) : ExhibitorListItem()
    data class Exhibitor(val exhibitor: ExhibitorDomainModel) : ExhibitorListItem()
}
