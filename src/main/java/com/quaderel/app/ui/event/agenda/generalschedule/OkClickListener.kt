package com.quaderel.app.ui.event.agenda.generalschedule

import android.content.DialogInterface

/**
 * The OK button of an error dialog: the dialog closes itself, nothing else happens.
 */
object OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
