package com.quaderel.app.ui.widget.person

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import pl.letsmanageit.events.R

/**
 * A person's row: avatar, name, position and company, and optionally a date, tags and a VIP or
 * sticky mark. As a placeholder it stands for a signed-out user.
 */
class PersonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Set by hideUserDetails: the details stay hidden whatever a later person holds. */
    private var detailsHidden = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        View.inflate(context, R.layout.layout_person_view, this)
    }

    private val avatarView: AvatarView get() = findViewById(R.id.person_view_avatar_view)
    private val nameTextView: TextView get() = findViewById(R.id.person_view_name_text_view)
    private val detailsTextView: TextView get() = findViewById(R.id.person_view_details_text_view)
    private val dateTextView: TextView get() = findViewById(R.id.person_view_date_text_view)
    private val tagsLayout: LinearLayout get() = findViewById(R.id.person_view_tags_layout)
    private val vipImageView: ImageView get() = findViewById(R.id.person_view_vip_image_view)
    private val stickyImageView: ImageView get() = findViewById(R.id.person_view_sticky_image_view)

    /**
     * With showDetails the position and company are shown even after hideUserDetails.
     */
    fun setPerson(person: IPerson, showDetails: Boolean = false) {
        avatarView.setPersonAvatar(person)
        setName(person.firstName, person.lastName)
        if (showDetails) detailsHidden = false
        setUserDetails(person.position, person.company)
    }

    fun configure(person: IPerson) = setPerson(person)

    fun init(person: IPerson) = setPerson(person)

    fun setName(firstName: String, lastName: String) {
        nameTextView.text = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
    }

    fun setAvatar(avatarUrl: String) {
        avatarView.setAvatar(avatarUrl)
    }

    fun setAvatarPlaceholder(firstName: String, lastName: String) {
        avatarView.setInitials(firstName, lastName)
    }

    /**
     * E.g. "Manager", "Acme" gives "Manager, Acme"; with neither the line is hidden.
     */
    fun setUserDetails(position: String?, company: String?) {
        val details = listOfNotNull(position, company).filter { it.isNotBlank() }.joinToString(", ")
        detailsTextView.text = details
        if (details.isEmpty() || detailsHidden) detailsTextView.hide() else detailsTextView.show()
    }

    fun showUserDetails() {
        detailsHidden = false
        if (detailsTextView.text.isNotEmpty()) detailsTextView.show()
    }

    fun hideUserDetails() {
        detailsHidden = true
        detailsTextView.hide()
    }

    fun setDate(date: String) {
        dateTextView.text = date
        dateTextView.show()
    }

    /**
     * One tag view per tag, in its own colour; an empty list hides the row.
     */
    fun setUserTags(tags: List<ProfileTagDomainModel>) {
        tagsLayout.removeAllViews()
        tags.forEach { tag ->
            tagsLayout.addView(MeetingTag(context).apply {
                setText(tag.name)
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(tag.color))
            })
        }
        if (tags.isEmpty()) tagsLayout.hide() else tagsLayout.show()
    }

    fun showVip() {
        vipImageView.show()
    }

    fun showPerson() {
        vipImageView.hide()
    }

    fun markAsSticky() {
        stickyImageView.show()
    }

    /**
     * Stands for a signed-out user: no picture, no details, a prompt to sign in.
     */
    fun showPlaceholder() {
        avatarView.setInitials("", "")
        avatarView.findViewById<ImageView>(R.id.avatar_image_view).setImageDrawable(null)
        nameTextView.text = context.getString(R.string.person_view_placeholder)
        detailsTextView.hide()
    }

    fun hidePlaceholder() {
        nameTextView.text = ""
    }

    fun setOnViewClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun setOnAvatarClickListener(listener: () -> Unit) {
        avatarView.setOnClickListener { listener() }
    }
}
