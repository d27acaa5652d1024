package com.quaderel.app.di.component;

import android.app.Application;

import com.quaderel.app.MeetingAppApplication;

/**
 * The application's graph. MeetingAppApplication builds it once through AppComponentImpl.builder()
 * and injects itself with it.
 */
public interface AppComponent {

    void inject(MeetingAppApplication application);

    interface AppComponentBuilder {

        AppComponentBuilder application(Application application);

        AppComponent build();
    }
}
