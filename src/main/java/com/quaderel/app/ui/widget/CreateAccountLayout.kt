package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import pl.letsmanageit.events.R

/**
 * The panel a signed-out user sees on the dashboard: a prompt with register and log-in buttons.
 */
class CreateAccountLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_create_account, this)
    }

    fun setOnRegisterClickListener(listener: () -> Unit) {
        findViewById<View>(R.id.create_account_register_button).setOnClickListener { listener() }
    }

    fun setOnLoginClickListener(listener: () -> Unit) {
        findViewById<View>(R.id.create_account_login_button).setOnClickListener { listener() }
    }
}
