package com.quaderel.app.ui.global.joinevent

/** What the join screen says it is waiting for while an event downloads. */
enum class WaitingLabel
