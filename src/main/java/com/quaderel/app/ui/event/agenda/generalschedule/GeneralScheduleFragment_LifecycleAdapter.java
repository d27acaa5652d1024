/*
 * Relays lifecycle events to the GeneralScheduleFragment it was built with.
 */
package com.quaderel.app.ui.event.agenda.generalschedule;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GeneralScheduleFragment_LifecycleAdapter implements GeneratedAdapter {
    final GeneralScheduleFragment fragment;

    GeneralScheduleFragment_LifecycleAdapter(GeneralScheduleFragment generalScheduleFragment) {
        this.fragment = generalScheduleFragment;
    }

    // Dispatches ON_START to the fragment's onMoveToForeground.
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Without a logger, the ON_START check alone decides whether onMoveToForeground runs.
        boolean hasLogger = logger != null;
        // Passes with onAny set do nothing here.
        if (!onAny) {
            // When a logger exists, approveCall must also return true before the fragment is
            // called.
            if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onMoveToForeground", 1))) {
                this.fragment.onMoveToForeground();
            }
        }
    }
}
