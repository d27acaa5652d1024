package com.quaderel.app.ui.event.agenda.session.discussion.question

import com.quaderel.app.ui.event.agenda.session.SessionItemArgs

/** The session (itemId) of the agenda componentId the question is asked in. */
typealias AddDiscussionQuestionFragmentArgs = SessionItemArgs
