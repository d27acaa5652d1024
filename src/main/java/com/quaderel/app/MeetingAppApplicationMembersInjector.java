/*
 * Static setters that write the activity injector, the service injector and the worker factory
 * straight into a MeetingAppApplication's fields, one field per method. None of them checks for
 * null, and nothing here sets an order for the calls.
 */
package com.quaderel.app;

import android.app.Activity;
import android.app.Service;

import com.quaderel.app.common.work.factory.WorkerFactory;

import dagger.android.DispatchingAndroidInjector;

public final class MeetingAppApplicationMembersInjector {

  public static void injectActivityInjector(MeetingAppApplication instance,
    DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(MeetingAppApplication instance,
    DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectWorkerFactory(MeetingAppApplication instance,
    WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
