/*
 * A tag view with a rounded background that inflates layout_tag into itself in either constructor.
 * Callers can then set its title text and reveal its remove icon.
 */
package com.quaderel.app.ui.widget.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.app.extension.show
import kotlinx.android.synthetic.main.layout_tag.view.*
import pl.letsmanageit.events.R

class MeetingTag : ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(context, R.layout.layout_tag, this)
        setBackgroundResource(R.drawable.shape_round_4dp)
    }

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.layout_tag, this)
        setBackgroundResource(R.drawable.shape_round_4dp)
    }

    fun setText(tagTitle: String) {
        tag_layout_title_text_view.text = tagTitle
    }

    /**
     * This only shows the icon; nothing here hides it again or attaches a click handler to it.
     */
    fun setRemoveIcon() {
        tag_layout_remove_icon_image_view.show()
    }
}
