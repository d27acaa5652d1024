package com.quaderel.app.ui.event.agenda.session.rating

import com.quaderel.app.ui.event.agenda.session.SessionItemArgs

/** The session (itemId) of the agenda componentId whose rating questions are answered. */
typealias SessionRatingFragmentArgs = SessionItemArgs
