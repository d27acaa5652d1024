/*
 * Adapts a no-argument callback into a View.OnClickListener that ignores the clicked view.
 */
package com.quaderel.app.ui.widget.session

import android.view.View

internal class VideoCallClickListener(
    private val onClickListener: () -> Unit,
    private val colorHex: String?
) : View.OnClickListener {

    override fun onClick(v: View) {
        onClickListener()
    }
}
