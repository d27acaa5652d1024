/*
 * Shows the scanned player in a dialog with cancel and start buttons. Start closes the dialog and
 * opens the gamification timer, handing the same player on through GamificationTimerFragmentArgs.
 * The player comes from the "person" argument that FriendAction writes.
 */
package com.quaderel.app.ui.event.gamification.friend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragmentArgs
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.user.UserDomainModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.letsmanageit.events.R

/** The player whose code was scanned; starting opens the gamification timer with them. */
class GamificationFriendDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read from the arguments on each access; requireArguments throws when there are none, and the
     * cast fails when "person" is missing or of another type.
     */
    private val person: UserDomainModel
        get() = requireArguments().getSerializable("person") as UserDomainModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready for every later
        // callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_gamification_friend, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<PersonView>(R.id.gamification_friend_person_view).setPerson(person, true)
        view.findViewById<View>(R.id.gamification_friend_cancel_button).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.gamification_friend_start_button).setOnClickListener {
            dismiss()
            // The dialog is dismissed first, then the timer destination is opened by its id, with
            // a bundle built by GamificationTimerFragmentArgs.
            findNavController().navigate(R.id.gamificationTimerFragment, GamificationTimerFragmentArgs(person).toBundle())
        }
    }
}
