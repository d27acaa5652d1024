/*
 * Joins html and css into one HTML string and encodes every '#' as %23, e.g. #fff becomes %23fff.
 */
package com.quaderel.app.extension

import com.quaderel.domain.resources.ResourceDomainModel

fun ResourceDomainModel.getHtmlString(): String {
    return ("<html> ${html} " +
            "<style type=\"text/css\">${css}</style>" +
            " </html>")
        .replace("#", "%23")
}
