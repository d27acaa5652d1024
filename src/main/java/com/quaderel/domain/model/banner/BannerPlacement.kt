/*
 * Where a banner appears: top, bottom, or as a popup.
 */
package com.quaderel.domain.model.banner

enum class BannerPlacement {
    TOP,
    BOTTOM,
    POPUP
}
