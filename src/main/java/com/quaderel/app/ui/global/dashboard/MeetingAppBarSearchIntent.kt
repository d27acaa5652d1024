package com.quaderel.app.ui.global.dashboard

import android.content.Context
import android.content.Intent
import android.util.Pair
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar

/** The search screen's Intent, revealed from the given point (or from the toolbar's search button). */
internal fun MeetingAppBar.getSearchIntent(context: Context, coordinates: Pair<Int, Int>?, searchConfig: SearchConfig): Intent =
    createSearchIntent(context, coordinates, searchConfig)
