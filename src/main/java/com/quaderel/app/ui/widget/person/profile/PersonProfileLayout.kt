/*
 * Fills one profile page for four cases: signed out, the signed-in user's own page, another user's
 * page and a speaker's page. Each entry point first hides the parts another case may have left
 * visible, and then the shared setUser fills the avatar, name, text lines and social links from a
 * UserDomainModel; a speaker is copied into one first. Tags and a speaker's sessions are set by
 * separate calls. Child views are looked up on every access instead of being held, and each tap
 * goes to the listener passed with the call that set it.
 */
package com.quaderel.app.ui.widget.person.profile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.common.ITag
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/**
 * A person's profile page: avatar, name, position and company, tags, description, contact details
 * and social links, and the actions the kind of profile offers (my QR code; add to friends,
 * message, meeting and block for another user; the sessions of a speaker). Taps go to the
 * screen's [ProfileListener].
 */
class PersonProfileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Orientation is set before the layout is inflated into this view, so its children stack top
     * to bottom.
     */
    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_person_profile, this)
    }

    /**
     * These getters call findViewById each time they are read, so they always reach the views
     * inflated in init.
     */
    private val avatarView: AvatarView get() = findViewById(R.id.person_profile_avatar_view)
    private val nameTextView: TextView get() = findViewById(R.id.person_profile_name_text_view)
    private val detailsTextView: TextView get() = findViewById(R.id.person_profile_details_text_view)
    private val descriptionTextView: TextView get() = findViewById(R.id.person_profile_description_text_view)
    private val emailTextView: TextView get() = findViewById(R.id.person_profile_email_text_view)
    private val phoneTextView: TextView get() = findViewById(R.id.person_profile_phone_text_view)
    private val tagsLayout: LinearLayout get() = findViewById(R.id.person_profile_tags_layout)
    private val loginButton: View get() = findViewById(R.id.person_profile_login_button)
    private val actionsLayout: View get() = findViewById(R.id.person_profile_actions_layout)
    private val qrCodeImageView: ImageView get() = findViewById(R.id.person_profile_qr_code_image_view)
    private val sessionsRecyclerView: RecyclerView get() = findViewById(R.id.person_profile_sessions_recycler_view)

    /**
     * The signed-out page: no person, only the log-in button.
     */
    fun setPersonProfile(listener: ProfileListener.MyProfileListener, eventColors: EventColorsDomainModel?) {
        // Empty initials with no picture load leave a blank avatar. Removing the click listener
        // drops any avatar tap left by an earlier setUser.
        avatarView.setInitials("", "")
        avatarView.setOnClickListener(null)
        nameTextView.text = context.getString(R.string.person_view_placeholder)
        // Only the name, the avatar and the log-in button remain visible; the tags row and the QR
        // code are hidden as well.
        listOf(detailsTextView, descriptionTextView, emailTextView, phoneTextView, tagsLayout, actionsLayout, qrCodeImageView)
            .forEach { it.hide() }
        // Passing no addresses hides all three social icons.
        setSocialLinks(listener, null, null, null, eventColors)
        loginButton.setOnClickListener { listener.onLogInClick() }
        // primary must be a string that Color.parseColor accepts, for example "#1A73E8". Without
        // colours the button keeps its current tint.
        eventColors?.let { loginButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.primary)) }
        loginButton.show()
    }

    /**
     * The signed-in user's own page; the QR code (when the user has one) opens it large.
     */
    fun setPersonProfile(
        listener: ProfileListener.MyProfileListener,
        user: UserDomainModel,
        eventColors: EventColorsDomainModel?
    ) {
        // The own page never shows the log-in button or the actions row, even if the view showed
        // them before.
        loginButton.hide()
        actionsLayout.hide()
        setUser(listener, user, eventColors)
        setQrCode(listener, user.qrCode)
    }

    /**
     * Another user's page. A friend is not offered the add-to-friends action; the meeting action
     * stays hidden until the screen knows the user can be met.
     */
    fun bind(
        listener: ProfileListener.UserProfileListener,
        user: UserDomainModel,
        eventColors: EventColorsDomainModel?,
        isFriend: Boolean
    ) {
        loginButton.hide()
        setUser(listener, user, eventColors)
        // The QR code shows only when the screen's listener also implements MyProfileListener and
        // the user has a code; otherwise the safe cast yields null and setQrCode hides it.
        setQrCode(listener as? ProfileListener.MyProfileListener, user.qrCode)
        val addToFriendsButton = findViewById<View>(R.id.person_profile_add_to_friends_button)
        addToFriendsButton.setOnClickListener { listener.onAddToFriendsClick() }
        // The click listener is set in either case, but only a visible button can be tapped.
        if (isFriend) addToFriendsButton.hide() else addToFriendsButton.show()
        findViewById<View>(R.id.person_profile_message_button).setOnClickListener { listener.onSendMessageClick() }
        findViewById<View>(R.id.person_profile_block_button).setOnClickListener { listener.onBlockUser() }
        // All four action icons take the primary colour, including the meeting icon, which this
        // method neither shows nor wires.
        eventColors?.let { colors ->
            listOf(
                R.id.person_profile_add_to_friends_icon,
                R.id.person_profile_message_icon,
                R.id.person_profile_meeting_icon,
                R.id.person_profile_block_icon
            ).forEach { findViewById<ImageView>(it).setColorFilter(Color.parseColor(colors.primary)) }
        }
        // The row is shown last, after every button inside it has been configured.
        actionsLayout.show()
    }

    /**
     * A speaker's page; the speaker's sessions come later through [setSessions].
     */
    fun bindSpeaker(
        listener: ProfileListener.SpeakerProfileListener,
        eventColors: EventColorsDomainModel?,
        speaker: SpeakerDomainModel
    ) {
        // The actions row and the QR code belong to user pages, so a view reused from one of those
        // loses them here.
        loginButton.hide()
        actionsLayout.hide()
        qrCodeImageView.hide()
        // A missing first name becomes "", which setUser's name join drops. The speaker's
        // description is shown as the biography line.
        val person = UserDomainModel(
            id = speaker.uuid,
            firstName = speaker.firstName ?: "",
            lastName = speaker.lastName,
            company = speaker.company,
            position = speaker.position,
            picture = speaker.picture,
            biography = speaker.description
        )
        setUser(listener, person, eventColors)
    }

    /**
     * One tag view per tag, in the tag's colour; a tap hands the tag to [onTagClick]. An empty
     * list hides the row.
     */
    fun setUserTags(tags: List<ProfileTagDomainModel>, onTagClick: (ITag) -> Unit) {
        // Old tag views are removed first, so repeated calls replace the row instead of adding to
        // it.
        tagsLayout.removeAllViews()
        tags.forEach { tag ->
            tagsLayout.addView(MeetingTag(context).apply {
                setText(tag.name)
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(tag.color))
                setOnClickListener { onTagClick(tag) }
            })
        }
        if (tags.isEmpty()) tagsLayout.hide() else tagsLayout.show()
    }

    /**
     * The speaker's sessions under a header per day, in the order given.
     */
    fun setSessions(adapter: SessionsRecyclerAdapter, sessions: List<AgendaSessionDomainModel>) {
        // groupBy keeps the order in which each day is first seen, and the order of sessions
        // within a day. For example, A(day 1), B(day 2), C(day 1) gives Header(day 1), A, C,
        // Header(day 2), B.
        val items = sessions.groupBy { it.day.date }.flatMap { (date, daySessions) ->
            listOf<SessionsListItem>(SessionsListItem.Header(date)) + daySessions.map { SessionsListItem.Session(it) }
        }
        sessionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off, so the list scrolls along with the page.
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        // The adapter is attached before it receives its items, and the list is hidden when there
        // are no sessions.
        adapter.setItems(items)
        if (items.isEmpty()) sessionsRecyclerView.hide() else sessionsRecyclerView.show()
    }

    /**
     * This is shared by every signed-in kind of page. The avatar tap hands this user to the
     * listener.
     */
    private fun setUser(listener: ProfileListener, user: UserDomainModel, eventColors: EventColorsDomainModel?) {
        avatarView.setPersonAvatar(user)
        avatarView.setOnClickListener { listener.onAvatarClick(user) }
        // Blank parts are dropped before joining. For example, "Ann" and " " give "Ann".
        nameTextView.text = listOf(user.firstName, user.lastName).filter { it.isNotBlank() }.joinToString(" ")
        // Null or blank parts are skipped. For example, a null position and company "Acme" give
        // "Acme"; with neither part present, the line is hidden.
        setTextOrHide(detailsTextView, listOfNotNull(user.position, user.company).filter { it.isNotBlank() }.joinToString(", "))
        setTextOrHide(descriptionTextView, user.biography)
        setTextOrHide(emailTextView, user.email)
        setTextOrHide(phoneTextView, user.phoneNumber)
        setSocialLinks(listener, user.facebookUrl, user.twitterUrl, user.linkedInUrl, eventColors)
    }

    private fun setQrCode(listener: ProfileListener.MyProfileListener?, qrCode: String?) {
        // The code is hidden when there is no listener to open it or no code at all.
        if (listener == null || qrCode.isNullOrEmpty()) {
            qrCodeImageView.hide()
        } else {
            qrCodeImageView.setOnClickListener { listener.onQrCodeClick(qrCode) }
            qrCodeImageView.show()
        }
    }

    /**
     * Each link's icon shows only for a non-empty address.
     */
    private fun setSocialLinks(
        listener: ProfileListener,
        facebookUrl: String?,
        twitterUrl: String?,
        linkedInUrl: String?,
        eventColors: EventColorsDomainModel?
    ) {
        setSocialLink(R.id.person_profile_facebook_image_view, facebookUrl, eventColors) { listener.onFacebookClick(it) }
        setSocialLink(R.id.person_profile_twitter_image_view, twitterUrl, eventColors) { listener.onTwitterClick(it) }
        setSocialLink(R.id.person_profile_linkedin_image_view, linkedInUrl, eventColors) { listener.onLinkedInClick(it) }
    }

    /**
     * The tint is applied only when colours are given; otherwise the icon keeps whatever filter it
     * had.
     */
    private fun setSocialLink(id: Int, url: String?, eventColors: EventColorsDomainModel?, onClick: (String) -> Unit) {
        val imageView = findViewById<ImageView>(id)
        // Only null or "" hide the icon, so a whitespace-only address still shows it.
        if (url.isNullOrEmpty()) {
            imageView.hide()
        } else {
            eventColors?.let { imageView.setColorFilter(Color.parseColor(it.primary)) }
            imageView.setOnClickListener { onClick(url) }
            imageView.show()
        }
    }

    /**
     * Unlike the social links, blank text also counts as missing here.
     */
    private fun setTextOrHide(textView: TextView, text: String?) {
        if (text.isNullOrBlank()) {
            textView.hide()
        } else {
            textView.text = text
            textView.show()
        }
    }
}
