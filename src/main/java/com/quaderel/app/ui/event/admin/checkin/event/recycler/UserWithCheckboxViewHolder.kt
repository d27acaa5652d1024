/*
 * Renders one check-in row: a person view, an optional section title and a state icon that shows
 * either an accepted look or an add look. bind sets every part from a list item and wires the icon
 * click. update applies diff payloads only to the parts they name. _isChecked is written only by
 * setCheckedState and read by the click handler, so a click reports the opposite of what the icon
 * shows. A click never changes the icon itself; the new state appears only after a rebind or a
 * StateChanged payload.
 */
package com.quaderel.app.ui.event.admin.checkin.event.recycler

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R.id.item_user_check_in_person_view
import pl.letsmanageit.events.R.id.item_user_check_in_section_title_text_view
import pl.letsmanageit.events.R.id.item_user_check_in_state_icon_image_view
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.admin.checkin.model.CheckInUserListItem
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

class UserWithCheckboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Mirrors the state the icon currently shows; false until the first bind.
     */
    private var _isChecked = false

    fun bind(
        listItem: CheckInUserListItem,
        onCheckedChangeListener: (user: UserDomainModel, checked: Boolean) -> Unit
    ) {
        itemView.apply {
            findViewById<PersonView>(item_user_check_in_person_view).setPerson(listItem.user)
            // Requires a non-empty firstName; for example, "anna" gives the section title "A".
            setSection(listItem.hasSection, Character.toUpperCase(listItem.user.firstName[0]).toString())

            val checkboxImageView = findViewById<ImageView>(item_user_check_in_state_icon_image_view)

            setCheckedState(listItem.user.isCheckInDone())

            // _isChecked is read at click time, so a later StateChanged payload is respected. The
            // user passed back is the one captured at bind, and a PersonChanged payload does not
            // replace it.
            checkboxImageView.setOnClickListener {
                onCheckedChangeListener.invoke(listItem.user, !_isChecked)
            }
        }
    }

    fun update(updateList: List<UserCheckInUpdatePayload>) {
        // Payloads are applied in list order, so a later entry of the same kind overrides an
        // earlier one. Unknown kinds are ignored.
        updateList.forEach { update ->
            itemView.apply {
                when (update) {
                    is UserCheckInUpdatePayload.PersonChanged ->
                        findViewById<PersonView>(item_user_check_in_person_view).setPerson(update.user)
                    is UserCheckInUpdatePayload.StateChanged ->
                        setCheckedState(update.enabled)
                    is UserCheckInUpdatePayload.SectionChanged ->
                        setSection(update.hasSection, update.sectionTitle)
                    else -> Unit
                }
            }
        }
    }

    private fun setCheckedState(checkedIn: Boolean) {
        // The flag is stored before the icon is drawn, so the click handler and the visible icon
        // agree.
        this._isChecked = checkedIn
        itemView.findViewById<ImageView>(item_user_check_in_state_icon_image_view)
            .apply {
                // Checked uses the accept icon with a green tint; unchecked uses the add icon with
                // a grey tint.
                if (checkedIn) {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_accept))
                    imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.snackbar_green_background_color)
                    )
                } else {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_add_2))
                    imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.snackbar_grey_background_color)
                    )
                }
            }
    }

    private fun setSection(hasSection: Boolean, title: String) {
        // The title is written only when the section is shown, so a reused row that shows its
        // title again always gets it rewritten first.
        if (hasSection) {
            itemView.findViewById<TextView>(item_user_check_in_section_title_text_view).show()
            itemView.findViewById<TextView>(item_user_check_in_section_title_text_view).text = title
        } else {
            itemView.findViewById<TextView>(item_user_check_in_section_title_text_view).hide()
        }
    }
}
