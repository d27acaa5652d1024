package com.quaderel.app.ui.widget.person

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quaderel.app.extension.loadWithCacheWithCircleTransform
import com.quaderel.domain.common.IPerson
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

/**
 * A round avatar: the person's picture, or their initials while there is none.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.layout_avatar_view, this)
    }

    private val imageView: ImageView get() = findViewById(R.id.avatar_image_view)

    private val placeholderTextView: TextView get() = findViewById(R.id.avatar_placeholder_text_view)

    fun setPersonAvatar(person: IPerson) {
        setInitials(person.firstName, person.lastName)
        val avatarUrl = person.picture?.fileUrl
        if (avatarUrl != null) {
            setAvatar(avatarUrl)
        } else {
            clearAvatar()
        }
    }

    /**
     * E.g. "sam", "green" gives "SG"; an empty name adds no letter.
     */
    fun setInitials(firstName: String, lastName: String) {
        placeholderTextView.text =
            "${firstName.firstOrNull()?.toUpperCase() ?: ""}${lastName.firstOrNull()?.toUpperCase() ?: ""}"
    }

    /**
     * The initials stay under the picture until it has loaded.
     */
    fun setAvatar(avatarUrl: String) {
        Picasso.get().loadWithCacheWithCircleTransform(avatarUrl, imageView)
    }

    /** No picture: the initials show. */
    fun clearAvatar() {
        Picasso.get().cancelRequest(imageView)
        imageView.setImageDrawable(null)
    }
}
