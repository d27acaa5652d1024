/*
 * A compound view that inflates layout_license into itself and fills three children: title, header
 * and description. The description comes from one of two string resources or from caller text.
 * Each setter writes only its own child.
 */
package com.quaderel.app.ui.global.settings.licenses

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.app.extension.show
import kotlinx.android.synthetic.main.layout_license.view.*
import pl.letsmanageit.events.R

class LicenseView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    init {
        // Passing this as the root attaches the inflated children, which lets the synthetic
        // references in the setters find them.
        View.inflate(context, R.layout.layout_license, this)
    }

    fun setTitle(title: String) {
        license_title.text = title
    }

    fun setApacheDescription() {
        license_description.setText(R.string.license_apache)
    }

    fun setMITDescription() {
        license_description.setText(R.string.license_mit)
    }

    fun setCustomDescription(description: String) {
        license_description.text = description
    }

    fun setHeader(header: String) {
        // show() is called only from here, so a view whose caller never calls setHeader never gets
        // it.
        license_header.show()
        license_header.text = header
    }
}
