/*
 * Routes lifecycle events to MainActivity, calling its onMoveToForeground on ON_START and ignoring
 * every other event.
 */
package com.quaderel.app.ui.main;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainActivity_LifecycleAdapter implements GeneratedAdapter {
    final MainActivity activity;

    MainActivity_LifecycleAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAnyCalled,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The pass with onAnyCalled set is for ON_ANY handlers; this adapter declares none, so
        // that pass does nothing.
        if (onAnyCalled) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call goes straight through. With a logger, approveCall lets it
            // through only the first time this name and flag are seen, so the activity is not told
            // twice for one event.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                activity.onMoveToForeground();
            }
        }
    }
}
